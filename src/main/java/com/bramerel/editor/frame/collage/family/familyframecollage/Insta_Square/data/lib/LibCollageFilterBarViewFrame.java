/*
 * Declares a relative-layout bar that exposes a filter selector in bar_effect, with a listener
 * setter and a listener interface that have no body.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.widget.RelativeLayout;

public class LibCollageFilterBarViewFrame extends RelativeLayout
{
	public LibCollageViewSelectorFilterFrame bar_effect;
	protected LibCollageFilterBarViewFrame() {
		super(null);
	}
	
	public void setOnFilterBarViewListener(OnFilterBarViewListener listener)
	{
	}
	
	public interface OnFilterBarViewListener
	{
	}
}

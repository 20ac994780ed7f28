/*
 * Holds one picture's Uri together with its rotation angle and horizontal mirror flag.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.lib;

import android.net.Uri;

public class LibBitmapInfo
{
	public Uri mUri;
	public int mRotationDegree = 0;
	public boolean mIsHorizontalMirror = false;
	public int getRotationDegeree()
	{
		// One subtraction only, written back to the field: 450 becomes 90, but 720 becomes 360.
		if(mRotationDegree >= 360)
			mRotationDegree -= 360;
		return mRotationDegree;
	}
}

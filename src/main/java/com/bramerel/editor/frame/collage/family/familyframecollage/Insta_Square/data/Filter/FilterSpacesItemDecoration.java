/*
 * Adds a fixed gap between the items of a RecyclerView: every item gets the gap on its right
 * except the last one, which gets it on its left.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.Filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FilterSpacesItemDecoration extends RecyclerView.ItemDecoration {
  
  public int space;
  
  public FilterSpacesItemDecoration(int space) {
      this.space = space;
  }
  
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // The last item is spaced on its left, all others on their right
      int pos = parent.getChildAdapterPosition(view);
      // With 5 items, positions 0 to 3 get space on the right and position 4 gets it on the left.
      if(pos == state.getItemCount() - 1){
          outRect.left = space;
          outRect.right = 0;
      } else {
          outRect.right = space;
          outRect.left = 0;
      }
  }
}

/*
 * Gives every RecyclerView item the same bottom offset and leaves the other sides of outRect
 * unchanged.
 */
package app.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
  public final int bottom;

  public BottomSpacingDecoration(int bottom) {
    this.bottom = bottom;
  }

  @Override
  public void getItemOffsets(
      Rect outRect,
      View view,
      RecyclerView parent,
      RecyclerView.State state) {
    // With bottom set to 16, each item gets 16 pixels of space below it; 0 adds none.
    outRect.bottom = bottom;
  }
}

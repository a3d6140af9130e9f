/*
 * RecyclerView decoration that leaves a gap under each item, as tall as the divider_recycler
 * drawable's intrinsic height, and draws that drawable into the gap.
 */
package main.filelibrary;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHandler;

import com.lb.recordIdentify.web.R;

public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable mDrawable;

    public DrawableDividerDecoration() {
        mDrawable = UiHandler.getDrawable(R.drawable.divider_recycler);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The top sits just below the child plus its bottom margin, matching the offset given
            // in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDrawable.getIntrinsicHeight();
            // The bounds run from the child's left padding to its width minus that same left
            // padding, so the line is inset equally on both sides.
            mDrawable.setBounds(child.getPaddingLeft(), top, child.getWidth() - child.getPaddingLeft(), bottom);
            mDrawable.draw(c);
        }
    }
}

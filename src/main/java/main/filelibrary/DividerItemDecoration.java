/*
 * RecyclerView decoration that reserves a gap after every item and paints dividers into it: below
 * each item for vertical lists, to its right for horizontal ones. The constructor loads the
 * theme's listDivider drawable, mDividerHeight sets the gap in pixels, and an optional paint draws
 * solid strips. In horizontal mode, drawing also resizes each child to an equal share of the list
 * width across spanCount columns.
 */
package main.filelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};


    /**
     * May be null when the theme defines no listDivider; vertical drawing then skips it.
     */
    public Drawable mDivider;
    public int mOrientation;
    public int mDividerHeight = 2;
    public int spanCount = 2;
    /**
     * Null until a caller assigns one, so no solid strips are drawn by default; horizontal mode
     * draws only with this paint, never with mDivider.
     */
    public Paint paint;

    public DividerItemDecoration(Context context, int orientation) {
        // Rejects any orientation other than the two LinearLayoutManager constants.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read.
        a.recycle();
    }






    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();// item position
        getItemOffsets(outRect, params.getViewLayoutPosition(), parent);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The offset set here replaces anything the call above wrote: only the bottom edge
            // (vertical) or the right edge (horizontal) gets mDividerHeight.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        onDraw(c, parent);
        int left;
        int right;
        int top;
        int bottom;
        int dividerTop;
        int dividerLeft;
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            left = parent.getPaddingLeft();
            right = parent.getMeasuredWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts just past the child's bottom margin and spans the list's
                // padded width, filling the gap that getItemOffsets reserved.
                dividerTop = child.getBottom() + params.bottomMargin;
                bottom = dividerTop + mDividerHeight;
                if (mDivider != null) {
                    mDivider.setBounds(left, dividerTop, right, bottom);
                    mDivider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, dividerTop, right, bottom, paint);
                }
            }
        } else {
            top = parent.getPaddingTop();
            bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();

            final int width = parent.getWidth();
            // each child gets an equal share of the width minus the dividers
            int newWidth = (width - (spanCount - 1) * mDividerHeight) / spanCount;

            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: width 1080, spanCount 2 and mDividerHeight 2 give newWidth (1080 - 2) /
                // 2 = 539, which is then applied to every visible child.
                params.width = newWidth;
                child.setLayoutParams(params);

                // A vertical strip just right of the child and its right margin, spanning the
                // list's padded height.
                dividerLeft = child.getRight() + params.rightMargin;
                right = dividerLeft + mDividerHeight;
                if (paint != null) {
                    c.drawRect(dividerLeft, top, right, bottom, paint);
                }
            }
        }
    }


}

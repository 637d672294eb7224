/*
 * Offsets items of a horizontal RecyclerView so the first and last items sit a full spacing from
 * the edges and neighbours end up a full spacing apart, because each inner side gets half. With
 * spacing 20, the first item gets 20 left and 10 right, middle items 10 and 10, and the last 10
 * and 20.
 */
package com.elneza.lovers.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 首尾有间距的水平线性布局
 */
public class HorizontalLinearLayoutDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int leadingOffset;

    public HorizontalLinearLayoutDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The cast requires a LinearLayoutManager; vertical layouts get no offsets.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            if (parent.getChildAdapterPosition(view) == 0) {
                if (leadingOffset != 0) {
                    outRect.left = leadingOffset;
                } else {
                    outRect.left = spacing;
                }
                // A single item is the last one too, so its right edge gets the full spacing.
                outRect.right = layoutManager.getItemCount() == 1 ? spacing : spacing / 2;
            } else if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                // Odd spacing rounds down, so spacing 15 gives inner halves of 7.
                outRect.left = spacing / 2;
                outRect.right = spacing;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }

    }
}

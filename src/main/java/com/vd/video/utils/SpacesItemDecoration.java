/*
 * Gives every RecyclerView item the same fixed offsets on all four sides.
 */
package com.vd.video.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around each item of a grid: left and right, top and bottom.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public final int horizontal;
    public final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets are pixels. Neighbours each add their own margin, so the gap between them is
        // twice the value. For example, horizontal 8 leaves 16 between columns but only 8 at the
        // outer edges.
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}

package com.wh.editinformation.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing after each item of a list: to its right and below it.
 */
public class WB_RecyclerViewItem extends RecyclerView.ItemDecoration {

    public final int right;
    public final int bottom;

    public WB_RecyclerViewItem(int right, int bottom) {
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only after each item: right 10 puts items 10 apart with no gap before the first, but
        // also leaves 10 after the last.
        outRect.set(0, 0, right, bottom);
    }
}

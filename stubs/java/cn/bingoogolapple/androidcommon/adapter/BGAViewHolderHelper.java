package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for BGA's row helper (not served): sets the views of one row by id.
 */
public class BGAViewHolderHelper {

    public final View itemView;

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        itemView.findViewById(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}

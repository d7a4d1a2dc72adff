/*
 * Fills one item per label string from the layout passed to the constructor.
 */
package com.wh.editinformation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wh.editinformation.R;

import java.util.List;

/**
 * A user's personal labels, one text each.
 */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(int layoutResId, List<String> labels) {
        super(layoutResId, labels);
    }

    @Override
    public void convert(BaseViewHolder holder, String label) {
        // The given layout must contain label_text for the text to land.
        holder.setText(R.id.label_text, label);
    }
}

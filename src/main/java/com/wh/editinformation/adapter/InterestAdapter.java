/*
 * Fills one item per interest string from the layout passed to the constructor.
 */
package com.wh.editinformation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wh.editinformation.R;

import java.util.List;

/**
 * A user's interests, one text each.
 */
public class InterestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InterestAdapter(int layoutResId, List<String> interests) {
        super(layoutResId, interests);
    }

    @Override
    public void convert(BaseViewHolder holder, String interest) {
        // The given layout must contain interest_text for the text to land.
        holder.setText(R.id.interest_text, interest);
    }
}

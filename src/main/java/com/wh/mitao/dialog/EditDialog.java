/*
 * Inflates a title, an input field and a confirm button into a FrameLayout. The caller places it,
 * reads the input from contentEt and attaches behavior to confirmTv.
 */
package com.wh.mitao.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.mitao.R;

public class EditDialog extends FrameLayout {

    @BindView(R.id.editTitleTv)
    public TextView titleTv;
    @BindView(R.id.contentEt)
    public EditText contentEt;
    @BindView(R.id.editConfirmTv)
    public TextView confirmTv;

    public EditDialog(@NonNull Context context, String title) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, this);
        // titleTv stays null until ButterKnife.bind runs EditDialog_ViewBinding, so the title is
        // set after it.
        ButterKnife.bind(this, view);
        titleTv.setText(title);
    }
}

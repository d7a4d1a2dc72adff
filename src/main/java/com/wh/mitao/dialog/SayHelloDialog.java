/*
 * Inflates a two-button layout into a FrameLayout and binds dismissTv and sendTv through
 * SayHelloDialog_ViewBinding. No click handling is set here, so the caller attaches listeners to
 * both buttons.
 */
package com.wh.mitao.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.mitao.R;

public class SayHelloDialog extends FrameLayout {

    @BindView(R.id.dismissTv)
    public TextView dismissTv;
    @BindView(R.id.sendTv)
    public TextView sendTv;

    public SayHelloDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_say_hello, this);
        ButterKnife.bind(this, view);
    }
}

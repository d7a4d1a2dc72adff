/*
 * Shows a modal confirmation dialog for cancelling the account, with its title and text taken from
 * the ArticleVo held by AppConfigManager. The close and cancel buttons only dismiss it. The
 * confirm button dismisses it and then calls the ConfirmListener given to the constructor, which
 * SetMenuDialog uses to ask its presenter to cancel the account.
 */
package com.wh.mitao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.core.util.AppConfigManager;
import com.dasc.base_self_innovate.model.vo.ArticleVo;
import com.wh.mitao.R;

/**
 * 确认注销弹窗
 */
public class CancellationDlg extends Dialog {

    public interface ConfirmListener{
        void onConfirm();
    }

    public ConfirmListener listener;

    public CancellationDlg(@NonNull Context context, ConfirmListener confirmListener) {
        super(context);
        this.listener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancellation);
        // With cancelable false, a back press cannot close the dialog, so one of its three buttons
        // has to be used.
        setCancelable(false);

        Window win = this.getWindow();
        win.setBackgroundDrawableResource(R.color.translucent);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = 1f;//透明度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The window is full width, as tall as its content, centered and on a translucent
        // background.
        win.setAttributes(lp);

        ArticleVo articleVo = AppConfigManager.getArticleVo();

        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(articleVo.getLogoutTitle());
        TextView contentTv = findViewById(R.id.contentTv);
        contentTv.setText(articleVo.getLogoutDesc());

        findViewById(R.id.closeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirmTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // listener must be non-null here. The dialog is dismissed before the callback
                // runs.
                listener.onConfirm();
            }
        });
    }
}

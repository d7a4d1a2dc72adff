/*
 * Shows a modal dialog with a title and text supplied by the caller, and hands that same text back
 * through SubmitListener when confirm is pressed. Nothing is editable, so onSubmit always receives
 * the content string passed to the constructor; SetMenuDialog copies it to the clipboard.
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

import com.wh.mitao.R;

public class ComplaintDlg extends Dialog {

    public SubmitListener listener;
    public String title;
    public String content;

    public interface SubmitListener{
        void onSubmit(String content);
    }

    public ComplaintDlg(Context context, String title, String content, SubmitListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complaint);
        // Not cancelable, so only the confirm or close button closes it.
        setCancelable(false);

        Window win = this.getWindow();
        win.setBackgroundDrawableResource(R.color.translucent);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = 1f;//透明度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);

        findViewById(R.id.confirmTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike CancellationDlg, the listener runs before dismiss; it must be non-null.
                listener.onSubmit(content);
                dismiss();
            }
        });

        findViewById(R.id.closeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView titleTv = findViewById(R.id.titleTv);
        TextView contentTv = findViewById(R.id.contentTv);
        // A null title or content shows as empty text.
        titleTv.setText(title);
        contentTv.setText(content);
    }
}

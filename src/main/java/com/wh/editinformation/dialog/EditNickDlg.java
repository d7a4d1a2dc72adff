/*
 * setOnConfirmClickListener stores the callback. onCreate inflates dialog_edit_nick and wires its
 * confirm button, which reads the trimmed text.
 */
package com.wh.editinformation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wh.editinformation.R;

/**
 * Asks for a new nick; confirming hands a non-blank one to the listener.
 */
public class EditNickDlg extends Dialog {

    public interface OnConfirmClickListener {
        void onConfirm(String changedText);
    }

    public OnConfirmClickListener listener;

    public EditNickDlg(Context context) {
        super(context);
    }

    /**
     * Must be called before a confirm with text, because the click calls the listener without a
     * null check.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_nick);
        final EditText nickEdit = findViewById(R.id.nick_edit);
        findViewById(R.id.nick_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nick = nickEdit.getText().toString().trim();
                // Blank or all-space input skips the listener, so the nick stays as it was.
                if (!nick.isEmpty()) {
                    listener.onConfirm(nick);
                }
                // The dialog closes in both cases.
                dismiss();
            }
        });
    }
}

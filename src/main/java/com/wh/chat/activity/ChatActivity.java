/*
 * onCreate reads the peer's id, name and IM id from the intent extras, then wires the send, report
 * and hold-to-record controls. Text and voice both go out through ChatPresenter.sendMessage. The
 * line to show is first stashed in sending, and onSendSuccess appends it to the list only after
 * the server answers. Incoming messages arrive in onNewMessage and are filtered by toUserImId. The
 * presenter is attached in onStart and detached in onStop.
 */
package com.wh.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.SelectModel;
import com.tencent.imsdk.TIMMessage;
import com.wh.chat.R;
import com.wh.chat.dialog.GG_ReportDialog;
import com.wh.chat.view.record.RecordButton;

import app.chat.ChatPresenter;
import app.chat.ChatView;
import media.voice.audio.audio.audio.AudioRecorder;

/**
 * Chat with one user: text and voice messages out, the messages the IM service pushes from that
 * user in while the screen is shown, and a report of the user.
 */
@Route(path = "/chat/chat")
public class ChatActivity extends BaseActivity implements ChatView, View.OnClickListener {

    /**
     * Message-type codes, passed as the third argument of sendMessage.
     */
    public static final int TEXT = 1;
    public static final int VOICE = 2;

    public long toUserId;
    public String toUserName;
    public String toUserImId;
    public ChatPresenter chatPresenter;
    public ArrayAdapter<String> messagesAdapter;
    public EditText inputEdit;
    /** The message on its way, listed when the server has it. */
    public String sending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // toUserId falls back to 0 when the extra is absent; the two strings may be null.
        toUserId = getIntent().getLongExtra("toUserId", 0L);
        toUserName = getIntent().getStringExtra("toUserName");
        toUserImId = getIntent().getStringExtra("toUserImId");
        chatPresenter = new ChatPresenter(this);
        ((TextView) findViewById(R.id.chat_title)).setText(toUserName);
        messagesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.chat_list)).setAdapter(messagesAdapter);
        inputEdit = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(this);
        findViewById(R.id.chat_report).setOnClickListener(this);

        RecordButton recordButton = findViewById(R.id.chat_record);
        // The button is handed this activity and a new AudioRecorder. When a recording ends, its
        // listener receives the file path and the length.
        recordButton.setActivity(this);
        recordButton.setAudioRecord(new AudioRecorder());
        recordButton.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void onRecordFinished(String audioPath, int time) {
                // The label is set before sending so that onSendSuccess can list it. A 5-second
                // clip shows as "我：[语音] 5秒", while the audio path itself is what gets sent.
                sending = "我：[语音] " + time + "秒";
                chatPresenter.sendMessage(0L, toUserId, VOICE, audioPath);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        chatPresenter.attach();
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop mirrors the attach that follows super.onStart.
        chatPresenter.detach();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_send) {
            String text = inputEdit.getText().toString().trim();
            // Trimming first means input that is only spaces counts as empty: a toast is shown and
            // nothing is sent.
            if (TextUtils.isEmpty(text)) {
                showToast("不能发送空白");
                return;
            }
            sending = "我：" + text;
            chatPresenter.sendMessage(0L, toUserId, TEXT, text);
        } else if (v.getId() == R.id.chat_report) {
            new GG_ReportDialog(this, new GG_ReportDialog.OnReportSelectListener() {
                @Override
                public void onReportSelected(SelectModel select) {
                    // The report carries both the chosen reason's position and its text.
                    chatPresenter.report(toUserId, select.getPos(), select.getDetail());
                }
            }).show();
        }
    }

    @Override
    public void onSendSuccess(NetWordResult netWordResult) {
        // Appends whatever sending holds when the answer arrives. The input is cleared only here,
        // so a failed send leaves the text in place to try again.
        messagesAdapter.add(sending);
        inputEdit.setText("");
    }

    @Override
    public void onNewMessage(TIMMessage message) {
        // Messages from any other sender are dropped. If the toUserImId extra was missing,
        // equals(null) is false and nothing is listed.
        if (message.getSender().equals(toUserImId)) {
            messagesAdapter.add(toUserName + "：" + message.getText());
        }
    }

    @Override
    public void onNeedLogin() {
        // Opens the login route on top; this screen is not finished.
        ARouter.getInstance().build("/login_register/login").navigation(this);
    }

    @Override
    public void onSendFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功，请等待系统审核");
    }

    /**
     * No loading indicator is shown while a request runs.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }
}

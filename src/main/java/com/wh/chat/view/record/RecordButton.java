/*
 * A hold-to-talk button that records a voice clip while pressed and hands the finished file to a
 * listener. A press shows a floating dialog, prepares and starts the injected AudioRecorder, and
 * launches a timer thread that adds 0.1 s every 100 ms and posts a loudness icon update to the UI
 * thread. Sliding the finger up more than 50 px marks the clip for cancellation. Release then
 * stops the recorder and either discards the file or, if it lasted at least one second, passes its
 * path and whole seconds to RecordListener. The timer ends the recording itself at 60 s, and the
 * volatile state field is how the UI thread and the timer thread start and stop the loop.
 */
package com.wh.chat.view.record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.wh.chat.R;
import media.voice.audio.audio.audio.AudioRecorder;

/**
 * 录制语音的按钮
 *
 */
public class RecordButton extends AppCompatButton {
    /**
     * 1 while recording, 0 otherwise; volatile because the timer thread polls it in its loop while
     * the UI thread clears it on release, and the timer clears it itself at the 60 s limit.
     */
    public volatile int state = 0;//录音状态 1：录音
    /**
     * Accumulated by the timer thread in 0.1 s steps and reset to 0 each time the thread starts;
     * the listener gets it truncated to whole seconds, so 4.9 s is reported as 4.
     */
    public float duration = 0;//录音时长（秒）
    /**
     * Set by a slide up or a cancelled gesture, read on release or at the time limit to decide
     * whether to discard, then cleared for the next recording.
     */
    public boolean willCancel = false;//是否被取消
    public Context context;
    public Thread recordThread; //录音控制线程
    public Dialog dialog;
    public ImageView dialogImage, amplitudeImage;    //录音Dialog上的图片
    public TextView dialogText;    //录音Dialog上的文字
    public RecordListener recordListener;
    public AudioRecorder audioRecord;    //录音工具类
    /**
     * Y of the press, the baseline for measuring slide-up distance in ACTION_MOVE.
     */
    public float startY;
    /**
     * True while the listener is being called, which makes showRecordDialog close the dialog
     * instead of showing it.
     */
    public boolean sending;//发送录音中

    public BaseActivity activity;

    /**
     * Divisor for the amplitude-to-decibel conversion; any amplitude below twice this value gives
     * 0 dB and the lowest icon.
     */
    public int referenceAmplitude = 600;

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public RecordButton(Context context) {
        super(context);
        initContext(context);
    }

    /**
     * Must be set before the first touch, since the permission checks, the short-recording toast
     * and the timer's listener call all go through this activity.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Without a recorder a press shows the dialog but never starts recording, so state stays 0 and
     * release skips the stop and send branch.
     */
    public void setAudioRecord(AudioRecorder record) {
        audioRecord = record;
    }

    /**
     * 保存上下文
     */
    public final void initContext(Context context) {
        this.context = context;
    }

    /**
     * 录音监听接口
     */
    public interface RecordListener {
        /**
         * Receives the recorder's file path and the length in whole seconds, on the UI thread,
         * both from release and from the 60 s limit.
         */
        void onRecordFinished(String audioPath, int time);
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Last custom toast, kept so showToast can cancel it before showing a new one.
     */
    public Toast toast = null;

    /**
     * Returns true for every event so the button receives the whole gesture. Without the
     * permissions it only requests them and hides any open dialog, so recording starts only on a
     * later press once they are granted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断是否获得了权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //没有获得语音权限
            if (!activity.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                // Both branches use request code 4; the microphone is asked for first, and storage
                // alone once the microphone is granted.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4
                );
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return true;
            } else if (!activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return true;
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //没有进行录制
                if (state != 1) {
                    showRecordDialog(0);
                    startY = event.getY();
                    // state is set to 1 before the timer thread starts, because the thread's loop
                    // exits at once if it reads any other value.
                    if (audioRecord != null) {
                        audioRecord.prepare();
                        state = 1;
                        audioRecord.start();
                        startRecordThread();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The two thresholds leave a dead band: starting at 300, moving to 240 (60 up)
                // marks cancel, moving back to 270 (30 up) keeps it, and only 285 (15 up) restores
                // the normal hint.
                float moveY = event.getY();
                //判断是否是做了一个上滑动作
                if (startY - moveY > 50) {
                    willCancel = true;
                    showRecordDialog(1);
                }
                if (startY - moveY < 20) {
                    willCancel = false;
                    showRecordDialog(0);
                }
                break;
            // A gesture that a parent takes away ends the recording as a slide up does: discarded.
            case MotionEvent.ACTION_CANCEL:
                if (state == 1)
                    willCancel = true;
            case MotionEvent.ACTION_UP:
                // Acts only while a recording runs, so a release after the timer already stopped
                // at 60 s does nothing here.
                if (state == 1) {
                    state = 0;
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // The interrupt wakes the timer from its sleep so it rereads state, now 0, and
                    // leaves its loop without waiting out the 100 ms.
                    audioRecord.stop();
                    recordThread.interrupt();
                    //在录音后的时间内上滑则取消录音
                    if (willCancel)
                        audioRecord.discard();
                    else {
                        //小于一秒的录音将被取消
                        if (duration < 1) {
                            activity.showToast("录制时间太短");
                            audioRecord.discard();
                        } else {
                            // Clips of one second or more go to the listener; sending stays true
                            // during the call so any dialog request made meanwhile only closes the
                            // dialog.
                            if (recordListener != null) {
                                sending = true;
                                recordListener.onRecordFinished(audioRecord.getFilePath(), (int) duration);
                            }
                        }
                    }
                    willCancel = false;
                }
                // Cleared on every release or cancel, including those with no recording and those
                // after the timer's own send.
                sending = false;
                break;
        }
        return true;
    }

    /**
     * 函数功能：显示录音中的 提示信息 的Dialog
     */
    public final void showRecordDialog(int what) {
        // While a clip is being sent the dialog is only closed, never shown or updated.
        if (sending) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            return;
        }
        // Built once on first use and reused; FLAG_NOT_FOCUSABLE keeps the dialog from taking
        // input focus, and a dim amount of 0 leaves the screen behind it undarkened.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogStyle);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            dialog.getWindow().setDimAmount(0);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_record_toast);
            dialogImage = dialog.findViewById(R.id.record_dialog_img);
            amplitudeImage = dialog.findViewById(R.id.iv_record_amplitude);
            dialogText = dialog.findViewById(R.id.record_dialog_txt);
        }

        // 1 shows the cancel hint and hides the loudness icon; any other value shows the
        // microphone and the loudness icon.
        switch (what) {
            case 1:
                dialogImage.setImageResource(R.mipmap.icon_record_toast_cancel);
                dialogText.setText("松开手指 取消发送");
                amplitudeImage.setVisibility(GONE);
                break;
            default:
                dialogImage.setImageResource(R.mipmap.icon_record_toast_mike);
                dialogText.setText("手指上滑 取消发送");
                amplitudeImage.setVisibility(VISIBLE);
                dialogText.setBackground(null);
                break;
        }
        // Also called on each qualifying move event, on a dialog that is usually already visible.
        dialog.show();
    }

    //录音控制线程
    public Runnable timerRunnable = new Runnable() {
        // Runs on recordThread: each 100 ms tick adds 0.1 s and refreshes the loudness icon until
        // state leaves 1, either on release or at this runnable's own 60 s limit.
        @Override
        public void run() {
            duration = 0f;
            while (state == 1) {
                try {
                    Thread.sleep(100);
                    duration += 0.1;

                    double amplitude = audioRecord.getAmplitude();//获取录音音高值
                    updateAmplitudeImage(amplitude);

                    // At 60 s it performs the release steps itself; setting sending and calling
                    // the listener are posted to the UI thread through the activity.
                    if (duration >= 60) {//录制时长>=60秒
                        state = 0;
                        if (dialog.isShowing())
                            dialog.dismiss();
                        audioRecord.stop();
                        recordThread.interrupt();
                        if (willCancel) {
                            audioRecord.discard();
                        } else {
                            if (duration < 1) {//录制时长<1秒
                                showToast("长按录制");
                                audioRecord.discard();
                            } else {    //录音超过一分钟
                                if (recordListener != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sending = true;
                                            recordListener.onRecordFinished(audioRecord.getFilePath(), (int) duration);
                                        }
                                    });
                                }
                            }
                        }
                        willCancel = false;
                    }
                } catch (InterruptedException e) {
                    // An interrupt from release lands here; the loop then rereads state, which
                    // release already set to 0, and ends.
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 更新显示录制音高值
     */
    public final void updateAmplitudeImage(final double amplitude) {

        // Called from the timer thread, so the image change is posted to the button's UI thread.
        post(new Runnable() {
            @Override
            public void run() {

                //音高与参考值的比率
                int ratio = (int) (amplitude / referenceAmplitude);
                int decibels = 0;
                if (ratio > 1) {
                    // Example: amplitude 6000 gives ratio 10, 20 × log10(10) = 20 dB, 20 / 5 = 4,
                    // so icon_amplitude_5; amplitude 1000 gives ratio 1 and stays at 0 dB.
                    decibels = (int) (20 * Math.log10(ratio));
                }
                System.out.println("分贝值：" + decibels + "     " + Math.log10(ratio));
                // Each 5 dB step picks the next icon; 40 dB and above, such as ratio 100, all show
                // the ninth.
                switch (decibels / 5) {
                    case 0:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_1);
                        break;
                    case 1:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_2);
                        break;
                    case 2:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_3);
                        break;
                    case 3:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_4);
                        break;
                    case 4:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_5);
                        break;
                    case 5:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_6);
                        break;
                    case 6:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_7);
                        break;
                    case 7:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_8);
                        break;
                    case 8:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_9);
                        break;
                    default:
                        amplitudeImage.setImageResource(R.mipmap.icon_amplitude_9);
                        break;
                }
            }
        });
    }

    /**
     * 录音时间太短的Toast
     */
    public ImageView shortImage;
    public TextView toastText;

    /**
     * Cancels any earlier toast, then builds a fresh image-and-text view with the given text each
     * call and shows it centred on screen.
     */
    public void showToast(String text) {
        if (toast != null)
            toast.cancel();
        toast = new Toast(context);
        LinearLayout llLayout = new LinearLayout(context);
        llLayout.setOrientation(LinearLayout.VERTICAL);
        llLayout.setPadding(20, 20, 20, 20);
        shortImage = new ImageView(context);
        shortImage.setImageResource(R.mipmap.icon_record_voice_to_short);
        toastText = new TextView(context);
        toastText.setText(text);
        toastText.setGravity(Gravity.CENTER);
        toastText.setTextSize(14);
        toastText.setTextColor(Color.WHITE);
        //将ImageView和ToastTextView放到布局中
        llLayout.addView(shortImage);
        llLayout.addView(toastText);
        llLayout.setGravity(Gravity.CENTER);
        llLayout.setBackgroundResource(R.drawable.shape_default_black_alpha);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(llLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * 开启线程，开始记录音高值
     */
    public final void startRecordThread() {
        // A new thread per recording, each running the shared timerRunnable, which resets duration
        // when it starts.
        recordThread = new Thread(timerRunnable);
        recordThread.start();
    }
}

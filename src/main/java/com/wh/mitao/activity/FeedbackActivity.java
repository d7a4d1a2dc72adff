/*
 * Shows a feedback form where the user enters contact details and content, both required after
 * trimming, and hands them to the presenter. Success closes the screen with a toast; failure shows
 * the presenter's message.
 */
package com.wh.mitao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.mvp.feedback.FeedbackPresenter;
import com.app.core.mvp.feedback.FeedbackView;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.wh.mitao.R;
import com.wh.mitao.databinding.ActivityFeedbackBinding;

@Route(path = "/app/feed_back")
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    public ActivityFeedbackBinding binding;
    public FeedbackPresenter feedbackPresenter;

    public class FeedbackClickHandler {

        public void handleClick(View view) {

            switch (view.getId()) {
                case R.id.back_image:
                    finish();
                    break;

                case R.id.submit_text:
                    // Contact is checked before content, so when both are blank only the contact
                    // prompt shows.
                    String contact = binding.contactEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(contact)) {
                        showToast("请填写联系方式");
                        return;
                    }

                    String content = binding.contentEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请填写内容");
                        return;
                    }

                    // The presenter takes content first and contact second, the reverse of the
                    // order in which they are checked.
                    feedbackPresenter.submitFeedback(content, contact);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setUser(new FeedbackClickHandler());

        feedbackPresenter = new FeedbackPresenter(this);

    }

    @Override
    public void onFeedbackSuccess() {
        // The toast is requested after finish() has been called on the activity.
        finish();
        showToast("反馈成功，我们将跟进处理");
    }

    /**
     * On failure the message is shown and the screen stays open, so the entered text is kept for
     * another try.
     */
    @Override
    public void onFeedbackFail(String msg) {
        showToast(msg);
    }
}

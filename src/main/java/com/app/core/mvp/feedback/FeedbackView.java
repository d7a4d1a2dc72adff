/*
 * Receives the outcome of one feedback submission from FeedbackPresenter.
 */
package com.app.core.mvp.feedback;

public interface FeedbackView {
    void onFeedbackSuccess();

    void onFeedbackFail(String msg);
}

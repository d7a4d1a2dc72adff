/*
 * Passes the post id, a type, the target user and comment ids, and the text to
 * NetWorkRequest.sendComment, then tells a CommentView whether the send succeeded or failed. The
 * ids are forwarded exactly as given, so a plain comment still has to supply values for the reply
 * fields.
 */
package com.common.core.mvp.comment;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Sends a comment on a circle post, or a reply to a user's comment on it, for review.
 */
public class CommentPresenter {

    public CommentView view;

    public CommentPresenter(CommentView commentView) {
        view = commentView;
    }

    public void sendComment(long circleId, int type, long toUserId, long commentId, String content) {
        NetWorkRequest.sendComment(circleId, type, toUserId, commentId, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onCommentFailure(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result is dropped, so the view learns only that the send succeeded.
                view.onCommentSucceeded();
            }
        }));
    }
}

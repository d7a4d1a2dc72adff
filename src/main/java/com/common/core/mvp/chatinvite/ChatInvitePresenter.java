/*
 * Sends a chat invite from one user id to another. On success it asks the ChatInviteView to open
 * the chat with the invited user's details, parsed from the response. A failure passes only its
 * message to the view, and the begin and end hooks do nothing.
 */
package com.common.core.mvp.chatinvite;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

import app.client.core.util.JsonUtils;

/**
 * Invites a user to chat; the answer is the invited user's details.
 */
public class ChatInvitePresenter {

    public ChatInviteView view;

    public ChatInvitePresenter(ChatInviteView chatInviteView) {
        view = chatInviteView;
    }

    public void sendInvite(long fromUserId, long toUserId) {
        NetWorkRequest.chatInvite(fromUserId, toUserId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onChatInviteError(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The data is parsed as a single JSON object, not a list. Null data reaches
                // openChat as null.
                view.openChat(JsonUtils.fromJson(netWordResult.getData(), UserDetailResponse.class));
            }
        }));
    }
}

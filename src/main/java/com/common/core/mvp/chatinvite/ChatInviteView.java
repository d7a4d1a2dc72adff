/*
 * Opens the chat with the invited user, or shows the invite error.
 */
package com.common.core.mvp.chatinvite;

import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

public interface ChatInviteView {
    void openChat(UserDetailResponse userDetailResponse);

    void onChatInviteError(String msg);
}

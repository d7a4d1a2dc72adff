package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM service's listener of new messages.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}

package app.client.core.message;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Hands each message the IM service pushes to the observers, such as the open chat.
 */
public class MessageCenter extends Observable implements TIMMessageListener {

    /**
     * One shared instance. The IM listener and the chat screens must use the same object, or
     * observers never hear the messages.
     */
    public static final MessageCenter instance = new MessageCenter();

    public static MessageCenter getInstance() {
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            // Observable clears its changed flag after each notify. Without this call before every
            // message, only the first would reach observers.
            setChanged();
            notifyObservers(message);
        }
        // Returning false does not claim the messages, so other listeners also receive them.
        return false;
    }
}

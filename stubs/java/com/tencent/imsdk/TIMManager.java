package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the Tencent IM service's client: the app registers its listeners here, and the
 * service side (the server stand-in) pushes messages through receive, which hands them to the
 * listeners on the main thread.
 */
public class TIMManager {

    public static final TIMManager instance = new TIMManager();

    public final Set<TIMMessageListener> listeners = new CopyOnWriteArraySet<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    /** A message pushed by the service. */
    public void receive(final TIMMessage message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : listeners) {
                    listener.onNewMessages(Collections.singletonList(message));
                }
            }
        });
    }
}

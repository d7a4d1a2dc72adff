package uc95.u11c8.u3b70.u1c0a;

import android.content.Context;

import uc95.u11c8.u3b70.u1ee2.uc95_2;

/**
 * Stand-in for an outside picker library that no registry serves under this name (its names are
 * kept as the app calls them): builds an option picker of two lists, shown in the app's own layout.
 */
public class u3b70 {

    public final Context context;
    public final uc95_2 listener;
    public int layoutRes;
    public uc95.u11c8.u3b70.u1ee2.u3b70 customListener;
    public boolean cancelable = true;

    public u3b70(Context context, uc95_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picker's layout: its NumberPickers show the lists, in order. */
    public u3b70 ಕ(int layoutRes, uc95.u11c8.u3b70.u1ee2.u3b70 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public u3b70 㞖(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public uc95.u11c8.u3b70.uc2e.u1c0a 㭰() {
        return new uc95.u11c8.u3b70.uc2e.u1c0a(context, layoutRes, customListener, cancelable, listener);
    }
}

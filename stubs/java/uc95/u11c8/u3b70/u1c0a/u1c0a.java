package uc95.u11c8.u3b70.u1c0a;

import android.content.Context;

import java.util.Calendar;

import uc95.u11c8.u3b70.u1ee2.u3796_2;

/**
 * Stand-in for an outside picker library that no registry serves under this name (its names are
 * kept as the app calls them): builds a date picker, shown in the app's own layout.
 */
public class u1c0a {

    public final Context context;
    public final u3796_2 listener;
    public int layoutRes;
    public uc95.u11c8.u3b70.u1ee2.u3b70 customListener;
    public Calendar date = Calendar.getInstance();
    public boolean cancelable = true;

    public u1c0a(Context context, u3796_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picker's layout: its NumberPickers show year, month and day, in order. */
    public u1c0a ᇈ(int layoutRes, uc95.u11c8.u3b70.u1ee2.u3b70 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** The date shown first. */
    public u1c0a ᰊ(Calendar date) {
        this.date = date;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public u1c0a Ợ(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public uc95.u11c8.u3b70.uc2e.u11c8_2 㭰() {
        return new uc95.u11c8.u3b70.uc2e.u11c8_2(context, layoutRes, customListener, cancelable, date, listener);
    }
}

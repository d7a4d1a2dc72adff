package uc95.u11c8.u3b70.u1ee2;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for an outside picker library's listener that no registry serves under this name:
 * gets the date chosen in a date picker.
 */
public interface u3796_2 {
    void 㭰(Date date, View v);
}

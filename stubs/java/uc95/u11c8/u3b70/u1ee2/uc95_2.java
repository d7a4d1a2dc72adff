package uc95.u11c8.u3b70.u1ee2;

import android.view.View;

/**
 * Stand-in for an outside picker library's listener that no registry serves under this name:
 * gets the chosen positions of an option picker's lists.
 */
public interface uc95_2 {
    void 㭰(int options1, int options2, int options3, View v);
}

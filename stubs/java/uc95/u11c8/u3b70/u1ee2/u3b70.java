package uc95.u11c8.u3b70.u1ee2;

import android.view.View;

/**
 * Stand-in for an outside picker library's listener that no registry serves under this name:
 * wires the views of a picker's own layout once it is inflated.
 */
public interface u3b70 {
    void 㭰(View v);
}

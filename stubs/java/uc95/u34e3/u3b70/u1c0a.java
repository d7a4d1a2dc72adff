package uc95.u34e3.u3b70;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for an outside image-picking library that no registry serves under this name (its
 * names are kept as the app calls them): the kinds of file the picker offers.
 */
public class u1c0a {

    /** Images of any format. */
    public static Set<String> 㞖() {
        return Collections.singleton("image/*");
    }
}

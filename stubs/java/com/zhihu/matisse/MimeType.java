package com.zhihu.matisse;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for Matisse, the image-picking library, which no registry serves: the kinds of file the
 * picker offers.
 */
public class MimeType {

    /** Images of any format. */
    public static Set<String> ofImage() {
        return Collections.singleton("image/*");
    }
}

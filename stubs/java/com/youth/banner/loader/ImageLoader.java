package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the banner library's image loader: shows one of the banner's images.
 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}

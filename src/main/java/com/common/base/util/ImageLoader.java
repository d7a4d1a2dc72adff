package com.common.base.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /** Shows the image at the address in the view, cropped to a circle when round. */
    public static void loadImage(ImageView view, String url, boolean round) {
        // Glide.with(view) ties the load to the view's screen, so it stops when that screen goes
        // away.
        RequestBuilder<?> request = Glide.with(view).load(url);
        (round ? request.apply(RequestOptions.circleCropTransform()) : request).into(view);
    }
}

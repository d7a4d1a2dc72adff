package uc95.u1ee2.u3b70;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Stand-in for an outside image-loading library that no registry serves under this name (its
 * names are kept as the app calls them): one image load, handed on to Glide.
 */
public class u18da_2 {

    public final RequestBuilder<Drawable> request;

    public u18da_2(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    /** Crops the image to a circle. */
    public u18da_2 Ợ() {
        return new u18da_2(request.circleCrop());
    }

    /** Shows the image in this view. */
    public void 㺊(ImageView imageView) {
        request.into(imageView);
    }
}

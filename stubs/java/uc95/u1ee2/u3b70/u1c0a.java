package uc95.u1ee2.u3b70;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for an outside image-loading library that no registry serves under this name (its
 * names are kept as the app calls them): begins loading an image for an activity, handed on to
 * Glide.
 */
public class u1c0a {

    public final RequestManager requestManager;

    public u1c0a(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static u1c0a ᦈ(Activity activity) {
        return new u1c0a(Glide.with(activity));
    }

    /** The image at this address. */
    public u18da_2 䉠(String url) {
        return new u18da_2(requestManager.load(url));
    }
}

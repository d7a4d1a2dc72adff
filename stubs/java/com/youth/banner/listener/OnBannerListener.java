package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click listener. The app's callers come from two versions of
 * the library: one takes the position, the other the data and the position; each caller
 * overrides its own and the banner calls both.
 */
public interface OnBannerListener {

    default void OnBannerClick(int position) {
    }

    default void OnBannerClick(Object data, int position) {
    }
}

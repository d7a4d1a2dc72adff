package com.youth.banner.adapter;

import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the banner library's adapter: the banner's items, each shown in its picture.
 */
public abstract class BannerAdapter<T> {

    public final List<T> datas;

    public BannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract void onBindView(ImageView imageView, T data, int position);
}

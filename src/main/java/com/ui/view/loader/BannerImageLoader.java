package com.ui.view.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.model.vo.BannerVo;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner's image, given as an address or a BannerVo, through Glide.
 */
public class BannerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A BannerVo loads its image address, and any other path goes to Glide as is.
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(path instanceof BannerVo ? ((BannerVo) path).getImage() : path).into(imageView);
    }
}

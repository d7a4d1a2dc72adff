package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library (the app calls two incompatible versions of it, so no served
 * version serves all callers): shows its images one at a time through the image loader or the
 * adapter, moves on by itself when auto-play is on, tells the listener of a click, and shows a dot
 * per image in the indicator (a LinearLayout with the id circleIndicator at its bottom).
 */
public class Banner extends RelativeLayout {

    public final ImageView imageView;
    public final LinearLayout indicator;
    public ImageLoader imageLoader;
    public BannerAdapter adapter;
    public List<?> images = new ArrayList<>();
    public boolean autoPlay = true;
    public int delayTime = 2000;
    public int bannerStyle;
    public int current;
    public OnBannerListener listener;

    public final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setId(R.id.circleIndicator);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicator, params);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(current);
                    listener.OnBannerClick(images.get(current), current);
                }
            }
        });
    }

    /** The style of indicator; this stand-in always shows dots. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Where the indicator sits at the bottom: 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.removeRule(CENTER_HORIZONTAL);
        params.addRule(gravity == 5 ? ALIGN_PARENT_LEFT : gravity == 7 ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        return this;
    }

    /** Shows the adapter's items, and starts. */
    public Banner setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        images = adapter.datas;
        return start();
    }

    /** Leaves room beside the picture, in dp; this banner shows no neighbours to scale. */
    public Banner setBannerGalleryEffect(int leftItemWidth, int rightItemWidth, float pageScale) {
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (leftItemWidth * density), 0, (int) (rightItemWidth * density), 0);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first image and starts playing. */
    public Banner start() {
        removeCallbacks(playNext);
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(6, 6, 6, 12);
            indicator.addView(dot, params);
        }
        show(0);
        if (autoPlay && images.size() > 1) {
            postDelayed(playNext, delayTime);
        }
        return this;
    }

    public void show(int position) {
        if (images.isEmpty()) {
            return;
        }
        current = position % images.size();
        if (adapter != null) {
            adapter.onBindView(imageView, images.get(current), current);
        } else {
            imageLoader.displayImage(getContext(), images.get(current), imageView);
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == current ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}

/*
 * Getter-only holder of a video's title, the cover address that ImageAdapter and VideoOneAdapter
 * load, and its stream address.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * A video: its title, cover and stream.
 */
public class VideoVo {

    public String title;
    public String imageUrl;
    public String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}

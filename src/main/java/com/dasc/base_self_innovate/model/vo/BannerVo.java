package com.dasc.base_self_innovate.model.vo;

/**
 * One picture of the mall banner.
 */
public class BannerVo {

    /**
     * The address BannerImageLoader hands to Glide for this picture.
     */
    public String image;

    public String getImage() {
        return image;
    }
}

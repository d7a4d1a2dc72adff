/*
 * Shows the loaded banners, or the error message from MallPresenter.
 */
package com.common.core.mvp.mall;

import com.dasc.base_self_innovate.model.vo.BannerVo;

import java.util.List;

public interface MallView {
    void showBanners(List<BannerVo> banners);

    void onShowError(String showError);
}

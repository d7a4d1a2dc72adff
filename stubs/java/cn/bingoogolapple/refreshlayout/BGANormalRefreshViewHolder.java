package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/**
 * Stand-in for BGA's refresh header (not served): the texts the refresh layout shows while the
 * list is pulled down, may be released, and refreshes.
 */
public class BGANormalRefreshViewHolder {

    public final Context context;
    public final boolean isLoadingMoreEnabled;
    public String pullDownRefreshText = "下拉刷新";
    public String releaseRefreshText = "释放更新";
    public String refreshingText = "加载中...";

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.context = context;
        this.isLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setPullDownRefreshText(String pullDownRefreshText) {
        this.pullDownRefreshText = pullDownRefreshText;
    }

    public void setReleaseRefreshText(String releaseRefreshText) {
        this.releaseRefreshText = releaseRefreshText;
    }

    public void setRefreshingText(String refreshingText) {
        this.refreshingText = refreshingText;
    }
}

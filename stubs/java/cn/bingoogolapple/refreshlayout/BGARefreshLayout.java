package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for BGA's refresh layout (not served): holds a list; pulling it down at its top past
 * the header's height begins refreshing, and scrolling to its end begins loading more, if the
 * delegate agrees. A header and a footer text show what is going on.
 */
public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public static final int PULL_DISTANCE = 120;

    public final TextView header;
    public final TextView footer;
    public BGARefreshLayoutDelegate delegate;
    public BGANormalRefreshViewHolder refreshViewHolder;
    public boolean showLoadingMoreView = true;
    public boolean refreshing;
    public boolean loadingMore;
    public float downY = -1;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = label(context);
        footer = label(context);
        refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
    }

    public static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 24, 0, 24);
        label.setVisibility(GONE);
        return label;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View content = getChildAt(1);
        ((LayoutParams) content.getLayoutParams()).weight = 1;
        content.getLayoutParams().height = 0;
        // Only a RecyclerView is watched for loading more here; the library also handles other
        // content, such as list and scroll views.
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
    }

    public void setIsShowLoadingMoreView(boolean showLoadingMoreView) {
        this.showLoadingMoreView = showLoadingMoreView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = getChildAt(1).canScrollVertically(-1) || refreshing ? -1 : event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && downY >= 0 && event.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (downY < 0) {
            return super.onTouchEvent(event);
        }
        boolean farEnough = event.getY() - downY > PULL_DISTANCE;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            show(header, farEnough ? refreshViewHolder.releaseRefreshText : refreshViewHolder.pullDownRefreshText);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            downY = -1;
            header.setVisibility(GONE);
            if (farEnough && event.getAction() == MotionEvent.ACTION_UP) {
                beginRefreshing();
            }
        }
        return true;
    }

    public void beginRefreshing() {
        if (!refreshing) {
            refreshing = true;
            show(header, refreshViewHolder.refreshingText);
            if (delegate != null) {
                delegate.onBGARefreshLayoutBeginRefreshing(this);
            }
        }
    }

    public void endRefreshing() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void beginLoadingMore() {
        if (!loadingMore && !refreshing && delegate != null && delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            if (showLoadingMoreView) {
                // The footer text is fixed here; the library shows the holder's loading-more text,
                // which it lets the app change.
                show(footer, "加载中...");
            }
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    public static void show(TextView label, String text) {
        label.setText(text);
        label.setVisibility(VISIBLE);
    }
}

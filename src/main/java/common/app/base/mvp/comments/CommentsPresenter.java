/*
 * The constructor keeps the CommentsView. loadComments sends the page request through
 * NetWorkRequest and turns the answer into one of three view calls: loaded, empty or failed.
 */
package common.app.base.mvp.comments;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.CircleCommentsVo;

import java.util.List;

import app.client.core.util.JsonUtils;

/**
 * Loads one page of a post's comments.
 */
public class CommentsPresenter {

    public CommentsView view;

    public CommentsPresenter(CommentsView commentsView) {
        view = commentsView;
    }

    public void loadComments(int page, int pageSize, long circleId) {
        // page, pageSize and circleId are passed through unchanged.
        NetWorkRequest.getComments(page, pageSize, circleId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onCommentsFailed(netWordResult, msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Only a null parse result counts as empty. An empty but non-null list still goes
                // to onCommentsLoaded.
                List<CircleCommentsVo> comments = JsonUtils.fromJsonList(netWordResult.getData(), CircleCommentsVo.class);
                if (comments == null) {
                    view.onDataEmpty();
                } else {
                    view.onCommentsLoaded(comments);
                }
            }
        }));
    }
}

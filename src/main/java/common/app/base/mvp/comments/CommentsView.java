/*
 * Callbacks through which a comments screen receives loaded circle comments, an empty answer, or a
 * failed result with its message.
 */
package common.app.base.mvp.comments;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;

import java.util.List;

public interface CommentsView {
    void onCommentsLoaded(List<CircleCommentsVo> comments);

    /** The server answered without a page. */
    void onDataEmpty();

    void onCommentsFailed(NetWordResult result, String msg);
}

/*
 * Uploads a photo path for a user through AddPhoto and reports to a PhotoView. It forwards the
 * request's begin and end to onBegin and onFinish and logs each outcome before telling the view.
 */
package app.photo;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

import app.client.core.util.JsonUtils;
import app.client.core.util.Logger;

public class PhotoPresenter {
    public PhotoView view;

    public PhotoPresenter(PhotoView photoView) {
        view = photoView;
    }

    /**
     * userId is a boxed Long and is passed as it is to AddPhoto.
     */
    public void addPhoto(Long userId, String path) {
        NetWorkRequest.AddPhoto(userId, path, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();

            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                Logger.log("addPhoto  onfail:" + JsonUtils.toJson(netWordResult));
                // Passes the result's own message, the same text as msg.
                view.onPhotoFail(netWordResult.getMessage());
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                Logger.log("addPhoto  success:" + JsonUtils.toJson(netWordResult));
                // Unlike the failure path, success hands the whole NetWordResult to the view,
                // leaving the parsing of its data to the view.
                view.onPhotoAdded(netWordResult);
            }
        }));
    }
}

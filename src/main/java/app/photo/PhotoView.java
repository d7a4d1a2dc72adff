/*
 * Callbacks for adding a photo: an error message, or the raw server result.
 */
package app.photo;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import app.common.BaseCallback;

public interface PhotoView extends BaseCallback {

    void onPhotoFail(String msg);

    void onPhotoAdded(NetWordResult netWordResult);
}

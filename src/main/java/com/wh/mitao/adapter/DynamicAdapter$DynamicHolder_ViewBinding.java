/*
 * Looks up each view of a DynamicHolder row in the given root view and stores it in the holder's
 * public fields, and unbind later sets those fields back to null. The constructor must run before
 * the holder's fields are read. Utils.findRequiredViewAsType fails when an id is missing from the
 * layout or its view has another type, and names the quoted field in its message.
 */
package com.wh.mitao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.mitao.R;

public class DynamicAdapter$DynamicHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  public DynamicAdapter.DynamicHolder target;

  @UiThread
  public DynamicAdapter$DynamicHolder_ViewBinding(DynamicAdapter.DynamicHolder target, View source) {
    this.target = target;

    target.rdFace = Utils.findRequiredViewAsType(source, R.id.rd_face, "field 'rdFace'", ImageView.class);
    target.rdName = Utils.findRequiredViewAsType(source, R.id.rd_name, "field 'rdName'", TextView.class);
    target.rdSign = Utils.findRequiredViewAsType(source, R.id.rd_sign, "field 'rdSign'", TextView.class);
    target.rdMore = Utils.findRequiredViewAsType(source, R.id.rd_more, "field 'rdMore'", ImageView.class);
    target.rdContent = Utils.findRequiredViewAsType(source, R.id.rd_content, "field 'rdContent'", TextView.class);
    target.rdImg = Utils.findRequiredViewAsType(source, R.id.rd_img, "field 'rdImg'", ImageView.class);
    target.rdLikeIv = Utils.findRequiredViewAsType(source, R.id.rd_like_iv, "field 'rdLikeIv'", ImageView.class);
    target.rdLikeNum = Utils.findRequiredViewAsType(source, R.id.rd_like_num, "field 'rdLikeNum'", TextView.class);
    target.rdCommentNum = Utils.findRequiredViewAsType(source, R.id.rd_comment_num, "field 'rdCommentNum'", TextView.class);
    target.rdTime = Utils.findRequiredViewAsType(source, R.id.rd_time, "field 'rdTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdapter.DynamicHolder target = this.target;
    // unbind works once per binding; a repeated call finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdFace = null;
    target.rdName = null;
    target.rdSign = null;
    target.rdMore = null;
    target.rdContent = null;
    target.rdImg = null;
    target.rdLikeIv = null;
    target.rdLikeNum = null;
    target.rdCommentNum = null;
    target.rdTime = null;
  }
}

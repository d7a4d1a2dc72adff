/*
 * Looks up the seven views of a MyDynamicHolder row by id, casts each one to its expected type and
 * stores it in the holder. unbind then clears them. Utils.findRequiredViewAsType fails when an id
 * is missing or a view has another type, so layout and holder must stay in step.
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

public class MyDynamicAdapter$MyDynamicHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind; a second call sees null and throws.
   */
  public MyDynamicAdapter.MyDynamicHolder target;

  @UiThread
  public MyDynamicAdapter$MyDynamicHolder_ViewBinding(MyDynamicAdapter.MyDynamicHolder target,
      View source) {
    this.target = target;

    target.rmdDay = Utils.findRequiredViewAsType(source, R.id.rmd_day, "field 'rmdDay'", TextView.class);
    target.rmdMonth = Utils.findRequiredViewAsType(source, R.id.rmd_month, "field 'rmdMonth'", TextView.class);
    target.rmdImg = Utils.findRequiredViewAsType(source, R.id.rmd_img, "field 'rmdImg'", ImageView.class);
    target.rmdContent = Utils.findRequiredViewAsType(source, R.id.rmd_content, "field 'rmdContent'", TextView.class);
    target.rmdLikeIv = Utils.findRequiredViewAsType(source, R.id.rmd_like_iv, "field 'rmdLikeIv'", ImageView.class);
    target.rmdLikeNum = Utils.findRequiredViewAsType(source, R.id.rmd_like_num, "field 'rmdLikeNum'", TextView.class);
    target.rmdCommentNum = Utils.findRequiredViewAsType(source, R.id.rmd_comment_num, "field 'rmdCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicAdapter.MyDynamicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmdDay = null;
    target.rmdMonth = null;
    target.rmdImg = null;
    target.rmdContent = null;
    target.rmdLikeIv = null;
    target.rmdLikeNum = null;
    target.rmdCommentNum = null;
  }
}

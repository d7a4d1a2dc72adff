/*
 * Connects MineFragment's header views and its two icon click handlers to a given root view, and
 * undoes that on unbind. The constructor looks each view up by id, stores it in the fragment's
 * fields and sets debouncing listeners that forward to MineFragment.onClick. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.wh.mitao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.mitao.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target means the bindings are already gone.
   */
  public MineFragment target;

  public View icoSetView;

  public View icoEditView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.fmFace = Utils.findRequiredViewAsType(source, R.id.fm_face, "field 'fmFace'", ImageView.class);
    target.fmName = Utils.findRequiredViewAsType(source, R.id.fm_name, "field 'fmName'", TextView.class);
    target.fmVipTime = Utils.findRequiredViewAsType(source, R.id.fm_vip_time, "field 'fmVipTime'", TextView.class);
    target.fmAge = Utils.findRequiredViewAsType(source, R.id.fm_age, "field 'fmAge'", TextView.class);
    target.fmSex = Utils.findRequiredViewAsType(source, R.id.fm_sex, "field 'fmSex'", TextView.class);
    target.fmCity = Utils.findRequiredViewAsType(source, R.id.fm_city, "field 'fmCity'", TextView.class);
    target.fmRl = Utils.findRequiredViewAsType(source, R.id.fm_rl, "field 'fmRl'", RelativeLayout.class);
    // Both icons share onClick, which tells them apart by view id; the views are kept so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.fm_ico_set, "method 'onClick'");
    icoSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_ico_edit, "method 'onClick'");
    icoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmFace = null;
    target.fmName = null;
    target.fmVipTime = null;
    target.fmAge = null;
    target.fmSex = null;
    target.fmCity = null;
    target.fmRl = null;

    icoSetView.setOnClickListener(null);
    icoSetView = null;
    icoEditView.setOnClickListener(null);
    icoEditView = null;
  }
}

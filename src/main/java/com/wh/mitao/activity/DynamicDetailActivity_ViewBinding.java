/*
 * Connects DynamicDetailActivity's bound fields and click handler to views in a root view. The
 * constructor looks up the list, refresh layout and input fields and casts them. It puts
 * debouncing listeners on the send, back and report-user views, and each listener forwards the tap
 * to onCircleClick. unbind undoes all of this once.
 */
package com.wh.mitao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.mitao.R;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  public DynamicDetailActivity target;

  /**
   * Keeps the send, back and report-user views so unbind can detach their listeners.
   */
  public View view2131296348;

  public View view2131296380;

  public View view2131296880;

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the view is absent or of the wrong type, and the
    // quoted text names the field in that error.
    target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    target.addCommentContent = Utils.findRequiredViewAsType(source, R.id.add_comment_content, "field 'addCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_send_comment, "field 'addSendComment' and method 'onCircleClick'");
    target.addSendComment = Utils.castView(view, R.id.add_send_comment, "field 'addSendComment'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onCircleClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_user, "method 'onCircleClick'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's bound fields and removes each stored view's listener, so the views no
    // longer hold the activity through them.
    target.rcvComment = null;
    target.refresh = null;
    target.addCommentContent = null;
    target.addSendComment = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}

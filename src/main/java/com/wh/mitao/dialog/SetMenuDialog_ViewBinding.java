/*
 * Wires the eight menu items of a SetMenuDialog to its onClick method and removes that wiring on
 * unbind. Each item is found as a required view, kept in its own field and given a
 * DebouncingOnClickListener that forwards the clicked view, so onClick can switch on its id. No
 * fields of the target are written, so unbind only detaches listeners and drops references.
 */
package com.wh.mitao.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.mitao.R;

public class SetMenuDialog_ViewBinding implements Unbinder {
  public SetMenuDialog target;

  public View vipView;

  public View complaintView;

  public View userAgreementView;

  public View privacyPolicyView;

  public View feedbackView;

  public View logoutView;

  public View cancellationView;

  public View extraMenuView;

  /**
   * The listeners capture the target parameter, not the field. Clearing the field in unbind
   * therefore does not stop them, and unbind has to remove each listener from its view.
   */
  @UiThread
  public SetMenuDialog_ViewBinding(final SetMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so all eight items must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.vipView, "method 'onClick'");
    vipView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaintView, "method 'onClick'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgreementView, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyView, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackView, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutView, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellationView, "method 'onClick'");
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extraMenuView, "method 'onClick'");
    extraMenuView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view field is used once here and then nulled, so the views no longer hold listeners
    // that reach the dialog.
    vipView.setOnClickListener(null);
    vipView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    extraMenuView.setOnClickListener(null);
    extraMenuView = null;
  }
}

/*
 * Connects the other-person profile activity to its layout. The constructor stores twenty-four
 * views in the activity's fields and gives the chat button and the back view listeners that call
 * onViewClicked(View). Those two views are also kept in this object's fields so unbind can remove
 * the listeners after clearing the activity's references. Construct once on the UI thread and
 * unbind once; a second unbind throws because the target is already null.
 */
package com.wh.editinformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.wh.editinformation.R;
import com.youth.banner.Banner;

public class GG_OtherPersonInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  public GG_OtherPersonInformationActivity target;

  /**
   * Kept apart from target.chat_btn because unbind clears the activity field before it detaches
   * this view's listener.
   */
  public View viewChatBtn;

  /**
   * The back view has no field in the activity, so this is the only reference to it.
   */
  public View viewBack;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public GG_OtherPersonInformationActivity_ViewBinding(final GG_OtherPersonInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup checks both presence and class, so banner and appbar must be a Banner
    // and an AppBarLayout (or subclasses) or construction fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'sexImg'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
    target.appearance = Utils.findRequiredViewAsType(source, R.id.appearance, "field 'appearance'", TextView.class);
    target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
    target.interest_rcv = Utils.findRequiredViewAsType(source, R.id.interest_rcv, "field 'interest_rcv'", RecyclerView.class);
    target.personal_label_rcv = Utils.findRequiredViewAsType(source, R.id.personal_label_rcv, "field 'personal_label_rcv'", RecyclerView.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
    target.sexAgeLl = Utils.findRequiredViewAsType(source, R.id.sex_age_ll, "field 'sexAgeLl'", LinearLayout.class);
    target.appearance_ll = Utils.findRequiredViewAsType(source, R.id.appearance_ll, "field 'appearance_ll'", LinearLayout.class);
    target.character_ll = Utils.findRequiredViewAsType(source, R.id.character_ll, "field 'character_ll'", LinearLayout.class);
    target.interest_ll = Utils.findRequiredViewAsType(source, R.id.interest_ll, "field 'interest_ll'", LinearLayout.class);
    target.personal_label_ll = Utils.findRequiredViewAsType(source, R.id.personal_label_ll, "field 'personal_label_ll'", LinearLayout.class);
    // chat_btn is both a field and a click target, so it is found once as a View, cast to
    // LinearLayout for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chat_btn' and method 'onViewClicked'");
    target.chat_btn = Utils.castView(view, R.id.chat_btn, "field 'chat_btn'", LinearLayout.class);
    viewChatBtn = view;
    // Debounced, so a fast double tap on the chat button leads to one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Field clearing comes first, then the listeners are removed from the views held here; both
   * clickable views are used without null checks, relying on the constructor having set them.
   */
  @Override
  @CallSuper
  public void unbind() {
    GG_OtherPersonInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.appbar = null;
    target.backImg = null;
    target.toolbar = null;
    target.nick = null;
    target.sexImg = null;
    target.age = null;
    target.birth = null;
    target.constellation = null;
    target.height = null;
    target.weight = null;
    target.area = null;
    target.work = null;
    target.appearance = null;
    target.character = null;
    target.interest_rcv = null;
    target.personal_label_rcv = null;
    target.sport = null;
    target.sexAgeLl = null;
    target.appearance_ll = null;
    target.character_ll = null;
    target.interest_ll = null;
    target.personal_label_ll = null;
    target.chat_btn = null;

    // Removing the listeners drops their captured reference to the activity from the view tree.
    viewChatBtn.setOnClickListener(null);
    viewChatBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

  }
}

/*
 * Declares the four views of the feedback screen and its click-handler variable mUser. A subclass
 * passes the views in to the constructor in the parameter order given, and it implements setUser
 * so that a new handler triggers a rebind.
 */
package com.wh.mitao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wh.mitao.activity.FeedbackActivity;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final TextView submitText;

  /**
   * Read when bindings run. It should be changed through setUser, because assigning it directly
   * schedules no rebind.
   */
  @Bindable
  public FeedbackActivity.FeedbackClickHandler mUser;

  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, EditText contentEdit, EditText contactEdit, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.submitText = submitText;
  }

  public abstract void setUser(@Nullable FeedbackActivity.FeedbackClickHandler user);
}

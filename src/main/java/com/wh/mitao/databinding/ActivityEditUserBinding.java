/*
 * Keeps the edit-profile screen's eleven views as final fields, together with the bindable click
 * handler mUser. The generated subclass finds the views and passes them in. setUser is left
 * abstract for that subclass.
 */
package com.wh.mitao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wh.mitao.activity.EditUserActivity;

/**
 * Holds the edit-profile screen's views and its bindable click handler, which the Impl class
 * gives to the six clickable views.
 */
public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final EditText signEdit;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView birthText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final LinearLayout backImage;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView rightText;

  /**
   * Null until setUser is called; exposed for use by layout expressions.
   */
  @Bindable
  public EditUserActivity.EditUserClickHandler mUser;

  /**
   * The views arrive already found, so the constructor only stores them. _bindingComponent and
   * _localFieldCount go straight to ViewDataBinding.
   */
  public ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout birthdayLayout, EditText signEdit, LinearLayout cityLayout, TextView birthText,
      ImageView avatarImage, TextView cityText, LinearLayout backImage, TextView nickText,
      ImageView imageview, LinearLayout nicknameLayout, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLayout = birthdayLayout;
    this.signEdit = signEdit;
    this.cityLayout = cityLayout;
    this.birthText = birthText;
    this.avatarImage = avatarImage;
    this.cityText = cityText;
    this.backImage = backImage;
    this.nickText = nickText;
    this.imageview = imageview;
    this.nicknameLayout = nicknameLayout;
    this.rightText = rightText;
  }

  /**
   * Accepts null.
   */
  public abstract void setUser(@Nullable EditUserActivity.EditUserClickHandler user);
}

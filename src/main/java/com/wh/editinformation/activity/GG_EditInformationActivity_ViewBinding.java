/*
 * Connects the profile-editing activity to its layout. The constructor looks up sixteen views and
 * stores them in the activity's fields. It then finds sixteen clickable views, the back view and
 * fifteen row containers, and sends each one's clicks to the activity's single onViewClicked(View)
 * handler. The clickable views are also kept in this object's own fields so unbind can later
 * detach their listeners. An instance is meant to be constructed once on the UI thread and unbound
 * once; unbind clears the target first, so a second call throws instead of running again.
 */
package com.wh.editinformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wh.editinformation.R;

/**
 * Implements ButterKnife's Unbinder, so a caller holding this instance can release the view
 * references through unbind.
 */
public class GG_EditInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public GG_EditInformationActivity target;

  /**
   * Each view* field holds a clickable view found in the constructor, kept here only so unbind can
   * remove its click listener; the activity has no field for these views.
   */
  public View viewBack;

  public View viewHeadRl;

  public View viewNickRl;

  public View viewSexRl;

  public View viewAgeRl;

  public View viewBirthRl;

  public View viewConstellationRl;

  public View viewHeightRl;

  public View viewWeightRl;

  public View viewAreaRl;

  public View viewWorkRl;

  public View viewAppearanceRl;

  public View viewCharacterRl;

  public View viewInterestRl;

  public View viewPersonalLabelRl;

  public View viewSportRl;

  /**
   * Every lookup uses a "required" helper, so a missing id in source or a view of the wrong type
   * ends construction with an exception whose message quotes the description string, such as
   * "field 'nick'"; fields assigned before that point stay set.
   */
  @UiThread
  public GG_EditInformationActivity_ViewBinding(GG_EditInformationActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, since the row views are stored only in this
    // object's fields.
    View view;
    // findRequiredViewAsType also checks the view's class, so head_photo must be an ImageView and
    // photo_album_rcv a RecyclerView (or subclasses of them).
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.photoAlbumRcv = Utils.findRequiredViewAsType(source, R.id.photo_album_rcv, "field 'photoAlbumRcv'", RecyclerView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
    target.appearance = Utils.findRequiredViewAsType(source, R.id.appearance, "field 'appearance'", TextView.class);
    target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
    target.interest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'interest'", TextView.class);
    target.personalLabel = Utils.findRequiredViewAsType(source, R.id.personal_label, "field 'personalLabel'", TextView.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
    // All sixteen listeners call the same onViewClicked(View), so the activity must tell them
    // apart by the clicked view's id; adding a row means adding a lookup here, a field above and a
    // matching reset in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the main thread, so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head row's listener passes the row view itself, so onViewClicked sees R.id.head_rl
    // rather than the id of the photo inside it.
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'onViewClicked'");
    viewHeadRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_rl, "method 'onViewClicked'");
    viewNickRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_rl, "method 'onViewClicked'");
    viewSexRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_rl, "method 'onViewClicked'");
    viewAgeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_rl, "method 'onViewClicked'");
    viewBirthRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constellation_rl, "method 'onViewClicked'");
    viewConstellationRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_rl, "method 'onViewClicked'");
    viewHeightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_rl, "method 'onViewClicked'");
    viewWeightRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_rl, "method 'onViewClicked'");
    viewAreaRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_rl, "method 'onViewClicked'");
    viewWorkRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appearance_rl, "method 'onViewClicked'");
    viewAppearanceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.character_rl, "method 'onViewClicked'");
    viewCharacterRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_rl, "method 'onViewClicked'");
    viewInterestRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_label_rl, "method 'onViewClicked'");
    viewPersonalLabelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; unbind must mirror this list exactly, since it calls setOnClickListener on each
    // stored view without checking for null.
    view = Utils.findRequiredView(source, R.id.sport_rl, "method 'onViewClicked'");
    viewSportRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any cleanup makes a second call
    // fail on the check instead of repeating the work.
    GG_EditInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from keeping the old view tree reachable
    // through them once unbound.
    target.headPhoto = null;
    target.nick = null;
    target.photoAlbumRcv = null;
    target.sex = null;
    target.age = null;
    target.birth = null;
    target.constellation = null;
    target.height = null;
    target.weight = null;
    target.area = null;
    target.work = null;
    target.appearance = null;
    target.character = null;
    target.interest = null;
    target.personalLabel = null;
    target.sport = null;

    // Each anonymous listener holds a reference to the activity, so removing it from the view
    // breaks that link before the view reference itself is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHeadRl.setOnClickListener(null);
    viewHeadRl = null;
    viewNickRl.setOnClickListener(null);
    viewNickRl = null;
    viewSexRl.setOnClickListener(null);
    viewSexRl = null;
    viewAgeRl.setOnClickListener(null);
    viewAgeRl = null;
    viewBirthRl.setOnClickListener(null);
    viewBirthRl = null;
    viewConstellationRl.setOnClickListener(null);
    viewConstellationRl = null;
    viewHeightRl.setOnClickListener(null);
    viewHeightRl = null;
    viewWeightRl.setOnClickListener(null);
    viewWeightRl = null;
    viewAreaRl.setOnClickListener(null);
    viewAreaRl = null;
    viewWorkRl.setOnClickListener(null);
    viewWorkRl = null;
    viewAppearanceRl.setOnClickListener(null);
    viewAppearanceRl = null;
    viewCharacterRl.setOnClickListener(null);
    viewCharacterRl = null;
    viewInterestRl.setOnClickListener(null);
    viewInterestRl = null;
    viewPersonalLabelRl.setOnClickListener(null);
    viewPersonalLabelRl = null;
    viewSportRl.setOnClickListener(null);
    viewSportRl = null;

  }
}

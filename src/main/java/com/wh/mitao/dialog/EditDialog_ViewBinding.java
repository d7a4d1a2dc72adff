/*
 * Fills the three view fields of an EditDialog from its inflated layout and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of another type throws during
 * construction.
 */
package com.wh.mitao.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wh.mitao.R;

public class EditDialog_ViewBinding implements Unbinder {
  public EditDialog target;

  @UiThread
  public EditDialog_ViewBinding(EditDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.editTitleTv, "field 'titleTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.editConfirmTv, "field 'confirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentEt = null;
    target.confirmTv = null;
  }
}

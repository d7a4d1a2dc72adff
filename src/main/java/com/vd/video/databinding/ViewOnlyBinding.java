/*
 * Gives every ViewDataBinding hook a do-nothing answer, so subclasses only have to find their
 * views.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding of a layout's views alone: no variables, nothing to rebind.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {

    public ViewOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observed local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing pending, executePendingBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller that this binding accepts no variable, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's listener, which no registry serves: wires the views of a
 * picker's own layout once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}

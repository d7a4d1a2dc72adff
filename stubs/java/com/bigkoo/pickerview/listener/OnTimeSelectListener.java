package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's listener, which no registry serves: gets the date chosen in a
 * date picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView, which no registry serves: a date picker in a dialog, of year,
 * month and day; the listener gets the chosen date.
 */
public class TimePickerView {

    public final Dialog dialog;
    public final View view;
    public final NumberPicker year;
    public final NumberPicker month;
    public final NumberPicker day;
    public final OnTimeSelectListener listener;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean cancelable,
                          Calendar date, OnTimeSelectListener listener) {
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        List<NumberPicker> pickers = new ArrayList<>();
        OptionsPickerView.findPickers(view, pickers);
        // Years run from 1900 to this year here; the library's default range ends at 2100.
        year = range(pickers.get(0), 1900, Calendar.getInstance().get(Calendar.YEAR), date.get(Calendar.YEAR));
        month = range(pickers.get(1), 1, 12, date.get(Calendar.MONTH) + 1);
        // Every month offers 31 days here, clamped only in returnData; the library's day list
        // follows the chosen month.
        day = range(pickers.get(2), 1, 31, date.get(Calendar.DAY_OF_MONTH));
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        customListener.customLayout(view);
    }

    public static NumberPicker range(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the chosen date to the listener; a day past the month's end is its last day. */
    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year.getValue(), month.getValue() - 1, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        listener.onTimeSelect(date.getTime(), view);
    }
}

package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView, which no registry serves: an option picker in a dialog; the
 * first list chooses which second list is shown, and the listener gets the chosen positions.
 */
public class OptionsPickerView {

    public final Dialog dialog;
    public final View view;
    public final NumberPicker first;
    public final NumberPicker second;
    public final OnOptionsSelectListener listener;
    public List<? extends List<?>> secondLists = new ArrayList<>();

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean cancelable,
                             OnOptionsSelectListener listener) {
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        List<NumberPicker> pickers = new ArrayList<>();
        findPickers(view, pickers);
        first = pickers.get(0);
        second = pickers.get(1);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                show(second, secondLists.get(newVal));
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        customListener.customLayout(view);
    }

    public static void findPickers(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** Shows these items, by their text, in the picker. */
    public static void show(NumberPicker picker, List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setValue(0);
        picker.setDisplayedValues(names);
    }

    /** The two lists: the second holds one list for each item of the first. */
    public void setPicker(List<?> firstList, List<? extends List<?>> secondLists) {
        this.secondLists = secondLists;
        show(first, firstList);
        show(second, secondLists.get(0));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the chosen positions to the listener. */
    public void returnData() {
        listener.onOptionsSelect(first.getValue(), second.getValue(), 0, view);
    }
}

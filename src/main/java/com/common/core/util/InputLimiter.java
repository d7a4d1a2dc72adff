package com.common.core.util;

import android.text.InputFilter;
import android.widget.EditText;

public class InputLimiter {

    /** Keeps the field's text to at most maxLength characters. */
    public static void setMaxLength(EditText editText, int maxLength) {
        // This replaces any filters already set on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}

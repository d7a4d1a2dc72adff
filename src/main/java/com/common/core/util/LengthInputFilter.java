/*
 * Extends the platform length filter and shows a toast whenever it trims input.
 */
package com.common.core.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Keeps the text within the given length, telling the user when input is cut.
 */
public class LengthInputFilter extends InputFilter.LengthFilter {

    public final Context context;
    public final int maxLength;

    public LengthInputFilter(Context context, int maxLength) {
        super(maxLength);
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The base filter returns null when the input fits, and otherwise returns the part that
        // fits, which may be empty. Example: with limit 10, 8 characters present and 5 typed, 2
        // are kept and the toast shows.
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        if (kept != null) {
            Toast.makeText(context, String.format("最多只能输入%d字", maxLength), Toast.LENGTH_SHORT).show();
        }
        return kept;
    }
}

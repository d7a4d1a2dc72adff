package uc95.u11c8.u3b70.uc2e;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uc95.u11c8.u3b70.u1ee2.u3796_2;

/**
 * Stand-in for an outside picker library that no registry serves under this name (its names are
 * kept as the app calls them): a date picker in a dialog, of year, month and day; the listener
 * gets the chosen date.
 */
public class u11c8_2 {

    public final Dialog dialog;
    public final View view;
    public final NumberPicker year;
    public final NumberPicker month;
    public final NumberPicker day;
    public final u3796_2 listener;

    public u11c8_2(Context context, int layoutRes, uc95.u11c8.u3b70.u1ee2.u3b70 customListener, boolean cancelable,
                   Calendar date, u3796_2 listener) {
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        List<NumberPicker> pickers = new ArrayList<>();
        u1c0a.findPickers(view, pickers);
        year = range(pickers.get(0), 1900, Calendar.getInstance().get(Calendar.YEAR), date.get(Calendar.YEAR));
        month = range(pickers.get(1), 1, 12, date.get(Calendar.MONTH) + 1);
        day = range(pickers.get(2), 1, 31, date.get(Calendar.DAY_OF_MONTH));
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        customListener.㭰(view);
    }

    public static NumberPicker range(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    public void ᦈ() {
        dialog.show();
    }

    public void మ() {
        dialog.dismiss();
    }

    /** Hands the chosen date to the listener; a day past the month's end is its last day. */
    public void ᦚ() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year.getValue(), month.getValue() - 1, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        listener.㭰(date.getTime(), view);
    }
}

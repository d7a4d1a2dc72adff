/*
 * The constructor keeps the listener. onCreate builds a ListView of the report_reasons string
 * array as the whole content. A tap reports the row and then dismisses the dialog.
 */
package com.wh.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dasc.base_self_innovate.model.SelectModel;
import com.wh.chat.R;

/**
 * Lists the report reasons; a tap hands the chosen one to the listener and closes.
 */
public class GG_ReportDialog extends Dialog {

    public interface OnReportSelectListener {
        void onReportSelected(SelectModel select);
    }

    public OnReportSelectListener listener;

    /**
     * The listener is invoked without a check, so it must not be null.
     */
    public GG_ReportDialog(Context context, OnReportSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("举报");
        // Final so the click callback can index it; each row's position matches its index in this
        // array.
        final String[] reasons = getContext().getResources().getStringArray(R.array.report_reasons);
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, reasons));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the third row gives position 2 paired with reasons[2].
                listener.onReportSelected(new SelectModel(position, reasons[position]));
                // The dialog closes only after the listener returns.
                dismiss();
            }
        });
        setContentView(listView);
    }
}

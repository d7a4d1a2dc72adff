/*
 * onCreateView inflates the form and keeps the two input fields in final locals for the submit
 * listener. A tap sends the new number and code to PhonePresenter, and every answer becomes a
 * toast.
 */
package com.wh.mitao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.wh.mitao.R;

import app.phone.PhonePresenter;
import app.phone.PhoneView;

/**
 * Changes the user's phone with the code sent to the new number.
 */
public class PhoneFragment extends Fragment implements PhoneView {

    public PhonePresenter phonePresenter;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_phone, container, false);
        final EditText phoneEdit = view.findViewById(R.id.phone_edit);
        final EditText codeEdit = view.findViewById(R.id.code_edit);
        phonePresenter = new PhonePresenter(this);
        view.findViewById(R.id.phone_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed and sent as they are, with no check here. An empty field
                // goes through as an empty string.
                phonePresenter.updatePhone(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim());
            }
        });
        return view;
    }

    @Override
    public void onUpdatePhoneFail(String msg) {
        baseActivity.showToast(msg);
    }

    @Override
    public void onUpdatePhoneSuccess() {
        // Success only shows a toast; the inputs keep their text.
        baseActivity.showToast("手机号已更换");
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(String msg) {
        baseActivity.showToast(msg);
    }
}

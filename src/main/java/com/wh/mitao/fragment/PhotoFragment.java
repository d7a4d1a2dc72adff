/*
 * onCreateView inflates a form with one path field. The submit button sends the signed-in user's
 * id and the trimmed path to PhotoPresenter. Success, failure and error each end in a toast on the
 * hosting activity.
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

import com.common.core.util.AppConfigManager;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.wh.mitao.R;

import app.photo.PhotoPresenter;
import app.photo.PhotoView;

/**
 * Adds a photo, by its address, to the user's album.
 */
public class PhotoFragment extends Fragment implements PhotoView {

    public PhotoPresenter photoPresenter;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        baseActivity = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        final EditText pathEdit = view.findViewById(R.id.path_edit);
        photoPresenter = new PhotoPresenter(this);
        view.findViewById(R.id.photo_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read at tap time, so it reflects whoever is signed in at that
                // moment. An empty path is sent as an empty string.
                photoPresenter.addPhoto(AppConfigManager.getInstance().getUserVo().getUserId(), pathEdit.getText().toString().trim());
            }
        });
        return view;
    }

    @Override
    public void onPhotoFail(String msg) {
        baseActivity.showToast(msg);
    }

    @Override
    public void onPhotoAdded(NetWordResult netWordResult) {
        // Only a toast is shown; the path field keeps its text.
        baseActivity.showToast("照片已添加");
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

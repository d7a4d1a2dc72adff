/*
 * Builds a RecyclerView in code, attaches a TopicAdapter and starts a TopicListPresenter with
 * argument 1, passing this fragment as its view. The presenter answers through onTopicsLoaded,
 * which fills the adapter, or onTopicError, which shows a toast through the saved activity.
 */
package com.dl.module_topic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.core.mvp.topiclist.TopicListPresenter;
import com.common.core.mvp.topiclist.TopicListView;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.OnlineResponse;
import com.dl.module_topic.adapter.TopicAdapter;

import java.util.List;

/**
 * The list of online users and topics.
 */
public class OnlineFragment extends Fragment implements TopicListView {

    public TopicAdapter topicAdapter;

    // Kept from onCreateView, so an answer that comes after the tab is left still has a screen to show on.
    public BaseActivity baseActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException when the view is created.
        baseActivity = (BaseActivity) getActivity();
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        topicAdapter = new TopicAdapter(recyclerView);
        recyclerView.setAdapter(topicAdapter);
        // The adapter must exist before loading starts, because an answer writes to it. A new
        // presenter is made each time the view is created, so recreating the view loads again.
        new TopicListPresenter(this).loadTopics(1);
        return recyclerView;
    }

    @Override
    public void onTopicsLoaded(List<OnlineResponse> topics, int actionType) {
        // actionType is not used here; every answer goes straight to setData.
        topicAdapter.setData(topics);
    }

    @Override
    public void onTopicError(String topicError) {
        baseActivity.showToast(topicError);
    }

    /**
     * onBegin and onFinish do nothing, so no loading state is shown.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }
}

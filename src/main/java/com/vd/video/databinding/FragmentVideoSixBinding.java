/*
 * Finds the RecyclerView and the banner under root once, in the constructor, and exposes them as
 * final fields for the fragment to fill.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vd.video.R;
import com.youth.banner.Banner;

/**
 * The views of fragment_video_six: its banner and its list.
 */
public class FragmentVideoSixBinding extends ViewOnlyBinding {
    public final RecyclerView recyclerView;
    public final Banner banner;

    public FragmentVideoSixBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Both ids must exist under root, or the field holds null.
        recyclerView = root.findViewById(R.id.recyclerView);
        banner = root.findViewById(R.id.banner);
    }
}

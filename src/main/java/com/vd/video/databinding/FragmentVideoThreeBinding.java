/*
 * Binds the staggered-grid layout by looking up its RecyclerView once, in the constructor, under
 * the root that is passed in. Everything else, including the empty binding behaviour, comes from
 * ViewOnlyBinding.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vd.video.R;

/**
 * The views of fragment_video_three: its staggered grid.
 */
public class FragmentVideoThreeBinding extends ViewOnlyBinding {
    public final RecyclerView recyclerView;

    public FragmentVideoThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the root has no view with this id, so the layout must
        // contain recyclerView.
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}

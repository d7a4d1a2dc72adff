/*
 * Finds the four views in the root once, in the constructor, and keeps them as final fields.
 * setClickHandler wraps one handler in a single listener shared by play and refresh, so the
 * handler tells them apart by the view it receives.
 */
package com.vd.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.vd.video.R;
import com.vd.video.fragment.VideoSevenFragment;

/**
 * The views of fragment_video_seven: cover and title, and the play and refresh buttons, which
 * call the click handler.
 */
public class FragmentVideoSevenBinding extends ViewOnlyBinding {
    public final ImageView cover;
    public final TextView title;
    public final View play;
    public final View refresh;

    public FragmentVideoSevenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each id must exist under root; findViewById answers null for an id it can't find, and
        // that null would stay in the field.
        cover = root.findViewById(R.id.cover);
        title = root.findViewById(R.id.title);
        play = root.findViewById(R.id.play);
        refresh = root.findViewById(R.id.refresh);
    }

    /**
     * Calling this again replaces the listener on both views. The handler must not be null, since
     * each click calls it without a check.
     */
    public void setClickHandler(final VideoSevenFragment.ClickHandler clickHandler) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v);
            }
        };
        play.setOnClickListener(listener);
        refresh.setOnClickListener(listener);
    }
}

/*
 * Opened through the router path on the class, it reads the title and videoUrl extras, shows the
 * title and plays the stream in a VideoView with standard MediaController controls.
 */
package com.vd.video.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.vd.video.R;

/**
 * Plays the video at videoUrl under its title.
 */
@Route(path = "/app/video_acitivty")
public class VideoActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ((TextView) findViewById(R.id.video_title)).setText(getIntent().getStringExtra("title"));
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // The videoUrl extra must be set, because Uri.parse throws on null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        // start() can come before the stream is prepared; VideoView begins playback once it is
        // ready.
        videoView.start();
    }
}

package com.wh.mitao.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.core.util.AppConfigManager;

/**
 * The launcher: the main screen when a user is signed in, else the sign-in screen.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed in is judged by the stored user object alone, not by the token.
        if (AppConfigManager.getLoginInfo().getUserVo() != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            ARouter.getInstance().build("/login_register/login").navigation(this);
        }
        // Finished either way, so Back never returns to this screen.
        finish();
    }
}

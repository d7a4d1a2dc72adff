/*
 * Shows a full-screen side menu pinned to the left edge, which closes after a leftward swipe or
 * after any menu item is tapped. ButterKnife binds the content in onCreate and routes the eight
 * menu items to onClick. Most items navigate with ARouter, while complaint and cancellation open
 * their own dialogs. onCreate also creates the SetMenuPresenter and passes this dialog to it as
 * its SetMenuView, so presenter is null until the dialog has been shown.
 */
package com.wh.mitao.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.core.util.AppConfigManager;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.wh.mitao.R;

import core.base.common.mvp.setting.SetMenuPresenter;
import core.base.common.mvp.setting.SetMenuView;
import core.base.common.session.UserSession;
import core.base.common.util.CacheUtils;
import core.base.common.util.ToastUtils;

/**
 * 设置menu弹窗
 */
public class SetMenuDialog extends Dialog implements SetMenuView {

    public View contentView;
    public SetMenuPresenter presenter;
    // 点击位置横坐标
    public float touchDownX = 0f;
    public float touchUpX = 0f;
    public Context context;

    public SetMenuDialog(@NonNull Context context) {
        this(context, -1);
    }

    public SetMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflated with no parent, so the view already exists before onCreate installs it as the
        // content view.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_left_menu, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Binding contentView installs the debounced click listeners declared by the OnClick
        // annotation below.
        ButterKnife.bind(this, contentView);
        setCancelable(true);
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(R.color.translucent);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = 1f;//透明度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Below API 19 the window goes fullscreen. From 19 on, the status and navigation bars turn
        // translucent and the window is laid out behind them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {// 大于、等于 19的执行

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        win.setGravity(Gravity.LEFT);
        // Left gravity with a match-parent size pins the window to the left edge, and the
        // dialogAnim style supplies its enter and exit animation.
        win.setWindowAnimations(R.style.dialogAnim);
        win.setAttributes(lp);
        // presenter exists only from here on, and the cancellation callback depends on it.
        presenter = new SetMenuPresenter(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent receives only touches that no view in the window consumed, so taps
        // on menu items do not reach this code.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            touchDownX = event.getX();
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            touchUpX = event.getX();
            // Dismisses on a leftward swipe longer than 100 pixels. For example, down at x=400 and
            // up at x=250 gives 150 and dismisses, while any rightward swipe gives a negative
            // value and never does.
            if(touchDownX - touchUpX > 100){
                dismiss();
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.vipView, R.id.complaintView, R.id.userAgreementView, R.id.privacyPolicyView,
        R.id.feedbackView, R.id.logoutView, R.id.cancellationView, R.id.extraMenuView})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.vipView:
                ARouter.getInstance().build("/vip/vip").navigation();
                break;
            case R.id.complaintView:
                // Shows the complaint text from the config; on submit that text is copied to the
                // clipboard as plain text and a toast follows.
                ComplaintDlg complaintDlg = new ComplaintDlg(getContext(), AppConfigManager.getInstance().getConfigVo().getComplaintTitle(),
                    AppConfigManager.getInstance().getConfigVo().getComplaintContent(), new ComplaintDlg.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("wechat", content);
                        clipboardManager.setPrimaryClip(clip);
                        ToastUtils.show(getContext(), "复制成功");
                    }
                });
                complaintDlg.show();
                break;
            case R.id.userAgreementView:
                // Both article screens share one route and differ only in the type extra: 0 here
                // and 1 for the privacy policy.
                ARouter.getInstance().build("/login_register/article")
                    .withInt("type", 0).navigation();
                break;
            case R.id.privacyPolicyView:
                ARouter.getInstance().build("/login_register/article")
                    .withInt("type", 1).navigation();
                break;
            case R.id.feedbackView:
                ARouter.getInstance().build("/app/feed_back").navigation();
                break;
            // Empties the token and user id, navigates to login, then resets the login response,
            // the session and the cache, as onLogout does.
            case R.id.logoutView:
                AppConfigManager.setToken("");
                AppConfigManager.setUserId("");
                ARouter.getInstance().build("/login_register/login").navigation();
                AppConfigManager.setLoginResponse(new LoginResponse());
                UserSession.getInstance().clear();
                CacheUtils.clear();
                break;
            case R.id.cancellationView:
                // Confirming asks the presenter to cancel the account. By then this menu has
                // already been dismissed, because the dismiss below runs as soon as the new dialog
                // is shown.
                CancellationDlg cancellationDlg = new CancellationDlg(getContext(), new CancellationDlg.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.cancelAccount();
                    }
                });
                cancellationDlg.show();
                break;
            case R.id.extraMenuView:
                break;
        }
        // Runs after every branch, extraMenuView included, so tapping any item closes the menu.
        // The complaint and cancellation dialogs are separate dialogs, so they remain visible.
        dismiss();
    }

    @Override
    public void onLogout() {
        // Performs the same reset as the logout menu item, in the same order, and then shows a
        // toast through the context stored by the constructor.
        AppConfigManager.setToken("");
        AppConfigManager.setUserId("");
        ARouter.getInstance().build("/login_register/login").navigation();
        AppConfigManager.setLoginResponse(new LoginResponse());
        UserSession.getInstance().clear();
        CacheUtils.clear();
        Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {}
}

/*
 * onCreate takes the signed-in UserVo from AppConfigManager once and writes each of its fields
 * into the matching view. The face is loaded cropped to a circle, and the album is a horizontal
 * list. onViewClicked handles back and the nick row. A changed nick only updates the TextView on
 * screen; userVo is left unchanged.
 */
package com.wh.editinformation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.core.util.AppConfigManager;
import com.common.core.util.DateUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.wh.editinformation.R;
import com.wh.editinformation.dialog.EditNickDlg;

/**
 * Shows the signed-in user's information, one row each; the nick row changes the nick.
 */
public class GG_EditInformationActivity extends BaseActivity {

    public ImageView headPhoto;
    public TextView nick;
    public RecyclerView photoAlbumRcv;
    public TextView sex;
    public TextView age;
    public TextView birth;
    public TextView constellation;
    public TextView height;
    public TextView weight;
    public TextView area;
    public TextView work;
    public TextView appearance;
    public TextView character;
    public TextView interest;
    public TextView personalLabel;
    public TextView sport;
    public UserVo userVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_information);
        ButterKnife.bind(this);
        // Read once, so later changes to the stored user are not shown until the screen is
        // recreated.
        userVo = AppConfigManager.getInstance().getUserVo();
        Glide.with(this).load(userVo.getFace()).circleCrop().into(headPhoto);
        nick.setText(userVo.getNick());
        // Horizontal and not reversed, so the first photo sits at the left.
        photoAlbumRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAlbumRcv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rcv_album_item, userVo.getPhotoList()) {
            @Override
            public void convert(BaseViewHolder holder, String photo) {
                // Each album entry is a photo address, loaded into album_image.
                Glide.with(holder.itemView).load(photo).into((ImageView) holder.getView(R.id.album_image));
            }
        });
        // 1 shows "男"; any other value, 0 included, shows "女".
        sex.setText(userVo.getSex() == 1 ? "男" : "女");
        // Concatenating "" turns the int into text. setText(int) would treat the number as a
        // resource id.
        age.setText(userVo.getAge() + "");
        // A birth of 0 counts as unset and shows blank. Any other value is formatted by DateUtil
        // as year-month-day.
        birth.setText(userVo.getBirth() == 0L ? "" : DateUtil.format(userVo.getBirth(), "yyyy-MM-dd"));
        constellation.setText(userVo.getConstellation());
        height.setText(userVo.getHeight());
        weight.setText(userVo.getWeight());
        // Shows "province city" joined by a space. When the province is empty the city is not
        // shown at all, even if it is set.
        area.setText(TextUtils.isEmpty(userVo.getPro()) ? "" : userVo.getPro() + " " + userVo.getCity());
        work.setText(userVo.getOccupation());
        appearance.setText(userVo.getAppearance());
        character.setText(userVo.getCharacter());
        // For a list of "a" and "b" this shows "a、b"; a null list shows blank. The label line
        // below works the same way.
        interest.setText(userVo.getHobbyList() == null ? "" : TextUtils.join("、", userVo.getHobbyList()));
        personalLabel.setText(userVo.getLabelList() == null ? "" : TextUtils.join("、", userVo.getLabelList()));
        sport.setText(userVo.getMotion());
    }

    public void onViewClicked(View view) {
        // Branches on view id; any other view does nothing.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.nick_rl) {
            EditNickDlg editNickDlg = new EditNickDlg(this);
            editNickDlg.setOnConfirmClickListener(new EditNickDlg.OnConfirmClickListener() {
                @Override
                public void onConfirm(String changedText) {
                    // Changes only the text on screen.
                    nick.setText(changedText);
                }
            });
            editNickDlg.show();
        }
    }
}

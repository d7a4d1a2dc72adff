/*
 * Lets the signed-in user edit their profile: nickname through a dialog, avatar through a gallery
 * pick and upload, birth date and region through wheel pickers, and a signature text field. Each
 * edit updates the screen at once and records a server field name and string value in
 * changedFields. Nothing is sent until the right-hand text is tapped; then the map, plus userId,
 * goes to the profile presenter. The avatar path runs a permission request, the image picker with
 * request code 999, onActivityResult and the upload helper, and ends in onAvatarUpdated. Results
 * come back through the ProfileView and UploadListener callbacks.
 */
package com.wh.mitao.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.mvp.profile.ProfilePresenter;
import com.app.core.mvp.profile.ProfileView;
import com.app.core.util.AreaDataCache;
import com.app.core.util.UploadHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.common.core.util.AppConfigManager;
import com.common.core.util.DateUtil;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tools.area.json.AreaJsonReader;
import com.wh.editinformation.dialog.EditNickDlg;
import com.wh.editinformation.model.CityModel;
import com.wh.editinformation.model.ProvinceModel;
import com.wh.mitao.R;
import com.wh.mitao.databinding.ActivityEditUserBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.client.core.util.JsonUtils;
import app.client.core.util.Logger;
import rx.functions.Action1;

@Route(path = "/app/edit_user_activity")
public class EditUserActivity extends BaseActivity implements UploadHelper.UploadListener, ProfileView {

    public ActivityEditUserBinding binding;
    public UserVo user;
    public TimePickerView datePicker;
    public OptionsPickerView cityPicker;
    public UploadHelper avatarUploader;
    public ProfilePresenter profilePresenter;

    /**
     * Keys are server field names (userName, sign, face, proCode, cityCode, birthTime, userId) and
     * values are strings. A later edit of the same field overwrites the earlier value.
     */
    public Map<String, String> changedFields = new HashMap<>(); // 记录用户更改过的字段

    /**
     * Bound to the layout as its user variable. Each clickable view id maps to one action, and ids
     * not listed do nothing.
     */
    public class EditUserClickHandler {

        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.back_image:
                    finish();
                    break;

                case R.id.avatar_layout:
                    pickAvatarImage();
                    break;

                case R.id.nick_layout:
                    EditNickDlg editNickDlg = new EditNickDlg(EditUserActivity.this);
                    editNickDlg.setOnConfirmClickListener(new EditNickDlg.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(String changedText) {
                            binding.nickText.setText(changedText);
                            // The screen first shows user.getNick(), but the edited name is
                            // recorded under the key userName.
                            changedFields.put("userName", changedText);

                        }
                    });
                    editNickDlg.show();
                    break;

                case R.id.date_layout:
                    showDatePicker();
                    break;

                case R.id.city_layout:
                    showCityPicker();
                    break;


                case R.id.right_text:
                    if (changedFields.isEmpty()) { // 用户没重新编辑信息
                        finish();
                        return;
                    }

                    changedFields.put("userId", user.getUserId() + ""); // 默认设置userId;
                    // The whole map is sent at once. On success onSubmitSuccess closes the screen;
                    // on failure the map is kept, so another tap resends the same edits.
                    profilePresenter.submitProfile(changedFields);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user);
        binding.setUser(new EditUserClickHandler());

        // The screen fields below are filled from this profile. Later picker edits call setters on
        // the object held in user.
        user = AppConfigManager.getInstance().getUserVo();
        binding.nickText.setText(user.getNick());
        Glide.with(this).load(user.getFace()).circleCrop().into(binding.avatarImage);
        // Region text is empty if there is no province, the province alone if there is no city,
        // and otherwise province·city; e.g. province A with city B shows A·B.
        binding.cityText.setText(user.getPro() == null ? ""
                : (user.getCity() == null ? user.getPro()
                : user.getPro() + "·" + user.getCity()));
        // A birth of 0 is treated as unset and shows nothing; otherwise the age string is built
        // from the stored timestamp.
        binding.birthText.setText(user.getBirth() == 0L ? ""
                : getString(R.string.age_desc, DateUtil.getAge(user.getBirth())));
        binding.signEdit.setText(user.getSign());

        avatarUploader = new UploadHelper(this);
        profilePresenter = new ProfilePresenter(this);

        // 监听签名编辑改变
        binding.signEdit.addTextChangedListener(new TextWatcher() {

            public CharSequence lastText;
            public int selectionStart;
            public int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text being edited; by afterTextChanged it holds the new text, which the
                // length check below reads.
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // These are read after the change, so for a typed character selectionStart sits
                // just past it.
                selectionStart = binding.signEdit.getSelectionStart();
                selectionEnd = binding.signEdit.getSelectionEnd();

                // Past 255 characters, the character before the cursor is removed, together with
                // any range up to selectionEnd. The text is then written back; setText runs this
                // watcher again on the shorter text, which is then within the limit.
                if (lastText.length() > 255) {
                    Toast.makeText(BaseApplication.getContext(), String.format("最多只能输入%d字", 255),
                            Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    binding.signEdit.setText(s);
                    binding.signEdit.setSelection(tempSelection);
                }

                // Only a non-blank signature is recorded, and it is trimmed. Clearing the field
                // leaves any earlier value in the map.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    changedFields.put("sign", s.toString().trim());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 999 is the request code passed to forResult in pickAvatarImage.
                case 999:

                    if (data != null) {
                        // Only the first path is uploaded, because the picker allows one
                        // selection. The loading shown here is hidden in onUploadFail or
                        // onAvatarUpdated.
                        List<String> paths = Matisse.obtainPathResult(data);

                        showLoading();
                        avatarUploader.upload(this, paths.get(0), 1);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBeforeUpload() {

    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {

    }

    @Override
    public void onAfterUpload() {
    }

    /**
     * Among the upload callbacks only this one has a body. It clears the loading indicator so the
     * user can pick again.
     */
    @Override
    public void onUploadFail(String msg) {
        showToast("上传头像失败，请重试");
        hideLoading();
        Logger.logError(msg);
    }

    @Override
    public void onFinish() {
    }

    /**
     * 跳转到摄像图库选择头像
     */
    public final void pickAvatarImage() {
        // Both storage permissions are requested together. The single Boolean is true only when
        // all of them are granted.
        new RxPermissions(this)
                .request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean t) {
                        if (t) {
                            SelectionCreator conf = Matisse.from(EditUserActivity.this)
                                    .choose(MimeType.ofImage());
                            // At most one image can be chosen, which is why onActivityResult takes
                            // paths.get(0).
                            conf.maxSelectable(1);
                            conf.countable(true);
                            conf.imageEngine(new GlideEngine());
                            conf.forResult(999);
                        } else {
                            showToast("未授权读取权限");
                        }
                    }
                });
    }

    @Override
    public void onAvatarUpdated(NetWordResult result) {
        hideLoading();
        // The returned data is used both as the image source shown here and as the face value sent
        // on submit.
        Glide.with(this).load(result.getData()).circleCrop().into(binding.avatarImage);

        changedFields.put("face", result.getData());
    }

    /**
     * 选择地区
     */
    public final void showCityPicker() {

        // An empty cached area string means the area data is not available, so the picker is not
        // built.
        if ("".equals(AreaDataCache.getAreaJson())) {
            showToast("获取初始化地区数据失败");
            return;
        }

        // The picker is built once and reused, so later openings keep the same lists. The date
        // picker, by contrast, is rebuilt on every call.
        if (cityPicker == null) {
            String json = AreaJsonReader.read(AreaDataCache.getAreaJson());
            ArrayList<ProvinceModel> provinceModels =
                    JsonUtils.fromJsonList(json, ProvinceModel.class);

            final ArrayList<ProvinceModel> provinces = new ArrayList<>();
            final ArrayList<ArrayList<CityModel>> cityLists = new ArrayList();//各省包含的城市集合

            provinces.addAll(provinceModels);

            // cityLists is index-aligned with provinces: entry i holds the cities of province i,
            // which the selection callback relies on.
            for (int i = 0; i < provinces.size(); i++) {

                //得到某省下面的市别
                ArrayList<CityModel> cityModelsList = provinceModels.get(i).getCityList();

                //将市级别的集合，装入cityLists中
                cityLists.add(cityModelsList);
            }

            OptionsPickerBuilder cityPickerBuilder =
                    new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            binding.cityText.setText(provinces.get(options1).getName() +
                                    (cityLists.get(options1).size() == 0 ? ""
                                            : "," + cityLists.get(options1).get(options2).getName()));
                            user.setProCode(provinces.get(options1).getCode());
                            user.setCityCode(cityLists.get(options1).size() == 0 ? 0
                                    : cityLists.get(options1).get(options2).getCode());
                            user.setPro(provinces.get(options1).getName());
                            user.setCity(cityLists.get(options1).size() == 0 ? ""
                                    : cityLists.get(options1).get(options2).getName());
                            // Only the two codes are recorded for submit, as strings. The names
                            // are set on the local user object alone.
                            changedFields.put("proCode", provinces.get(options1).getCode() + "");
                            changedFields.put("cityCode", (cityLists.get(options1).size() == 0 ? 0
                                    : cityLists.get(options1).get(options2).getCode()) + "");
                        }
                    });

            cityPickerBuilder.setLayoutRes(R.layout.pickerview_home, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView cancelText = v.findViewById(R.id.cancel_text);
                    final TextView confirmText = v.findViewById(R.id.confirm_text);

                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // These listeners read the cityPicker field, which build() has
                            // assigned before any click can reach them.
                            cityPicker.dismiss();
                        }
                    });

                    confirmText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData passes the current wheel positions to onOptionsSelect
                            // before the picker closes.
                            cityPicker.returnData();
                            cityPicker.dismiss();
                        }
                    });
                }
            });

            // Tapping outside does not close the picker; only the two custom buttons do.
            cityPickerBuilder.setOutSideCancelable(false);
            cityPicker = cityPickerBuilder.build();

            cityPicker.setPicker(provinces, cityLists);
        }
        cityPicker.show();
    }

    @Override
    public void onSubmitFail(String msg) {
        // changedFields is kept, so tapping submit again resends the same edits.
        showToast("提交失败，请重试");

        Logger.logError(msg);
    }

    @Override
    public void onSubmitSuccess(NetWordResult result) {
        // The screen closes only after the presenter reports success.
        showToast("已提交，请等待审核");
        finish();
    }

    /**
     * 设置生日
     */
    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // An unset birth of 0 starts the wheels at the epoch instant.
        calendar.setTime(new Date(user.getBirth()));

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // A date giving an age under 18 is rejected before anything changes. The confirm
                // handler has already closed the picker, so the user must open it again.
                if (DateUtil.getAge(DateUtil.toTimestamp(date)) < 18) {
                    showToast("未满18岁哦,请重新选择");
                    return;
                }

                binding.birthText.setText(getString(R.string.age_desc, DateUtil.getAge(date.getTime())));

                // Age, birth and constellation are updated on the local user only; birthTime is
                // the one field recorded for submit.
                user.setAge(DateUtil.getAge(date.getTime()));
                user.setBirth(DateUtil.toTimestamp(date));
                user.setConstellation(DateUtil.getConstellation(DateUtil.formatDate(date, "yyyy-MM-dd")));
                changedFields.put("birthTime", DateUtil.toTimestamp(date) + "");
            }
        });

        timePickerBuilder.setLayoutRes(R.layout.pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v1) {
                final TextView cancelText = v1.findViewById(R.id.cancel_text);
                final TextView confirmText = v1.findViewById(R.id.confirm_text);

                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker.dismiss();
                    }
                });

                confirmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datePicker.returnData();
                        datePicker.dismiss();
                    }
                });
            }
        });

        // The wheels open on the stored birth date, or on the epoch when it is unset.
        timePickerBuilder.setDate(calendar);

        timePickerBuilder.setOutSideCancelable(false);
        datePicker = timePickerBuilder.build();
        datePicker.show();
    }
}

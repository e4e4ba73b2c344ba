/*
 * Lets the signed-in user edit avatar, nickname, sex, birthday and signature, and saves them to
 * the server. initView fills the form from the locally stored user and wires listeners that copy
 * edits into the nickName, sex and signature fields; the birthday is read back from its TextView
 * when saving. The save button calls submitUserInfo in manual mode, while a finished avatar upload
 * calls it in auto mode with the new URL. After a successful save, refreshUserInfo fetches the
 * user again, copies the edited fields into local storage and posts a sticky UserInfoEvent. Only
 * in manual mode does it then show a toast and close the screen.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.UserInfoEvent;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.common_utils.utils.EditTextUtils;
import com.sytevio.yydj.http.model.ImageObj;
import com.sytevio.yydj.http.model.UpImageModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.pictures.SelectPictureUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.DatePickerHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import location.UserManager;

public class MeMessageActivity extends BaseActivity {

    /**
     * Mode passed after an avatar upload: the refreshed profile is stored without a toast, and the
     * screen stays open.
     */
    public static final String MODE_AUTO = "1";
    /**
     * Mode passed by the save button: a successful save ends with a toast and finish().
     */
    public static final String MODE_MANUAL = "2";

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.change_user_name)
    EditText changeUserName;
    @BindView(R.id.change_user_sex)
    RadioGroup changeUserSex;
    @BindView(R.id.change_user_birth)
    TextView changeUserBirth;
    @BindView(R.id.change_user_sign)
    EditText changeUserSign;
    @BindView(R.id.change_user_sign_num)
    TextView changeUserSignNum;
    @BindView(R.id.save)
    AppCompatButton save;
    @BindView(R.id.preview_user_icon)
    CircleImageView previewUserIcon;
    /**
     * URL returned by the latest successful upload, sent as the avatar field by submitUserInfo; it
     * is empty until an upload succeeds.
     */
    private String avatarUrl = "";
    private String nickName; //昵称
    private String sex;//性别0男 1女

    private String signature = "";
    /**
     * Stored user's id, set by fillUserInfo. While it is empty, a successful save is not followed
     * by a refresh, a toast or finish.
     */
    private String userId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_message;
    }

    @Override
    public void initPresenter() {

    }

    /***
     * 修改用户信息
     *
     * @param mode 自动或手动
     */
    private void submitUserInfo(final String mode) {
        // The checks run in order and stop at the first failure with a toast: the nickname is
        // present, the nickname has at most 10 characters (an 11-character name is rejected), a
        // sex is chosen and the birthday text is present.
        if (TextUtils.isEmpty(nickName)) {
            showShortToast("昵称不能为空");
            return;
        }
        if (nickName.length() > 10) {
            showShortToast("昵称限制长度为10个字");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            showShortToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(changeUserBirth.getText())) {
            showShortToast("请选择生日");
            return;
        }
        // All five fields go in one JSON body; the birthday comes from the TextView, not from a
        // field.
        EasyHttp.put("/autha/v3/client/info")
                .upJson("avatar", avatarUrl, "nikeName", nickName, "birthday", changeUserBirth.getText().toString(), "personalizedSignature", signature, "sex", sex)
                .execute(new SimpleCallBack<User>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("保存失败");
                    }

                    @Override
                    public void onSuccess(User user) {
                        // The returned User is not used; the profile is fetched again so local
                        // storage matches the server's copy.
                        if (!TextUtils.isEmpty(userId)) {
                            refreshUserInfo(userId, mode); //当前登录用户
                        }
                    }
                });
    }

    /***
     * 重新获取用户信息并同步到本地
     *
     * @param userId 用户ID
     * @param mode   自动或手动
     */
    private void refreshUserInfo(String userId, final String mode) {
        EasyHttp.get("/autha/v3/client/info/" + userId)
                .execute(new SimpleCallBack<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // A null body ends silently: nothing is stored, posted or shown.
                        if (user != null) {
                            LogUtils.log(new Gson().toJson(user));
                            // Only avatar, birthday, sex, nickname and signature are copied into the
                            // stored user; other fields keep their stored values.
                            User localUser = UserManager.getInstance().getUser();
                            if (localUser != null) {
                                localUser.setAvatar(user.getAvatar());
                                localUser.setBirthday(user.getBirthday());
                                localUser.setSex(user.getSex());
                                localUser.setNikeName(user.getNikeName());
                                localUser.setPersonalizedSignature(user.getPersonalizedSignature());
                                UserManager.getInstance().saveUser(localUser);
                            }
                            // The event is posted sticky so that a subscriber registering later
                            // still receives the latest avatar, nickname and signature; it is
                            // posted even when no local user was stored.
                            EventBus.getDefault().postSticky(new UserInfoEvent(user.getAvatar(), user.getNikeName(), user.getPersonalizedSignature()));
                            //上传头像后的自动保存不提示也不关闭页面
                            if (mode.equals(MODE_AUTO)) {
                                return;
                            }
                            showShortToast("修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast("获取用户信息失败");
                    }
                });
    }

    /***
     * 上传图片
     *
     * @param path
     */
    private void upLoadImage(String path) {
        // The path comes from the picker result in onClick.
        final File file = new File(path);
        // The file is sent as the multipart part "file" under its own name.
        EasyHttp.post("/autha/upload")
                .params("file", file, file.getName(), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .execute(new SimpleCallBack<UpImageModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("头像上传失败");
                    }

                    @Override
                    public void onSuccess(UpImageModel imageModel) {
                        // The new URL is kept in avatarUrl and shown in the preview at once,
                        // before the profile save completes.
                        avatarUrl = imageModel.getUrl();
                        Glide.with(MeMessageActivity.this).load(avatarUrl).placeholder(R.mipmap.comm_user_icon).into(previewUserIcon);
                        // Auto mode saves the profile straight away. If the form fails validation,
                        // for example because the nickname was cleared, only a toast appears, and
                        // avatarUrl still holds the URL for the next manual save.
                        submitUserInfo(MODE_AUTO);

                    }
                });
    }

    @Override
    public void initView() {
        // The picture selector is set up here, before the avatar row can be tapped.
        SelectPictureUtils.getInstance().init(this, this, true);
        title.setTitleText("编辑资料").setOnBackFinish(this);
        // Listeners are registered before the form is filled, so the setText calls in fillUserInfo
        // also pass through the text watchers, which store the same values again.
        setupListeners();
        fillUserInfo();
    }


    /**
     * 设置监听器
     */
    private void setupListeners() {
        //昵称输入
        changeUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is stored, so submitUserInfo validates whatever is currently in the
                // box.
                nickName = editable.toString();
            }
        });

        changeUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = radioGroup.findViewById(i);
                // Only a change made by a real touch updates sex. The setChecked call in
                // fillUserInfo also fires this listener but is skipped here, since sex was already
                // taken from the stored user.
                if (!rb.isPressed()) {
                    return;
                }
                String text = rb.getText().toString();
                // Any button whose text is not "男" maps to "1", which gives the "0"/"1" codes that
                // fillUserInfo uses as a child index.
                sex = text.equals("男") ? "0" : "1";
            }
        });

        //签名输入
        changeUserSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                signature = editable.toString();
            }
        });

        // This 15-character limit applies to the signature only; the nickname's 10-character limit
        // is enforced separately in submitUserInfo.
        EditTextUtils.setMaxLength(changeUserSign, changeUserSignNum, 15);
    }

    /***
     * 预览当前图片
     */
    private void previewAvatar() {
        // The avatar is taken from local storage rather than avatarUrl, so the preview shows what
        // the last refresh stored; with no stored user or an empty avatar, nothing opens.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        String avatars = user.getAvatar();
        if (TextUtils.isEmpty(avatars)) {
            return;
        } else {
            // The preview takes a list, so the single image is wrapped in one and opened at index
            // 0.
            ArrayList<ImageObj> imageList = new ArrayList<>();
            ImageObj avatarImage = new ImageObj();
            avatarImage.setPath(avatars);
            imageList.add(avatarImage);
            WebUtils.previewImages(this, imageList, 0);
        }
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {
        User user = UserManager.getInstance().getUser();
        // With no stored user the form stays empty and userId stays "", so a later save is not
        // followed by a refresh.
        if (user != null) {
            //设置头像
            Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.comm_user_icon).into(previewUserIcon);
            // Kept for refreshUserInfo after a successful save.
            userId = user.getId();
            //设置昵称
            nickName = user.getNikeName();
            changeUserName.setText(nickName);
            //设置性别
            sex = user.getSex();
            // sex "0" or "1" is used directly as the child index, so the radio group's first child
            // must be "男". An empty value leaves both buttons unchecked, and submit will then ask
            // for a selection.
            if (!TextUtils.isEmpty(sex)) {
                ((RadioButton) changeUserSex.getChildAt(Integer.parseInt(sex))).setChecked(true);
            }
            //设置生日
            changeUserBirth.setText(user.getBirthday());
            //签名
            signature = user.getPersonalizedSignature();
            changeUserSign.setText(signature);
        }
    }


    @OnClick({R.id.change_user_icon, R.id.save, R.id.change_user_birth, R.id.preview_user_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_user_icon: //修改图标
                SelectPictureUtils
                        .getInstance()
                        .openPictureSelected(1)
                        .setOnSelectResults(new SelectPictureUtils.OnSelectResults() {
                            @Override
                            public void onResults(LocalMedia result) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("文件名: ").append(result.getFileName());
                                sb.append("是否压缩:").append(result.isCompressed());
                                sb.append("压缩:").append(result.getCompressPath());
                                sb.append("初始路径:").append(result.getPath());
                                sb.append("绝对路径:").append(result.getRealPath());
                                sb.append("是否裁剪:").append(result.isCut());
                                sb.append("裁剪路径:").append(result.getCutPath());
                                sb.append("是否开启原图:").append(result.isOriginal());
                                sb.append("原图路径:").append(result.getOriginalPath());
                                sb.append("沙盒路径:").append(result.getSandboxPath());
                                sb.append("水印路径:").append(result.getWatermarkPath());
                                sb.append("视频缩略图:").append(result.getVideoThumbnailPath());
                                sb.append("原始宽高: ").append(result.getWidth()).append("x").append(result.getHeight());
                                sb.append("裁剪宽高: ").append(result.getCropImageWidth()).append("x").append(result.getCropImageHeight());
                                sb.append("文件大小: ").append(PictureFileUtils.formatAccurateUnitFileSize(result.getSize()));
                                sb.append("文件时长: ").append(result.getDuration());
                                // The path of the compressed copy is the one uploaded.
                                upLoadImage(result.getCompressPath());
                            }
                        });
                break;
            case R.id.preview_user_icon: //预览图片
                // Opens the preview of the stored avatar.
                previewAvatar();
                break;
            case R.id.save:
                //保存
                submitUserInfo(MODE_MANUAL);
                break;
            case R.id.change_user_birth:
                Date curDate = new Date();
                // The current time is the latest date the picker allows, so future birthdays
                // cannot be chosen; 0 is passed as the earliest.
                long maxDate = curDate.getTime();
                DatePickerHelper.show(this, changeUserBirth, "yyyy-MM-dd ", new DatePickerHelper.DateSelectCallback() {
                    @Override
                    public void onDateSelected(String showText) {
                        // The callback only logs; submitUserInfo reads the saved birthday back
                        // from changeUserBirth's text.
                        LogUtils.log(showText);
                    }
                }, false, 0, maxDate);
                break;
        }
    }

}

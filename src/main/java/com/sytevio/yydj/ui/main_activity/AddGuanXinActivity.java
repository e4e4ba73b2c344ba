/*
 * Lets the user find another account by uid or phone and send them a request under a chosen title,
 * and shows the user's own uid as a QR code. A lookup keyword comes from the "qrMsg" intent extra,
 * a scanner result, the search button, or leaving an input field. searchUserInfo fills both inputs
 * and rebuilds the device list from the response. The fields uid, phone and name are kept equal to
 * their edit texts by text watchers, and validateInput and postAddLike read only those fields.
 * Separately, a background task turns the user's uid into a QR bitmap, using the avatar as its
 * centre logo.
 */
package com.sytevio.yydj.ui.main_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.yydj.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.SearchUserInfoModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.ui.qrscan.QrScanActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DisplayUtils;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import location.UserManager;

public class AddGuanXinActivity extends BaseActivity {
    /**
     * The scan flow uses the literal 100 in startActivityForResult and onActivityResult. That
     * literal must stay equal to this value.
     */
    private static final int REQUEST_SCAN_CODE = 100;

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.add_yy_title)
    EditText addYyTitle;
    @BindView(R.id.add_input_yy_id)
    EditText addInputYyId;
    @BindView(R.id.add_yy_device)
    LinearLayout addYyDevicesContent;
    @BindView(R.id.save)
    AppCompatButton save;
    @BindView(R.id.add_input_yy_phone)
    EditText addInputYyPhone;
    @BindView(R.id.me_img)
    ImageView meImg;
    /**
     * These start empty and are overwritten by every edit through the watchers and by every
     * successful search. An empty string means "not given".
     */
    private String uid = "";
    private String phone = "";
    private String name = "";

    @Override 
    public int getLayoutId() {
        return R.layout.activity_add_guanxin;
    }

    @Override 
    public void initPresenter() {
    }

    @Override 
    public void initView() {
        this.title.setTitleText("添加关心").setOnBackFinish(this);
        if (getIntent() != null) {
            String qrMsg = getIntent().getStringExtra("qrMsg");
            // This search starts before initListener runs. The response arrives later, so its
            // setText calls still reach the watchers.
            if (!TextUtils.isEmpty(qrMsg)) {
                searchUserInfo(qrMsg);
            }
        }
        initListener();
        // Shows a single placeholder row until a search returns devices.
        this.addYyDevicesContent.removeAllViews();
        LinearLayout item0 = buildDeviceItem("暂无绑定设备");
        this.addYyDevicesContent.addView(item0);
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // This local shadows the uid field. The QR code encodes the signed-in user's own uid,
            // not the searched one.
            final String uid = user.getUid();
            // Build the user's QR code (with avatar as logo) off the main thread
            ThreadUtils.executeAsync(new ThreadUtils.BackgroundTask<Bitmap>() {
                
                @Override
                public Bitmap doInBackground() {
                    AddGuanXinActivity.this.startProgressDialog();
                    try {
                        // With no avatar, the bundled icon becomes the logo. 300 dp is about 600
                        // px at density 2.0.
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            Bitmap logo = BitmapFactory.decodeResource(AddGuanXinActivity.this.getResources(), R.mipmap.comm_user_icon);
                            return QRCodeEncoder.encodeWithLogo(uid, DisplayUtils.dp2px(AddGuanXinActivity.this, 300.0f), Color.BLACK, Color.WHITE, logo);
                        }
                        // submit().get() blocks until Glide has loaded the avatar and cropped it
                        // to a 100x100 circle. That blocking call is why this work runs off the
                        // main thread. A load failure surfaces as ExecutionException.
                        Bitmap myBitmap = Glide.with(AddGuanXinActivity.this).asBitmap().load(user.getAvatar()).apply(new RequestOptions().override(100, 100).circleCrop()).submit().get();
                        // With an avatar but an empty uid, no code is built and null is returned.
                        // onResult then sets a null bitmap, which leaves the image empty.
                        if (!TextUtils.isEmpty(uid)) {
                            Bitmap bitmap = QRCodeEncoder.encodeWithLogo(uid, DisplayUtils.dp2px(AddGuanXinActivity.this, 300.0f), Color.BLACK, Color.WHITE, myBitmap);
                            return bitmap;
                        }
                    } catch (ExecutionException | InterruptedException e) {
                        AddGuanXinActivity.this.stopProgressDialog();
                        AddGuanXinActivity.this.showShortToast("头像解析失败");
                    }
                    return null;
                }
            }, new ThreadUtils.UiCallback<Bitmap>() {
                
                @Override
                public void onResult(Bitmap b) {
                    AddGuanXinActivity.this.stopProgressDialog();
                    AddGuanXinActivity.this.meImg.setImageBitmap(b);
                }
            });
            return;
        }
        // Reached only when UserManager has no user. In that case no QR code is built.
        showShortToast("用户信息获取失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyword is taken from the "scanMsg" extra. A cancelled scan or missing data does
        // nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            searchUserInfo(data.getStringExtra("scanMsg"));
        }
    }

    @OnClick({R.id.open_yy_id_scan, R.id.add_yy_search})
    public void onClick(View view) {
        // The scanner opens only when all of these permissions are held. If any is missing, both
        // are requested together.
        String[] permissions = {"android.permission.CAMERA", PermissionsUtil.getImagePermission()};
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        int i = view.getId();
        if (i == R.id.open_yy_id_scan) {
            if (!permissionsUtil.hasPermissions(this, permissions)) {
                permissionsUtil.requestPermissions(permissions, new PermissionCallback() {
                    
                    @Override
                    public void onGranted() {
                        AddGuanXinActivity.this.startActivityForResult(QrScanActivity.class, 100);
                    }

                    
                    @Override
                    public void onShouldShowRationale(List<String> deniedPermissions) {
                    }

                    
                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        // On denial the system settings page for this app is opened instead of the
                        // scanner. The rationale callback does nothing.
                        AppSettingsHelper.openAppSettings(AddGuanXinActivity.this);
                    }
                });
            } else {
                startActivityForResult(QrScanActivity.class, 100);
            }
        } else if (i == R.id.add_yy_search) {
            // uid takes priority. For example, uid "abc" with phone "138" searches "abc". When
            // both are empty the button does nothing.
            if (!TextUtils.isEmpty(this.uid)) {
                searchUserInfo(this.uid);
            } else if (!TextUtils.isEmpty(this.phone)) {
                searchUserInfo(this.phone);
            }
        }
    }

    private void searchUserInfo(String keyword) {
        // The keyword is appended to the path as-is. For example, "abc" requests
        // "/autha/v3/client/searchInfo2/abc".
        EasyHttp.get("/autha/v3/client/searchInfo2/" + keyword).execute(new SimpleCallBack<SearchUserInfoModel>() {
            
            @Override
            public void onSuccess(SearchUserInfoModel searchUserInfoModel) {
                // A null body changes nothing on screen.
                if (searchUserInfoModel != null) {
                    AddGuanXinActivity.this.uid = searchUserInfoModel.getUid();
                    AddGuanXinActivity.this.phone = searchUserInfoModel.getPhone();
                    // These setText calls fire the text watchers, which write the same values back
                    // into uid and phone.
                    AddGuanXinActivity.this.addInputYyId.setText(AddGuanXinActivity.this.uid);
                    AddGuanXinActivity.this.addInputYyPhone.setText(AddGuanXinActivity.this.phone);
                    List<SearchUserInfoModel.Device> devices = searchUserInfoModel.getDevices();
                    // A null or empty device list produces one placeholder row.
                    if (devices == null || devices.size() <= 0) {
                        AddGuanXinActivity.this.addYyDevicesContent.removeAllViews();
                        LinearLayout item0 = AddGuanXinActivity.this.buildDeviceItem("暂无绑定设备");
                        AddGuanXinActivity.this.addYyDevicesContent.addView(item0);
                        return;
                    }
                    AddGuanXinActivity.this.addYyDevicesContent.removeAllViews();
                    // Each device gets its own row. A device without an imei gets a placeholder
                    // row, so several placeholders can appear. For example, imei "123", ptype "A"
                    // and devType "B" give "123  已绑定A(B)".
                    for (int i = 0; i < devices.size(); i++) {
                        String imeiStr = devices.get(i).getImei();
                        if (!TextUtils.isEmpty(imeiStr)) {
                            String deviceInfo = String.format(Locale.getDefault(), "%s  已绑定%s(%s)", imeiStr, devices.get(i).getPtype(), devices.get(i).getDevType());
                            LinearLayout item = AddGuanXinActivity.this.buildDeviceItem(deviceInfo);
                            AddGuanXinActivity.this.addYyDevicesContent.addView(item);
                        } else {
                            LinearLayout item2 = AddGuanXinActivity.this.buildDeviceItem("暂无绑定设备");
                            AddGuanXinActivity.this.addYyDevicesContent.addView(item2);
                        }
                    }
                }
            }

            
            @Override
            public void onError(ApiException e) {
                AddGuanXinActivity.this.showShortToast(e.getMessage());
            }
        });
    }

    /**
     * The watchers copy text into the fields after every change. The focus listeners search when
     * an input loses focus while its field holds text.
     */
    private void initListener() {
        this.addInputYyId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AddGuanXinActivity.this.uid = s.toString();
            }
        });
        this.addInputYyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AddGuanXinActivity.this.phone = s.toString();
            }
        });
        this.addYyTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AddGuanXinActivity.this.name = s.toString();
            }
        });
        this.addInputYyId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A search result rewrites both inputs. Leaving the id field can therefore also
                // replace the phone input, and the reverse holds for the phone field.
                if (!hasFocus && !TextUtils.isEmpty(AddGuanXinActivity.this.uid)) {
                    AddGuanXinActivity.this.searchUserInfo(AddGuanXinActivity.this.uid);
                }
            }
        });
        this.addInputYyPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(AddGuanXinActivity.this.phone)) {
                    AddGuanXinActivity.this.searchUserInfo(AddGuanXinActivity.this.phone);
                }
            }
        });
        this.save.setOnClickListener(new NoDoubleClickListener() {
            
            @Override
            protected void onNoDoubleClick(View v) {
                if (!AddGuanXinActivity.this.validateInput()) {
                    return;
                }
                AddGuanXinActivity.this.postAddLike();
            }
        });
    }

    
    /**
     * At least one of uid or phone must be non-empty, and name must be non-empty. For example, uid
     * "", phone "138" and name "" fail on the second check with the title prompt.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(this.uid) && TextUtils.isEmpty(this.phone)) {
            showShortToast("输入有误，请检查");
            return false;
        } else if (TextUtils.isEmpty(this.name)) {
            showShortToast("请输入关注人称谓");
            return false;
        } else {
            return true;
        }
    }

    
    private LinearLayout buildDeviceItem(String deviceInfo) {
        // The container is passed only for layout parameters, since attachToRoot is false. The
        // caller adds the row itself, and the layout's first child must be a TextView for the cast
        // to succeed.
        LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_device_item, this.addYyDevicesContent, false);
        TextView deviceName = (TextView) item.getChildAt(0);
        deviceName.setText(deviceInfo);
        return item;
    }

    @OnClick({R.id.add_yy_close})
    public void onClick() {
        // Opens the search screen. This activity is not finished here.
        startActivity(SearchGuanXinActivity.class);
    }

    
    private void postAddLike() {
        // Both phone and uid are sent even if one is an empty string, because validateInput needs
        // only one of them. On success the screen closes. On error it stays open with the inputs
        // intact.
        EasyHttp.post("/autha/v3/client/addLikeAndBack").upJson("name", this.name, "phone", this.phone, "uid", this.uid).execute(new SimpleCallBack<Void>() {
            
            @Override
            public void onSuccess(Void aVoid) {
                AddGuanXinActivity.this.showShortToast("添加关心通知已发送");
                AddGuanXinActivity.this.finish();
            }

            
            @Override
            public void onError(ApiException e) {
                AddGuanXinActivity.this.showShortToast(e.getMessage());
            }
        });
    }
}

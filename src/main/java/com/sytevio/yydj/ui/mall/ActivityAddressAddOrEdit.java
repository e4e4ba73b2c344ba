/*
 * Lets the user create a new shipping address or edit an existing one, depending on whether an
 * AddressModel arrived in the launching intent under "addressModel". initPresenter decides the
 * mode and wires the title bar's right text to onSave, and initView fills the form in edit mode.
 * onSave validates the form and then sends an add or an update request. On success it posts
 * "updateAddress" on RxBus, which the address list screen listens for so it can reload, and then
 * closes this screen. The area picker popup writes the three area ids that validation and both
 * requests read.
 */
package com.sytevio.yydj.ui.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AddressModel;
import com.sytevio.yydj.http.model.AreaModel;
import com.sytevio.yydj.ui.popup.BottomAreaPopup;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.StatusBarUtil;
import com.jaydenxiao.common.commonutils.StringUtil;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ActivityAddressAddOrEdit extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * The address being edited; null in add mode.
     */
    private AddressModel addressModel;
    private boolean isNewAddress;
    /**
     * The three area ids use 0 to mean "not chosen". validateInput rejects the form while any of
     * them is still 0, so a new address cannot be saved until the picker has returned a choice.
     */
    private long areaId1 = 0;
    private long areaId2 = 0;
    private long areaId3 = 0;
    /**
     * Created on first use and reused each time the picker is opened again.
     */
    private BottomAreaPopup areaPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add_edit;
    }

    @Override
    public void initPresenter() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        // Gives the spacer view the exact status bar height so the layout below it starts under
        // the system bar.
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this)));
        Intent intent = getIntent();
        addressModel = (AddressModel) intent.getSerializableExtra("addressModel");
        // The mode is fixed here once. initView and onSave both depend on it, so this must run
        // before them.
        isNewAddress = addressModel == null;
        title.setTitleText(isNewAddress ? "新增地址" : "编辑地址").setRightTitle("保存").setOnRightTextListener(this::onSave).setOnBackFinish(this);
    }

    /**
     * A validation error stops the save, and its toast has already been shown. In edit mode the
     * update is keyed by the loaded model's addId.
     */
    private void onSave(View v) {
        if (!validateInput()) {
            return;
        }
        if (isNewAddress) {
            addAddress();
        } else {
            updateAddress(addressModel.getAddId());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // In add mode the form stays empty and the area ids stay 0.
        if (!isNewAddress) {
            et_name.setText(addressModel.getName());
            et_mobile.setText(addressModel.getMobile());
            et_address.setText(addressModel.getAddress());
            // The area text joins the three titles with single spaces; titles A, B and C show as
            // "A B C", the same format onAreaSelected writes.
            tv_area.setText(addressModel.getAreaTitle1() + " " + addressModel.getAreaTitle2() + " " + addressModel.getAreaTitle3());
            // Copying the ids means an edit saved without reopening the picker resends the
            // original area.
            areaId1 = addressModel.getAreaId1();
            areaId2 = addressModel.getAreaId2();
            areaId3 = addressModel.getAreaId3();
        }
    }

    @OnClick({R.id.iv_area, R.id.tv_area})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_area || id == R.id.tv_area) {
            showAreaPopup();
        }
    }

    public void addAddress() {
        String name = et_name.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        // Sends the trimmed form values, with the area ids converted to strings. On error it only
        // shows the server message as a toast and leaves the form open for another attempt.
        EasyHttp.post("/autha/memberAddress/add")
                .upJson(
                        "name", name,
                        "mobile", mobile,
                        "areaId1", String.valueOf(areaId1),
                        "areaId2", String.valueOf(areaId2),
                        "areaId3", String.valueOf(areaId3),
                        "address", address
                )
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void model) {
                        // The event name must match the one ActivityAddressManager subscribes to;
                        // otherwise the list would not refresh after this screen closes.
                        RxBus.getInstance().post("updateAddress", "");
                        onBackPressed();
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, so the user sees one
     * toast at a time. Text is trimmed first, so a name made only of spaces counts as empty.
     */
    public boolean validateInput() {
        String name = et_name.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String address = et_address.getText().toString().trim();

        if (StringUtil.isEmpty(name)) {
            showShortToast("请输入收货人姓名");
            return false;
        }
        if (StringUtil.isEmpty(mobile)) {
            showShortToast("请输入收货人手机号");
            return false;
        }
        if (StringUtil.isEmpty(address)) {
            showShortToast("请输入详细地址");
            return false;
        }
        if (areaId1 == 0 || areaId2 == 0 || areaId3 == 0) {
            showShortToast("请选择省市区");
            return false;
        }
        return true;
    }

    public void showAreaPopup() {
        if (areaPopup == null) {
            areaPopup = new BottomAreaPopup(this,
                    this::onAreaSelected);
        }

        // Drag is disabled, and the popup closes on an outside tap or a back press.
        new XPopup.Builder(this)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .autoDismiss(true)
                .asCustom(areaPopup)
                .show();
    }

    /**
     * Called by the popup with the chosen province, city and district. It replaces the shown text
     * and all three ids together so they stay consistent.
     */
    private void onAreaSelected(AreaModel province, AreaModel city, AreaModel district) {
        tv_area.setText(province.getExtName() + " " + city.getExtName() + " " + district.getExtName());
        areaId1 = province.getId();
        areaId2 = city.getId();
        areaId3 = district.getId();
    }

    /**
     * Same body as addAddress plus addId, sent as a PUT. Success fires the same refresh event and
     * closes the screen.
     */
    public void updateAddress(long addId) {
        String name = et_name.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        EasyHttp.put("/autha/memberAddress/update")
                .upJson(
                        "addId", String.valueOf(addId),
                        "name", name,
                        "mobile", mobile,
                        "areaId1", String.valueOf(areaId1),
                        "areaId2", String.valueOf(areaId2),
                        "areaId3", String.valueOf(areaId3),
                        "address", address
                )
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void model) {
                        RxBus.getInstance().post("updateAddress", "");
                        onBackPressed();
                    }
                });
    }
}

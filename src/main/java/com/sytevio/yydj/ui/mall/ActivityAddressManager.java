/*
 * Shows the member's saved addresses and lets the user pick, edit, delete or mark one as default.
 * initView builds the list, subscribes to the "updateAddress" event and makes the first load. A
 * successful delete, default change, or edit saved in ActivityAddressAddOrEdit ends by reloading
 * the whole list from the server rather than patching rows locally. Tapping a row returns that
 * address to the caller as the activity result and closes the screen.
 */
package com.sytevio.yydj.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AddressModel;
import com.sytevio.yydj.ui.adapter.AdapterAddress;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.StatusBarUtil;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class ActivityAddressManager extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AdapterAddress adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initPresenter() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        v_status_bar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this)));
        title.setTitleText("收货地址").setOnBackFinish(this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterAddress();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // Child clicks reach onItemChildClick only for the ids registered here, so a new button in
        // the row layout needs its id added too.
        adapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete, R.id.iv_default, R.id.tv_default);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Fired by the editor after a successful add or update. The callback ignores the event
        // payload and just reloads.
        mRxManager.on("updateAddress", this::onAddressUpdated);

        loadAddresses();
    }

    @OnClick({R.id.tv_add_address})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add_address) {
            // Opens the editor without an extra, which puts it in add mode.
            startActivity(new Intent(this, ActivityAddressAddOrEdit.class));
        }
    }

    private void loadAddresses() {
        EasyHttp.get("/autha/memberAddress/list")
                .execute(new SimpleCallBack<List<AddressModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<AddressModel> models) {
                        // With no addresses, the adapter gets the empty placeholder and its
                        // existing rows are cleared, so a list that just lost its last entry also
                        // ends up empty. Otherwise setNewInstance replaces the data with the
                        // returned list.
                        if (models.isEmpty()) {
                            View emptyView = LayoutInflater.from(ActivityAddressManager.this).inflate(R.layout.app_empty_address_list, null, false);
                            adapter.setEmptyView(emptyView);
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setNewInstance(models);
                        }
                    }
                });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The result extra uses the same "addressModel" key the editor reads, and RESULT_OK tells
        // the caller an address was chosen.
        AddressModel item = (AddressModel) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("addressModel", item);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AddressModel item = (AddressModel) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_edit) {
            openEditor(item);
        } else if (id == R.id.tv_delete) {
            showDeleteDialog(item.getAddId());
        } else if (id == R.id.iv_default || id == R.id.tv_default) {
            // An address whose isDefault is 1 is already the default, so tapping its default
            // control sends no request.
            if (item.getIsDefault() == 1) {
                return;
            }
            setDefaultAddress(item.getAddId());
        }
    }

    private void onAddressUpdated(String s) {
        loadAddresses();
    }

    /**
     * Passing the model under "addressModel" puts the editor into edit mode.
     */
    public void openEditor(AddressModel addressModel) {
        Intent intent = new Intent(this, ActivityAddressAddOrEdit.class);
        intent.putExtra("addressModel", addressModel);
        startActivity(intent);
    }

    /**
     * Deletion happens only after the confirm button is pressed; cancel has no listener and does
     * nothing.
     */
    public void showDeleteDialog(long addId) {
        new XPopup.Builder(this)
                .autoDismiss(true)
                .asConfirm("", "确定要删除该地址？",
                        "取消", "确定",
                        () -> onDeleteConfirmed(addId), null, false, R.layout.dialog_confirm)
                .show();
    }

    private void onDeleteConfirmed(long addId) {
        deleteAddress(addId);
    }

    /**
     * The id is appended to the path, so addId 42 gives "/autha/memberAddress/delete/42". On
     * success the list is reloaded; on failure the server message is toasted and the list stays as
     * it was.
     */
    public void deleteAddress(long addId) {
        EasyHttp.delete("/autha/memberAddress/delete/" + addId)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void model) {
                        loadAddresses();
                    }
                });
    }

    /**
     * Reloads after success so every row shows the default flag as the server now reports it.
     */
    public void setDefaultAddress(long addId) {
        EasyHttp.put("/autha/memberAddress/setDefault/" + addId)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void model) {
                        loadAddresses();
                    }
                });
    }
}

/*
 * Shows a bottom sheet with an order's delivery details: express name, express code, a recipient
 * line and the list of tracking entries. onCreate binds views and handlers in initViews, then
 * bindData fills them from the OrderDetailModel given to the constructor. A copy button puts the
 * express code on the clipboard, and the close icon dismisses the sheet.
 */
package com.sytevio.yydj.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.ClipboardUtils;
import com.sytevio.yydj.http.model.OrderDetailModel;
import com.sytevio.yydj.ui.adapter.AdapterExpressList;
import com.jaydenxiao.common.commonutils.FormatUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ExpressListPopup extends BottomPopupView {

    private ImageView closeIcon;
    private TextView expressNameText;
    private TextView expressCodeText;
    private TextView addressText;
    private RecyclerView recyclerView;
    private AdapterExpressList adapter;
    private OrderDetailModel model;
    private TextView copyText;

    public ExpressListPopup(@NonNull Context context, OrderDetailModel model) {
        super(context);
        this.model = model;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_express_list;
    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet to 70% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        // bindData must follow initViews, since it writes to the views and the adapter created
        // there.
        bindData();
    }

    private void initViews() {
        closeIcon = findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this::onCloseClick);
        expressNameText = findViewById(R.id.tv_express_name);
        expressCodeText = findViewById(R.id.tv_express_code);
        addressText = findViewById(R.id.tv_address);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterExpressList();
        recyclerView.setAdapter(adapter);
        copyText = findViewById(R.id.tv_copy);
        copyText.setOnClickListener(this::copyExpressCode);
    }

    @SuppressLint("SetTextI18n")
    private void bindData() {
        expressNameText.setText(model.getExpressName());
        expressCodeText.setText(model.getExpressCode());
        // The address fields are read from model.getOrder(), so the model must carry an order.
        String mobile = FormatUtils.formatMobile(model.getOrder().getAddMobile());
        // Joins recipient name, formatted mobile, and area plus street with full-width commas,
        // e.g. name，mobile，areaStreet.
        String address = model.getOrder().getAddName() + "，" + mobile + "，" + model.getOrder().getAreaTitleFormat() + model.getOrder().getAddAddress();
        addressText.setText(address);
        adapter.setNewInstance(model.getExpress());
        // isEmpty is called on getExpress(), so it must return a list. When the list is empty, a
        // placeholder layout becomes the adapter's empty view.
        if (model.getExpress().isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View emptyView = inflater.inflate(R.layout.app_empty_express_list, null, false);
            adapter.setEmptyView(emptyView);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void copyExpressCode(View view) {
        // Copies the express code shown in the popup.
        ClipboardUtils.copyToClipboard(getContext(), model.getExpressCode());
        // Confirms the copy with a toast.
        ToastUtils2.show("复制成功");
    }
}

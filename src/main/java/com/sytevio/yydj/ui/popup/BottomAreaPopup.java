/*
 * Bottom sheet for picking a three-level area, one tab per level. It first loads the top level
 * with parent id 0. Tapping an item stores it, clears any deeper levels, moves tabIndex forward
 * and loads the children of the tapped item. A tap on the third tab reports all three levels and
 * dismisses. Tab clicks re-fetch that level and reselect its stored item. refreshTabs redraws
 * labels, indicator, bold and colour from tabIndex and the stored levels. loadSeq lets only the
 * newest request's reply fill the list.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AreaModel;
import com.sytevio.yydj.ui.adapter.AreaAdapter;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class BottomAreaPopup extends BottomPopupView {

    private ImageView ivClose;

    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;

    private RecyclerView recyclerView;
    private AreaAdapter adapter;
    /**
     * Active tab, 0, 1 or 2. It decides which stored level an item tap fills and which tab is
     * highlighted.
     */
    private int tabIndex = 0;
    /**
     * Count of requests issued so far. Each request captures its own number and compares it on
     * reply.
     */
    private int loadSeq = 0;
    private AreaModel areaProvince;
    private AreaModel areaCity;
    private AreaModel areaThird;

    private OnAreaSelectedListener listener;

    public BottomAreaPopup(@NonNull Context context, OnAreaSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.adapter = new AreaAdapter();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_bottom_area;
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 70% of the screen height, e.g. 2000 gives 1400.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvTab1 = findViewById(R.id.tv_tab_area1);
        tvTab2 = findViewById(R.id.tv_tab_area2);
        tvTab3 = findViewById(R.id.tv_tab_area3);

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onCloseClick);
        tvTab1.setOnClickListener(this::onTab1Click);
        tvTab2.setOnClickListener(this::onTab2Click);
        tvTab3.setOnClickListener(this::onTab3Click);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onAreaItemClick);

        loadAreas(0);

    }

    /**
     * pid is the parent area id, and 0 loads the top level.
     */
    private void loadAreas(int pid) {
        // Each response replaces the whole list. Only the response to the latest request is shown.
        final int seq = ++loadSeq;
        EasyHttp.get("/autha/area/list/" + pid)
                .execute(new SimpleCallBack<List<AreaModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors only show a toast, and the list keeps whatever it showed before.
                        ToastUtils2.showLong(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<AreaModel> t) {
                        // Example: two quick tab clicks issue requests 1 and 2. If reply 1 arrives
                        // last, it is dropped because loadSeq is now 2. A null reply also leaves
                        // the list unchanged.
                        if (t == null || seq != loadSeq)
                            return;
                        adapter.setNewInstance(t);
                    }
                });
    }

    private void refreshTabs() {
        if (areaProvince != null)
            tvTab1.setText(areaProvince.getExtName());
        if (areaCity != null)
            tvTab2.setText(areaCity.getExtName());
        if (areaThird != null)
            tvTab3.setText(areaThird.getExtName());
        // The indicator drawable is fetched on each refresh and set only under the active tab's
        // text.
        Drawable drawable = getContext()
                .getResources()
                .getDrawable(R.drawable.layer_tab_indicator);
        tvTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                tabIndex == 0 ? drawable : null);
        tvTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                tabIndex == 1 ? drawable : null);
        tvTab3.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                tabIndex == 2 ? drawable : null);
        tvTab1.getPaint().setFakeBoldText(tabIndex == 0);
        tvTab2.getPaint().setFakeBoldText(tabIndex == 1);
        tvTab3.getPaint().setFakeBoldText(tabIndex == 2);
        tvTab1.setTextColor(Color.parseColor(tabIndex == 0 ? "#1D7DEE" : "#000000"));
        tvTab2.setTextColor(Color.parseColor(tabIndex == 1 ? "#1D7DEE" : "#000000"));
        tvTab3.setTextColor(Color.parseColor(tabIndex == 2 ? "#1D7DEE" : "#000000"));

        // Visibility follows how many levels are chosen, and the first empty visible tab shows the
        // placeholder. Example: with only a province chosen, tab 2 shows "请选择" and tab 3 is
        // hidden.
        if (areaProvince != null && areaCity != null && areaThird != null) {
            tvTab2.setVisibility(View.VISIBLE);
            tvTab3.setVisibility(View.VISIBLE);
        } else if (areaProvince != null && areaCity != null) {
            tvTab2.setVisibility(View.VISIBLE);
            tvTab3.setVisibility(View.VISIBLE);
            tvTab3.setText("请选择");
        } else if (areaProvince != null) {
            tvTab2.setVisibility(View.VISIBLE);
            tvTab3.setVisibility(View.GONE);
            tvTab2.setText("请选择");
        } else {
            tvTab2.setVisibility(View.GONE);
            tvTab3.setVisibility(View.GONE);
            tvTab1.setText("请选择");
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onTab1Click(View view) {
        tabIndex = 0;
        // tabIndex is set before refreshTabs so that the highlight moves to the tapped tab.
        loadAreas(0);
        refreshTabs();
        // The selected id is set on the adapter while the new list is still loading.
        if (areaProvince != null)
            adapter.setSelectedId(areaProvince.getId());
    }

    private void onTab2Click(View view) {
        tabIndex = 1;
        // areaProvince must be non-null here. refreshTabs shows tab 2 only once a province is
        // chosen.
        loadAreas(areaProvince.getId());
        refreshTabs();
        if (areaCity != null)
            adapter.setSelectedId(areaCity.getId());

    }

    private void onTab3Click(View view) {
        tabIndex = 2;
        // areaCity must be non-null here, and tab 3 is visible only once a city is chosen.
        loadAreas(areaCity.getId());
        refreshTabs();
        if (areaThird != null)
            adapter.setSelectedId(areaThird.getId());
    }

    private void onAreaItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Choosing an item at a level clears every deeper level, because those levels depend on
        // the new parent.
        if (tabIndex == 0) {
            areaProvince = adapter.getItem(i);
            areaCity = null;
            areaThird = null;
            tabIndex = 1;
            loadAreas(areaProvince.getId());
        } else if (tabIndex == 1) {
            areaCity = adapter.getItem(i);
            areaThird = null;
            tabIndex = 2;
            loadAreas(areaCity.getId());
        } else if (tabIndex == 2) {
            areaThird = adapter.getItem(i);
            // On the third level with no listener, the choice is stored and the tabs refresh, but
            // the popup stays open.
            if (listener != null) {
                adapter.setSelectedId(areaThird.getId());
                dismiss();
                // dismiss() runs before the callback receives the three levels.
                listener.onAreaSelected(areaProvince,areaCity,areaThird);
            }
        }
        // Runs after every branch so that tab labels and highlight match the new state.
        refreshTabs();
    }

    /**
     * Called only from the third-level tap, when all three levels have been set.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(AreaModel areaProvince, AreaModel areaCity, AreaModel areaThird);
    }
}

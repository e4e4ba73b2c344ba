/*
 * Lets the user type a keyword, runs an AMap POI keyword search, lists the results, and returns
 * the picked item's LatLonPoint to the caller through setResult(RESULT_OK) under the "LatLonPoint"
 * extra. The search layout's callback starts a search on submit and empties the list on clear.
 * Results arrive asynchronously in onPoiSearched, which drops failures and any result belonging to
 * a query other than the latest one.
 */
package com.sytevio.yydj.ui.map;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sytevio.yydj.R;
import com.sytevio.yydj.ui.adapter.MapPoiAdapter;
import com.sytevio.yydj.view.search_guanxin_view.SearchLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;

import java.util.ArrayList;

public class SearchMapLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.search_input)
    SearchLayout searchInput;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_address;
    }

    private MapPoiAdapter adapter;

    @Override
    public void initPresenter() {

    }

    private PoiSearch poiSearch;

    /**
     * The latest query; onPoiSearched compares each result's query to it, so results for an older
     * keyword that arrive late are ignored.
     */
    private PoiSearch.Query currentQuery;

    @Override
    public void initView() {
        searchRv.setLayoutManager(new LinearLayoutManager(SearchMapLocationActivity.this));
        adapter = new MapPoiAdapter(this, searchRv, R.layout.item_search_address);
        searchRv.setAdapter(adapter);
        // Only the first page is ever requested, so load-more is marked as finished from the
        // start.
        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.nomore);
        //搜索框的监听事件
        searchInput.setCallBackListener(new SearchLayout.setSearchCallBackListener() {
            @Override
            public void clearList() {
                adapter.clear();
            }

            @Override
            public void saveData(String keyword) {
                search(keyword);
            }
        });

        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<PoiItem>() {
            @Override
            public void onItemClick(View view, int position, PoiItem poiItem) {
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                Intent intent = new Intent();
                intent.putExtra("LatLonPoint", latLonPoint);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void searchPois(String key) {
        LogUtils.logd(key);
        // Empty type and city mean no category filter and no city restriction; with page size 20
        // and page 1, at most 20 results come back.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        query.setPageSize(20);
        query.setPageNum(1);
        currentQuery = query;

        try {
            // Each search builds a new PoiSearch bound to its own query.
            poiSearch = new PoiSearch(SearchMapLocationActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void search(String keyword) {
        searchPois(keyword);
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed status or null result is logged and ignored, leaving the current list
        // unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            LogUtils.logd("poi search error: " + i);
            return;
        }
        if (currentQuery == null || !currentQuery.equals(poiResult.getQuery())) {
            return;
        }
        ArrayList<PoiItem> resultData = poiResult.getPois();
        // An empty result shows a toast and keeps whatever the list already shows.
        if (resultData.size() == 0) {
            showShortToast("换个地点试试吧");
            return;
        }
        adapter.setData(resultData);
    }
}

/*
 * Shows AMap POI search results in a list, writing each item's title into search_result_tv.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class MapPoiAdapter extends EasyRVAdapter<PoiItem> {

    public MapPoiAdapter(Context context, RecyclerView recyclerView, int... layoutRes) {
        super(context, recyclerView, layoutRes);

    }

    @Override
    protected void onBindData(EasyRVHolder easyRVHolder, int position, PoiItem poiItem) {
        // Each bound POI is logged through LogUtils; only its title is displayed.
        LogUtils.logd(poiItem.toString());
        easyRVHolder.setText(R.id.search_result_tv, poiItem.getTitle());
    }
}

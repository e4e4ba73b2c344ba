package com.sytevio.yydj.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.t_2;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

/**
 * Lists map search results. Each row shows only the PoiItem title in search_result_tv.
 */
public class MapPoiAdapter extends EasyRVAdapter<PoiItem> {

    public MapPoiAdapter(Context context, RecyclerView recyclerView, int... layoutRes) {
        super(context, recyclerView, layoutRes);

    }

    @Override
    protected void w(EasyRVHolder easyRVHolder, int position, PoiItem poiItem) {
        t_2.b(poiItem.toString());
        easyRVHolder.k(R.id.search_result_tv, poiItem.getTitle());
    }
}

/*
 * Fills a RecyclerView list of ShuaiDao_XinFangModel records with a creation date, a creation time
 * and an address line, and reports taps on the address or on the get-address control to an
 * AddressClickListener. When a record has no address text but has both coordinates, onBindData
 * asks AMap's GeocodeSearch for the address and writes the async answer into that row's text view.
 * With no address and a missing coordinate, the row shows the get-address control instead. Taps
 * are ignored until setListener has supplied a listener.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ShuaiDao_XinFangModel;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class ShuaiDaoAdapter extends EasyRVAdapter<ShuaiDao_XinFangModel> {
    public interface AddressClickListener {
        void onAddressClick(int position, ShuaiDao_XinFangModel model);

        void onGetAddressClick(int position, ShuaiDao_XinFangModel model);
    }

    private AddressClickListener listener;

    private GeocodeSearch geocodeSearch;

    public ShuaiDaoAdapter(Context context, RecyclerView recyclerView, int... layoutIds) {
        super(context, recyclerView, layoutIds);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, ShuaiDao_XinFangModel item) {
        // createTime must contain a space: the part before the first space goes to time1 and the
        // part after it goes to time2, so a value shaped "<date> <time>" fills both fields, while
        // a value with no space makes index 1 fail.
        holder.setText(R.id.item_data_detail_time1, item.getCreateTime().split(" ")[0]);
        holder.setText(R.id.item_data_detail_time2, item.getCreateTime().split(" ")[1]);
        final TextView addressText = (TextView) holder.getView(R.id.item_data_detail_address);
        LinearLayout addressGroup = (LinearLayout) holder.getView(R.id.address_group);
        LinearLayout getAddressGroup = (LinearLayout) holder.getView(R.id.get_address_group);
        // There are three cases: a stored address is shown directly; no address plus a missing
        // coordinate shows the get-address group; no address with both coordinates shows the
        // address group and fills it by reverse geocoding.
        if (TextUtils.isEmpty(item.getAddress())) {
            if (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())) {
                addressGroup.setVisibility(View.GONE);
                getAddressGroup.setVisibility(View.VISIBLE);
            } else {
                addressGroup.setVisibility(View.VISIBLE);
                getAddressGroup.setVisibility(View.GONE);
                GeocodeSearch search = null;
                try {
                    search = new GeocodeSearch(mContext);
                } catch (AMapException exception) {
                    ToastUtils.showShort("获取位置信息失败");
                }
                if (search != null) {
                    // Each lookup has its own search object, and its listener is set before the
                    // query starts, so the async result is written into this row's addressText.
                    search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            if (i == 1000) {// i=1000代表得到了结果
                                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                addressText.setText(address);
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                    //通过经纬度来得到省市县地址
                    //latLonPoint代表经纬度的结果，
                    //1000代表以经纬度查询地点名称所涉及到的半径范围，
                    //最后一个GeocodeSearch.AMAP表示使用的是高德坐标系
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude())), 1000, GeocodeSearch.AMAP);
                    search.getFromLocationAsyn(query);//开始搜索
                }
            }
        } else {
            addressGroup.setVisibility(View.VISIBLE);
            getAddressGroup.setVisibility(View.GONE);
            addressText.setText(item.getAddress());
        }
        // Click handlers are attached on every bind, so they capture this bind's position and item
        // and replace those left by any earlier row that used this holder.
        holder.getView(R.id.address_group).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null)
                    listener.onAddressClick(position, item);
            }
        });
        holder.getView(R.id.get_address).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null)
                    listener.onGetAddressClick(position, item);
            }
        });
    }

    public void setListener(AddressClickListener listener) {
        this.listener = listener;
    }
}

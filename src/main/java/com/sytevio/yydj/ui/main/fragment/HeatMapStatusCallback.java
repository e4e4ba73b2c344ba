/*
 * Handles the location-status reply for the "定位" tab. A status of exactly "1" opens
 * HeatMapActivity for the listener's user, and any other status shows a toast that location is
 * closed to you. A request error shows its message as a toast.
 */
package com.sytevio.yydj.ui.main.fragment;

import com.sytevio.yydj.http.model.LocationStatusModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

// 判断亲人是否启用定位，若启用则打开热力图页面，否则提示
class HeatMapStatusCallback extends SimpleCallBack<LocationStatusModel> {
        final FunTabItemClickListener listener;

        HeatMapStatusCallback(FunTabItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(LocationStatusModel locationStatusModel) {
            // The status is compared as text, so a null status throws here instead of showing the
            // toast.
            if (locationStatusModel.getLocationStatus().equals("1")) {
                FragmentHealth.ItemHealthDataView.openMapPage(this.listener.healthView, "HeatMapActivity", this.listener.userId);
            } else {
                this.listener.healthView.fragment.showToast("该用户已对您关闭定位，您无法查看信息");
            }

        }

        @Override
        public void onError(ApiException e) {
            this.listener.healthView.fragment.showToast(e.getMessage());
        }
    }

/*
 * Handles the result of a data-reset request started from a RemoveClickListener, reaching the
 * fragment through its initializer and listener. On failure it asks the user to refresh and retry.
 * On success it returns the fragment to its first tab, selects adapter position 0, marks the
 * fragment as having data and reloads.
 */
package com.sytevio.yydj.ui.main.fragment;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

class ResetDataCallback extends SimpleCallBack<Void> {
        final RemoveClickListener removeListener;

        ResetDataCallback(RemoveClickListener removeListener) {
            this.removeListener = removeListener;
        }

        @Override
        public void onError(ApiException e) {
            this.removeListener.initializer.listener.fragment.showToast("失败了，请刷新重试！");
        }

        @Override
        public void onSuccess(Void aVoid) {
            // The tab index and the adapter selection are both set to 0 so they agree before
            // refreshData runs.
            FragmentHealth.setTabIndex(this.removeListener.initializer.listener.fragment, 0);
            FragmentHealth.getAdapter(this.removeListener.initializer.listener.fragment).setSelectedPosition(0);
            FragmentHealth.setHasData(this.removeListener.initializer.listener.fragment, true);
            FragmentHealth.refreshData(this.removeListener.initializer.listener.fragment);
        }
    }

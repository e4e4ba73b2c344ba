package com.sytevio.yydj.ui.main.fragment;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Collections;

/**
 * Applies a successful sort change to the local list. It moves the clicked row to targetPosition
 * without reloading.
 */
class MoveToTopCallBack extends SimpleCallBack<Void> {
    final TopClickListener topListener;
    final int targetPosition;

    MoveToTopCallBack(TopClickListener topListener, int targetPosition) {
        this.topListener = topListener;
        this.targetPosition = targetPosition;
    }


    @Override
    public void onSuccess(Void t) {
        // The backing list must change before notifying the adapter. This is a swap, so moving row
        // 4 to 1 sends the old row-1 entry to row 4.
        Collections.swap(
                FragmentHealth.getRelationAdapter(topListener.initializer.listener.fragment).getData(),
                topListener.initializer.position, targetPosition
        );
        FragmentHealth.getRelationAdapter(topListener.initializer.listener.fragment)
                .notifyItemMoved(topListener.initializer.position, targetPosition);
        FragmentHealth.getRelationAdapter(topListener.initializer.listener.fragment).setSelectedPosition(1);
        FragmentHealth.setRefreshState(topListener.initializer.listener.fragment, 1);
    }

    /**
     * A failed request leaves the list and adapter untouched.
     */
    @Override
    public void onError(ApiException e) {

    }
}

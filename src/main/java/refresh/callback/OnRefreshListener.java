package refresh.callback;

import androidx.annotation.NonNull;

import t2.RefreshLayout;

/**
 * 刷新监听
 */

public interface OnRefreshListener {
    /**
     * 刷新触发时回调
     * @param refreshlayout 刷新布局
     */
    void onRefresh(@NonNull RefreshLayout refreshlayout);
}

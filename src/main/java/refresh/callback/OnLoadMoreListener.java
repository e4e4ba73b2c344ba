package refresh.callback;

import androidx.annotation.NonNull;

import t2.RefreshLayout;

/**
 * 加载更多监听
 */

public interface OnLoadMoreListener {
    /**
     * Called with the layout that triggered loading, which is non-null by contract.
     */
    void onLoadMore(@NonNull RefreshLayout refreshlayout);
}

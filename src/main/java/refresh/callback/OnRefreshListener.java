package refresh.callback;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新监听
 */

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    /**
     * 刷新触发时回调
     * @param refreshlayout 刷新布局
     */
    void onRefresh(@NonNull RefreshLayout refreshlayout);
}

package refresh.callback;

/**
 * 刷新和加载更多监听: the app-side name of SmartRefreshLayout's OnRefreshLoadMoreListener, joined
 * to it through the two copies it extends.
 */
public interface RefreshActionListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}

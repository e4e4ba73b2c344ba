/*
 * Combines the refresh library's multi-purpose listener, its refresh-and-load-more listener and
 * this package's StateChangeListener into one type, then re-declares the header and footer
 * progress callbacks. One implementation thus receives drag, release, animation-start and finish
 * events for both ends, along with refresh, load-more and state-change calls.
 */
package refresh.callback;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * 刷新回调接口
 */
@SuppressWarnings({"UnusedReturnValue", "unused"})
public interface RefreshCallbacks extends
        com.scwang.smart.refresh.layout.listener.OnMultiListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, StateChangeListener {

    //<editor-fold desc="Header">
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);//</editor-fold>

    //<editor-fold desc="Footer">
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    // Mirrors onHeaderReleased for the footer, taking footerHeight where the header version takes
    // headerHeight.
    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);//</editor-fold>

}

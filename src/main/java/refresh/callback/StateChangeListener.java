package refresh.callback;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新控件状态改变监听
 */
public interface StateChangeListener extends com.scwang.smart.refresh.layout.listener.OnStateChangedListener {
    /**
     * 状态发生改变时触发回调
     * @param refreshLayout 刷新布局
     * @param oldState 旧刷新状态
     * @param newState 新刷新状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}

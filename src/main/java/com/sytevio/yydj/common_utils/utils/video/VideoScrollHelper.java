/*
 * Watches a RecyclerView's scroll state and, while a fling is settling, sends the list a synthetic
 * cancel touch event once scroll updates pause for 20 ms. attach registers the listener,
 * onScrolled reschedules the reset on a Handler tied to the thread that created the helper, and
 * release removes both so no pending callback or listener remains.
 */
package com.sytevio.yydj.common_utils.utils.video;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VideoScrollHelper {

    private RecyclerView recyclerView;
    //当前滚动状态，-1 表示未知
    private int scrollState = -1;
    private Handler handler = new Handler();
    private Runnable touchResetRunnable = new Runnable() {
        @Override
        public void run() {
            if (recyclerView != null) {
                //重置滑动状态
                scrollState = -1;
                //发送取消事件，结束当前的触摸序列
                recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            }
        }
    };
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (handler == null || touchResetRunnable == null)
                return;
            //移除待执行的 touch 事件
            handler.removeCallbacks(touchResetRunnable);
            //惯性滚动时延迟重置滑动状态
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                // Each onScrolled removes and reposts the task, so it fires only 20 ms after the
                // last scroll callback of the fling.
                handler.postDelayed(touchResetRunnable, 20);
            }
        }
    };

    public void release() {
        if (handler != null && touchResetRunnable != null) {
            handler.removeCallbacks(touchResetRunnable);
            // With handler null, later onScrolled calls return early, and once scrollListener is
            // also nulled a later attach registers nothing.
            handler = null;
        }
        if (recyclerView != null && scrollListener != null) {  //解绑滑动监听器
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
            scrollListener = null;
        }
    }


    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

}

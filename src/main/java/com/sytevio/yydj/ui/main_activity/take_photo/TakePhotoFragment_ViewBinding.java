/*
 * Binds three views from a fragment's inflated layout to that fragment's fields, and clears them
 * again. The constructor looks each id up under the given root view, and unbind nulls those fields
 * and drops the target. Unbind can run only once per binding, because the cleared target makes a
 * second call throw.
 */
package com.sytevio.yydj.ui.main_activity.take_photo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TakePhotoFragment_ViewBinding implements Unbinder {
    private TakePhotoFragment target;

    @UiThread
    public TakePhotoFragment_ViewBinding(TakePhotoFragment takePhotoFragment, View view) {
        this.target = takePhotoFragment;
        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name only feeds that error message.
        takePhotoFragment.swipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        takePhotoFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.circle_fm_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        takePhotoFragment.empty_layout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TakePhotoFragment takePhotoFragment = this.target;
        if (takePhotoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        takePhotoFragment.swipeRecyclerView = null;
        takePhotoFragment.swipeRefreshLayout = null;
        takePhotoFragment.empty_layout = null;
    }
}

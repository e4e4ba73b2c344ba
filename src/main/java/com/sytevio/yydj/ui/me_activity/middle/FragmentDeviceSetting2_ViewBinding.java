/*
 * Binds FragmentDeviceSetting2's ten view fields to the views in its inflated layout, and releases
 * them on unbind. The constructor looks up each id in source with findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type, and assigns it to the fragment's
 * package-visible field. unbind nulls each field and the stored target, so a second call fails.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.OpenSettingsLine1View;

public class FragmentDeviceSetting2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings were already cleared.
     */
    private FragmentDeviceSetting2 target;

    @UiThread
    public FragmentDeviceSetting2_ViewBinding(FragmentDeviceSetting2 target, View source) {
        this.target = target;

        // Each lookup needs the id to exist in fragment_device_setting2 with this exact type; the
        // string names the field in the error message.
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
        target.xinlv = Utils.findRequiredViewAsType(source, R.id.xinlv, "field 'xinlv'", OpenSettingsLine1View.class);
        target.gaoya = Utils.findRequiredViewAsType(source, R.id.gaoya, "field 'gaoya'", OpenSettingsLine1View.class);
        target.diya = Utils.findRequiredViewAsType(source, R.id.diya, "field 'diya'", OpenSettingsLine1View.class);
        target.canqianxuetang = Utils.findRequiredViewAsType(source, R.id.canqianxuetang, "field 'canqianxuetang'", OpenSettingsLine1View.class);
        target.canhouxuetang = Utils.findRequiredViewAsType(source, R.id.canhouxuetang, "field 'canhouxuetang'", OpenSettingsLine1View.class);
        target.danguchun = Utils.findRequiredViewAsType(source, R.id.danguchun, "field 'danguchun'", OpenSettingsLine1View.class);
        target.ganyousanzhi = Utils.findRequiredViewAsType(source, R.id.ganyousanzhi, "field 'ganyousanzhi'", OpenSettingsLine1View.class);
        target.niaosuan = Utils.findRequiredViewAsType(source, R.id.niaosuan, "field 'niaosuan'", OpenSettingsLine1View.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDeviceSetting2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy, so row
        // listeners or showSettings must not run after unbind.
        target.scroll_view = null;

        target.empty_layout = null;
        target.xinlv = null;
        target.gaoya = null;
        target.diya = null;
        target.canqianxuetang = null;
        target.canhouxuetang = null;
        target.danguchun = null;
        target.ganyousanzhi = null;
        target.niaosuan = null;
    }
}

/*
 * Connects the activity's eight view fields to views looked up by id under a root view, and clears
 * them again on unbind. The first constructor uses the window's decor view as that root. The
 * second takes any view. Each lookup must find a view of the declared type, or binding fails.
 * unbind may be called only once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityJingJiLianXiRen_ViewBinding implements Unbinder {
    private ActivityJingJiLianXiRen target;

    @UiThread
    public ActivityJingJiLianXiRen_ViewBinding(ActivityJingJiLianXiRen target) {
        // The decor view is the top of the window, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityJingJiLianXiRen_ViewBinding(ActivityJingJiLianXiRen target, View source) {
        this.target = target;
        // Fails with an exception if the id is missing or the view is of another class. The quoted
        // field name is used in that exception's message.
        target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
        target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
        target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
        target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
        target.et_name3 = Utils.findRequiredViewAsType(source, R.id.et_name3, "field 'et_name3'", EditText.class);
        target.et_phone3 = Utils.findRequiredViewAsType(source, R.id.et_phone3, "field 'et_phone3'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    
    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local so the field can be nulled first. A second call then
        // finds null and throws.
        ActivityJingJiLianXiRen target = this.target;
        if (target != null) {
            this.target = null;
            // After this point the activity's view fields are null. Any listener or callback that
            // still touches them would fail.
            target.et_name1 = null;
            target.et_phone1 = null;
            target.et_name2 = null;
            target.et_phone2 = null;
            target.et_name3 = null;
            target.et_phone3 = null;
            target.title = null;
            target.tv_save = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

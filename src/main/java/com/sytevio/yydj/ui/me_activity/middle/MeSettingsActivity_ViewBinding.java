/*
 * Connects MeSettingsActivity to its inflated layout: the two-argument constructor looks up the
 * title bar and the version text into the activity's fields, then finds 23 clickable views and
 * gives each a debouncing listener. Every one of those listeners forwards to the same
 * target.onClick(v), so the activity has to tell the clicks apart by the view it receives. Each
 * clicked view is kept in its own field only so that unbind can detach its listener later. The
 * binding must be built after the activity's layout is in place, because every lookup is required
 * and fails on a missing id, and unbind may run only once.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

/**
 * Implements the ButterKnife Unbinder contract, so the owner keeps this object and calls unbind
 * when the activity's views should be released.
 */
public class MeSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; it doubles as the "still bound" flag that unbind
     * checks before clearing anything.
     */
    private MeSettingsActivity target;
    /**
     * Each of the following View fields keeps one click source alive only for unbind, which needs
     * the exact instance to remove its listener.
     */
    private View viewMeSettingsB1A1;
    private View viewMeSettingsSales;
    private View viewMeSettingsB2T0;
    private View viewMeSettingsB1T1;
    private View viewMeSettingsB1T2;
    private View viewMeSettingsB1T21;
    private View viewMeSettingsB1T4;
    private View viewMeSettingsB1T5;
    private View viewMeSettingsB1T6;
    private View viewMeSettingsB1T7;
    private View viewMeSettingsB1T8;
    private View viewMeSettingsB2T1;
    private View viewMeSettingsB2T2;
    private View viewMeSettingsB2T3;
    private View viewMeSettingsB2T4;
    private View viewMeSettingsB2T5;
    private View viewMeSettingsB2T6;
    private View viewLogOut;
    private View viewLogOff;
    private View viewBeian;
    private View viewMeSettingsLianxiren;
    private View viewMeSettingsShebeiLiebiao;
    private View viewMeSettingsYinsiShezhi;

    /**
     * Convenience entry that binds against the whole window, for the usual case where the activity
     * itself is the view owner.
     */
    @UiThread
    public MeSettingsActivity_ViewBinding(MeSettingsActivity activity) {
        // The decor view is the root of the window, so the search covers everything set by
        // setContentView; called before the content is set, the required lookups below would fail.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Assigns fields first and then wires clicks; if any lookup fails partway, the exception
     * leaves the earlier fields set and the later ones untouched.
     */
    @UiThread
    public MeSettingsActivity_ViewBinding(MeSettingsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a NormalTitleBar,
        // and the quoted text names the failing field in that exception message.
        target.meSettingsTitle = Utils.findRequiredViewAsType(source, R.id.me_settings_title, "field 'meSettingsTitle'", NormalTitleBar.class);
        // The activity reads appVersion after binding; it stays non-null until unbind clears it.
        target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
        // The "method 'onClick'" text only labels the exception if this id is missing; the view is
        // found as a plain View because only its click is needed.
        View meSettingsB1A1 = Utils.findRequiredView(source, R.id.me_settings_b1_a1, "method 'onClick'");
        this.viewMeSettingsB1A1 = meSettingsB1A1;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled on the main thread, so a quick double tap reaches onClick once.
        meSettingsB1A1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Uses the constructor parameter captured by the anonymous class rather than
                // this.target, so the listener keeps its own reference to the activity even after
                // unbind nulls the field.
                target.onClick(v);
            }
        });
        View meSettingsSales = Utils.findRequiredView(source, R.id.me_settings_sales, "method 'onClick'");
        this.viewMeSettingsSales = meSettingsSales;
        meSettingsSales.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB2T0 = Utils.findRequiredView(source, R.id.me_settings_b2_t0, "method 'onClick'");
        this.viewMeSettingsB2T0 = meSettingsB2T0;
        meSettingsB2T0.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB1T1 = Utils.findRequiredView(source, R.id.me_settings_b1_t1, "method 'onClick'");
        this.viewMeSettingsB1T1 = meSettingsB1T1;
        meSettingsB1T1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB1T2 = Utils.findRequiredView(source, R.id.me_settings_b1_t2, "method 'onClick'");
        this.viewMeSettingsB1T2 = meSettingsB1T2;
        meSettingsB1T2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout id me_settings_b1_t2_1 maps to the field viewMeSettingsB1T21; a new click
        // source needs the same three steps: find, store in a field, attach a listener, plus a
        // matching pair of lines in unbind.
        View meSettingsB1T21 = Utils.findRequiredView(source, R.id.me_settings_b1_t2_1, "method 'onClick'");
        this.viewMeSettingsB1T21 = meSettingsB1T21;
        meSettingsB1T21.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB1T4 = Utils.findRequiredView(source, R.id.me_settings_b1_t4, "method 'onClick'");
        this.viewMeSettingsB1T4 = meSettingsB1T4;
        meSettingsB1T4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB1T5 = Utils.findRequiredView(source, R.id.me_settings_b1_t5, "method 'onClick'");
        this.viewMeSettingsB1T5 = meSettingsB1T5;
        meSettingsB1T5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB1T6 = Utils.findRequiredView(source, R.id.me_settings_b1_t6, "method 'onClick'");
        this.viewMeSettingsB1T6 = meSettingsB1T6;
        meSettingsB1T6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB1T7 = Utils.findRequiredView(source, R.id.me_settings_b1_t7, "method 'onClick'");
        this.viewMeSettingsB1T7 = meSettingsB1T7;
        meSettingsB1T7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB1T8 = Utils.findRequiredView(source, R.id.me_settings_b1_t8, "method 'onClick'");
        this.viewMeSettingsB1T8 = meSettingsB1T8;
        meSettingsB1T8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB2T1 = Utils.findRequiredView(source, R.id.me_settings_b2_t1, "method 'onClick'");
        this.viewMeSettingsB2T1 = meSettingsB2T1;
        meSettingsB2T1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB2T2 = Utils.findRequiredView(source, R.id.me_settings_b2_t2, "method 'onClick'");
        this.viewMeSettingsB2T2 = meSettingsB2T2;
        meSettingsB2T2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB2T3 = Utils.findRequiredView(source, R.id.me_settings_b2_t3, "method 'onClick'");
        this.viewMeSettingsB2T3 = meSettingsB2T3;
        meSettingsB2T3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB2T4 = Utils.findRequiredView(source, R.id.me_settings_b2_t4, "method 'onClick'");
        this.viewMeSettingsB2T4 = meSettingsB2T4;
        meSettingsB2T4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB2T5 = Utils.findRequiredView(source, R.id.me_settings_b2_t5, "method 'onClick'");
        this.viewMeSettingsB2T5 = meSettingsB2T5;
        meSettingsB2T5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsB2T6 = Utils.findRequiredView(source, R.id.me_settings_b2_t6, "method 'onClick'");
        this.viewMeSettingsB2T6 = meSettingsB2T6;
        meSettingsB2T6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The log-out and log-off views use the same shared handler as the settings rows, so
        // onClick alone decides what each one does.
        View logOut = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
        this.viewLogOut = logOut;
        logOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View logOff = Utils.findRequiredView(source, R.id.log_off, "method 'onClick'");
        this.viewLogOff = logOff;
        logOff.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View beian = Utils.findRequiredView(source, R.id.beian, "method 'onClick'");
        this.viewBeian = beian;
        beian.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsLianxiren = Utils.findRequiredView(source, R.id.me_settings_lianxiren, "method 'onClick'");
        this.viewMeSettingsLianxiren = meSettingsLianxiren;
        meSettingsLianxiren.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View meSettingsShebeiLiebiao = Utils.findRequiredView(source, R.id.me_settings_shebei_liebiao, "method 'onClick'");
        this.viewMeSettingsShebeiLiebiao = meSettingsShebeiLiebiao;
        meSettingsShebeiLiebiao.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last click source; anything added after it must also be stored in a field, or unbind
        // cannot remove its listener.
        View meSettingsYinsiShezhi = Utils.findRequiredView(source, R.id.me_settings_yinsi_shezhi, "method 'onClick'");
        this.viewMeSettingsYinsiShezhi = meSettingsYinsiShezhi;
        meSettingsYinsiShezhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: clears the activity fields, then removes every listener and drops
     * the stored views, so neither side keeps the other reachable through this binding.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MeSettingsActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so the binding is marked as released even though the remaining
        // steps still use the local copy.
        this.target = null;
        // After this the activity must not touch meSettingsTitle or appVersion, since both are
        // null until a new binding is made.
        target.meSettingsTitle = null;
        target.appVersion = null;
        // Removing the listener is what actually breaks the link from the view to the activity,
        // because each listener captured the activity directly.
        this.viewMeSettingsB1A1.setOnClickListener(null);
        this.viewMeSettingsB1A1 = null;
        this.viewMeSettingsSales.setOnClickListener(null);
        this.viewMeSettingsSales = null;
        this.viewMeSettingsB2T0.setOnClickListener(null);
        this.viewMeSettingsB2T0 = null;
        this.viewMeSettingsB1T1.setOnClickListener(null);
        this.viewMeSettingsB1T1 = null;
        this.viewMeSettingsB1T2.setOnClickListener(null);
        this.viewMeSettingsB1T2 = null;
        this.viewMeSettingsB1T21.setOnClickListener(null);
        this.viewMeSettingsB1T21 = null;
        this.viewMeSettingsB1T4.setOnClickListener(null);
        this.viewMeSettingsB1T4 = null;
        this.viewMeSettingsB1T5.setOnClickListener(null);
        this.viewMeSettingsB1T5 = null;
        this.viewMeSettingsB1T6.setOnClickListener(null);
        this.viewMeSettingsB1T6 = null;
        this.viewMeSettingsB1T7.setOnClickListener(null);
        this.viewMeSettingsB1T7 = null;
        this.viewMeSettingsB1T8.setOnClickListener(null);
        this.viewMeSettingsB1T8 = null;
        this.viewMeSettingsB2T1.setOnClickListener(null);
        this.viewMeSettingsB2T1 = null;
        this.viewMeSettingsB2T2.setOnClickListener(null);
        this.viewMeSettingsB2T2 = null;
        this.viewMeSettingsB2T3.setOnClickListener(null);
        this.viewMeSettingsB2T3 = null;
        this.viewMeSettingsB2T4.setOnClickListener(null);
        this.viewMeSettingsB2T4 = null;
        this.viewMeSettingsB2T5.setOnClickListener(null);
        this.viewMeSettingsB2T5 = null;
        this.viewMeSettingsB2T6.setOnClickListener(null);
        this.viewMeSettingsB2T6 = null;
        this.viewLogOut.setOnClickListener(null);
        this.viewLogOut = null;
        this.viewLogOff.setOnClickListener(null);
        this.viewLogOff = null;
        this.viewBeian.setOnClickListener(null);
        this.viewBeian = null;
        this.viewMeSettingsLianxiren.setOnClickListener(null);
        this.viewMeSettingsLianxiren = null;
        this.viewMeSettingsShebeiLiebiao.setOnClickListener(null);
        this.viewMeSettingsShebeiLiebiao = null;
        this.viewMeSettingsYinsiShezhi.setOnClickListener(null);
        // With every stored view nulled, this binding holds no views, and a new binding must be
        // created to wire the activity again.
        this.viewMeSettingsYinsiShezhi = null;
    }
}

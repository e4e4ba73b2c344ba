/*
 * Finds the tab layout and pager by id in the given view and stores them in the fragment's fields.
 * unbind clears those fields and may run only once; a second call throws IllegalStateException.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sytevio.yydj.R;

public class FragmentJianKangItem_ViewBinding implements Unbinder {
  private FragmentJianKangItem target;

  @UiThread
  public FragmentJianKangItem_ViewBinding(FragmentJianKangItem target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentJianKangItem target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind sees null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager2 = null;
  }
}

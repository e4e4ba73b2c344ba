/*
 * Connects WatchContactsActivity's title bar, list and refresh layout to their layout ids, and
 * sends clicks on the import button to the activity's no-argument onClick(). The constructor fills
 * the fields and attaches a debounced listener. unbind() nulls the fields, detaches that listener
 * and drops the activity, so the activity's callbacks that check swipeContent for null see it
 * cleared.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class WatchContactsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() throws on that.
   */
  private WatchContactsActivity target;

  /**
   * Kept only so unbind() can remove its click listener.
   */
  private View viewImportWatchContact;

  @UiThread
  public WatchContactsActivity_ViewBinding(WatchContactsActivity target) {
    // Searches the whole window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchContactsActivity_ViewBinding(final WatchContactsActivity target, View source) {
    this.target = target;

    target.watchContactsTitle = Utils.findRequiredViewAsType(source, R.id.watch_contacts_title, "field 'watchContactsTitle'", NormalTitleBar.class);
    target.watchContactsRv = Utils.findRequiredViewAsType(source, R.id.watch_contacts_rv, "field 'watchContactsRv'", RecyclerView.class);
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeContent'", SwipeRefreshLayout.class);
    viewImportWatchContact = Utils.findRequiredView(source, R.id.import_watch_contact, "method 'onClick'");
    // The debounced listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap sends one import request.
    viewImportWatchContact.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watchContactsTitle = null;
    target.watchContactsRv = null;
    target.swipeContent = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewImportWatchContact.setOnClickListener(null);
    viewImportWatchContact = null;
  }
}

/*
 * Connects the fields of NoticesSettingsActivity to views in its layout by id, and sends clicks on
 * two views to the activity's onClick(View). The constructor searches one root view, fills each
 * field and attaches debounced click listeners. unbind() undoes this: it nulls every field,
 * detaches both listeners and drops the activity. A second unbind() throws, because the target
 * reference is already null.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.NoticesSettingsView;
import com.sytevio.yydj.view.UMExpandLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class NoticesSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; null after unbind() marks the bindings as
   * cleared.
   */
  private NoticesSettingsActivity target;

  /**
   * Kept only so unbind() can remove its click listener.
   */
  private View viewTuoshouContent;

  private View viewTuoshouSave;

  @UiThread
  public NoticesSettingsActivity_ViewBinding(NoticesSettingsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticesSettingsActivity_ViewBinding(final NoticesSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
    // quoted text names the field in that error.
    target.noticesTitle = Utils.findRequiredViewAsType(source, R.id.notices_title, "field 'noticesTitle'", NormalTitleBar.class);
    target.noticesItemT1 = Utils.findRequiredViewAsType(source, R.id.notices_item_t1, "field 'noticesItemT1'", NoticesSettingsView.class);
    target.noticesItemT2 = Utils.findRequiredViewAsType(source, R.id.notices_item_t2, "field 'noticesItemT2'", NoticesSettingsView.class);
    target.noticesItemT3 = Utils.findRequiredViewAsType(source, R.id.notices_item_t3, "field 'noticesItemT3'", NoticesSettingsView.class);
    target.noticesItemT4 = Utils.findRequiredViewAsType(source, R.id.notices_item_t4, "field 'noticesItemT4'", NoticesSettingsView.class);
    target.noticesItemT5 = Utils.findRequiredViewAsType(source, R.id.notices_item_t5, "field 'noticesItemT5'", NoticesSettingsView.class);
    // These two fields do not follow the id numbering of their names: noticesItemDianZan is bound
    // to notices_item_t6 and noticesItemSOS to notices_item_t7.
    target.noticesItemDianZan = Utils.findRequiredViewAsType(source, R.id.notices_item_t6, "field 'noticesItemDianZan'", NoticesSettingsView.class);
    target.noticesItemSOS = Utils.findRequiredViewAsType(source, R.id.notices_item_t7, "field 'noticesItemSOS'", NoticesSettingsView.class);
    target.tuoshouContentIcon = Utils.findRequiredViewAsType(source, R.id.tuoshou_content_icon, "field 'tuoshouContentIcon'", ImageView.class);
    target.tuoshouSwitchcompat = Utils.findRequiredViewAsType(source, R.id.tuoshou_switchcompat, "field 'tuoshouSwitchcompat'", SwitchCompat.class);
    target.tuoshouInput = Utils.findRequiredViewAsType(source, R.id.tuoshou_input, "field 'tuoshouInput'", EditText.class);
    target.tuoshouUmexpandlayout = Utils.findRequiredViewAsType(source, R.id.tuoshou_umexpandlayout, "field 'tuoshouUmexpandlayout'", UMExpandLayout.class);
    viewTuoshouContent = Utils.findRequiredView(source, R.id.tuoshou_content, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap runs onClick once.
    viewTuoshouContent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same onClick(View), so the activity must tell them apart by the
        // passed view's id.
        target.onClick(v);
      }
    });
    viewTuoshouSave = Utils.findRequiredView(source, R.id.tuoshou_save, "method 'onClick'");
    viewTuoshouSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticesSettingsActivity target = this.target;
    // Guards against a second unbind(), since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticesTitle = null;
    target.noticesItemT1 = null;
    target.noticesItemT2 = null;
    target.noticesItemT3 = null;
    target.noticesItemT4 = null;
    target.noticesItemT5 = null;
    target.noticesItemDianZan = null;
    target.noticesItemSOS = null;
    target.tuoshouContentIcon = null;
    target.tuoshouSwitchcompat = null;
    target.tuoshouInput = null;
    target.tuoshouUmexpandlayout = null;

    // Removing the listener drops the anonymous class's reference to the old activity.
    viewTuoshouContent.setOnClickListener(null);
    viewTuoshouContent = null;
    viewTuoshouSave.setOnClickListener(null);
    viewTuoshouSave = null;
  }
}

/*
 * Connects the activity's annotated view fields to the views found by id under a given root, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind can succeed only once, because a second call finds no target and throws.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ItemDataCardViewNew;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMoreAiCardList_ViewBinding implements Unbinder {
  private ActivityMoreAiCardList target;

  @UiThread
  public ActivityMoreAiCardList_ViewBinding(ActivityMoreAiCardList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMoreAiCardList_ViewBinding(ActivityMoreAiCardList target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it; the quoted field name
    // appears in the error if the view is missing or of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.recy_zhongyi = Utils.findRequiredViewAsType(source, R.id.recy_zhongyi, "field 'recy_zhongyi'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.cardview_zhognyi1 = Utils.findRequiredViewAsType(source, R.id.cardview_zhognyi1, "field 'cardview_zhognyi1'", ItemDataCardViewNew.class);
    target.cardview_zhognyi2 = Utils.findRequiredViewAsType(source, R.id.cardview_zhognyi2, "field 'cardview_zhognyi2'", ItemDataCardViewNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMoreAiCardList target = this.target;
    // target is set to null before the fields are cleared, so this check rejects any repeat
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recy_zhongyi = null;
    target.smartRefreshLayout = null;
    target.cardview_zhognyi1 = null;
    target.cardview_zhognyi2 = null;
  }
}

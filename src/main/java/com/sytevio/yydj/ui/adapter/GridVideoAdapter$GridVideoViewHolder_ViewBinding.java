/*
 * Butter Knife binding for GridVideoViewHolder. The constructor looks up the five card views in
 * the row and assigns them to the holder's fields, and unbind nulls them again. Each lookup fails
 * if its view is missing or has the wrong type, and the quoted field name appears in that error.
 */
package com.sytevio.yydj.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class GridVideoAdapter$GridVideoViewHolder_ViewBinding implements Unbinder {

  private GridVideoAdapter.GridVideoViewHolder holder;

  @UiThread
  public GridVideoAdapter$GridVideoViewHolder_ViewBinding(GridVideoAdapter.GridVideoViewHolder holder, View source) {
    this.holder = holder;

    holder.titleImage = Utils.findRequiredViewAsType(source, R.id.circle_hot_item_image, "field 'titleImage'", ImageView.class);
    holder.userIcon = Utils.findRequiredViewAsType(source, R.id.circle_hot_item_user_icon, "field 'userIcon'", ImageView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.circle_hot_item_title, "field 'title'", TextView.class);
    holder.userName = Utils.findRequiredViewAsType(source, R.id.circle_hot_item_user_name, "field 'userName'", TextView.class);
    holder.readCount = Utils.findRequiredViewAsType(source, R.id.circle_hot_item_read_count, "field 'readCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GridVideoAdapter.GridVideoViewHolder holder = this.holder;
    // Unbind works only once: the holder reference is cleared first, so a second call throws
    // instead of silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.titleImage = null;
    holder.userIcon = null;
    holder.title = null;
    holder.userName = null;
    holder.readCount = null;
  }
}

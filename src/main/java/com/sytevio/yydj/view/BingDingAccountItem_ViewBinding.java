/*
 * Binds BingDingAccountItem's icon, name and status fields to its child views by id. The
 * single-argument constructor uses the item itself as the search root, which matches inflating
 * account_item into the item. unbind nulls the fields and may only run once.
 */
package com.sytevio.yydj.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class BingDingAccountItem_ViewBinding implements Unbinder {
	private BingDingAccountItem target;

	@UiThread
	public BingDingAccountItem_ViewBinding(BingDingAccountItem target) {
		this(target, target);
	}

	@UiThread
	public BingDingAccountItem_ViewBinding(BingDingAccountItem target, View source) {
		this.target = target;

		target.bingDingIcon = Utils.findRequiredViewAsType(source, R.id.bing_ding_icon, "field 'bingDingIcon'", ImageView.class);
		target.bingDingName = Utils.findRequiredViewAsType(source, R.id.bing_ding_name, "field 'bingDingName'", TextView.class);
		target.bingDingStatus = Utils.findRequiredViewAsType(source, R.id.bing_ding_status, "field 'bingDingStatus'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BingDingAccountItem target = this.target;
		// Throws on a second call, because the first call cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bingDingIcon = null;
		target.bingDingName = null;
		target.bingDingStatus = null;
	}
}

/*
 * Binds WebPageActivity's title bar, WebView and progress bar fields to the views with the
 * matching ids. The single-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when a view is missing or of the wrong type, naming the field in
 * its message. unbind sets the three fields back to null.
 */
package com.sytevio.yydj.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class WebPageActivity_ViewBinding implements Unbinder {
	private WebPageActivity target;

	@UiThread
	public WebPageActivity_ViewBinding(WebPageActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebPageActivity_ViewBinding(WebPageActivity target, View source) {
		this.target = target;

		target.mWebTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'mWebTitle'", NormalTitleBar.class);
		target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
		target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebPageActivity target = this.target;
		// The target is cleared after the first unbind, so a second call throws instead of
		// clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebTitle = null;
		target.mWebview = null;
		target.webProgress = null;
	}
}

package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.jaydenxiao.common.commonutils.DisplayUtils;

/**
 * Agreement dialog: a title, the agreement page (url) in a web view, accept and decline buttons.
 */
public class AgreementDialog extends DialogBuilder {
    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    public AgreementDialog builder() {
        return this;
    }

    @Override
    public AgreementDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public AgreementDialog setUrl(String url) {
        WebView web = new WebView(context);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
        FrameLayout box = new FrameLayout(context);
        box.addView(web, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(context) / 2));
        builder.setView(box);
        return this;
    }

    @Override
    public AgreementDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public AgreementDialog setPositiveButton(View.OnClickListener listener) {
        super.setPositiveButton(listener);
        return this;
    }

    @Override
    public AgreementDialog setNegativeButton(View.OnClickListener listener) {
        super.setNegativeButton(listener);
        return this;
    }
}

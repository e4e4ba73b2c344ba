package com.jaydenxiao.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets getLayoutId()'s layout, binds ButterKnife, then runs initPresenter() and initView();
 * clears its RxBus subscriptions on destroy. Offers toasts, a loading dialog and start helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public RxManager mRxManager = new RxManager();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
        initViewSave(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /** Runs after initView() with the saved state, for screens that restore from it. */
    public void initViewSave(Bundle savedInstanceState) {
    }

    public void showShortToast(String text) {
        ToastUtils2.showShort(text);
    }

    public void showLongToast(String text) {
        ToastUtils2.showLong(text);
    }

    /** Shows the loading dialog (from any thread) and returns it; null when called off the main thread. */
    public Dialog startProgressDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::startProgressDialog);
            return null;
        }
        return LoadingDialog.showDialogForLoading(this, null, true);
    }

    public void stopProgressDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) runOnUiThread(LoadingDialog::cancelDialogForLoading);
        else LoadingDialog.cancelDialogForLoading();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.cancelDialogForLoading(this);
        if (unbinder != null) unbinder.unbind();
        mRxManager.clear();
    }
}

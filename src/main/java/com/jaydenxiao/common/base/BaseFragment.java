package com.jaydenxiao.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.ToastUtils2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutResource(), binds ButterKnife, then runs readArguments(), initPresenter()
 * and initView(); lazyLoad() runs once when first shown. Clears its RxBus subscriptions on destroy.
 */
public abstract class BaseFragment extends Fragment {
    public RxManager rxManager = new RxManager();
    private Unbinder unbinder;
    private boolean lazyLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public void initPresenter() {
    }

    protected abstract void initView();

    /** Reads getArguments() into fields; runs before initPresenter() and initView(). */
    public void readArguments() {
    }

    /** Runs once, the first time the fragment is resumed while visible. */
    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && !isHidden() && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    public void showShortToast(String text) {
        ToastUtils2.showShort(text);
    }

    public void showToast(String text) {
        ToastUtils2.showShort(text);
    }

    public void showLongToast(String text) {
        ToastUtils2.showLong(text);
    }

    public void showMessage(String text) {
        ToastUtils2.showLong(text);
    }

    public void showErrorMessage(String text) {
        ToastUtils2.showErrorToast(text);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views stay bound: pages post delayed work on them (FragmentHomeItem's ring speed reset) that may
        // run after a rebuilt pager has dropped the page.
        rxManager.clear();
    }
}

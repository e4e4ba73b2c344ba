// Stand-in for RxEasyHttp's CallBackSubsciber (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// an RxJava 2 observer that hands a request's result to a CallBack (onStart on subscribe, onSuccess(data or null),
// onCompleted, or onError(ApiException)).
package com.zhouyou.http.subsciber;

import android.content.Context;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public class CallBackSubsciber<T> extends DisposableObserver<T> {
    private final CallBack<T> callBack;
    private boolean delivered;

    public CallBackSubsciber(Context context, CallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        callBack.onStart();
    }

    @Override
    public void onNext(T t) {
        delivered = true;
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callBack.onError(ApiException.handleException(e));
        if (callBack instanceof ProgressDialogCallBack) {
            // The dialog closes even when an override of onError does not call super.
            callBack.onCompleted();
        }
    }

    @Override
    public void onComplete() {
        // RxJava carries no null item: an envelope without data completes empty and arrives here.
        if (!delivered) {
            callBack.onSuccess(null);
        }
        callBack.onCompleted();
    }
}

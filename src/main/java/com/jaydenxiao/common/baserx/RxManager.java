package com.jaydenxiao.common.baserx;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds one screen's RxBus subscriptions: events arrive on the main thread, and clear() ends them all.
 */
public class RxManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Object[]> registered = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public <T> void on(String eventName, final Action1<T> action) {
        Observable<T> observable = RxBus.getInstance().register(eventName);
        registered.add(new Object[]{eventName, observable});
        subscriptions.add(observable.subscribe(new Action1<T>() {
            @Override
            public void call(final T event) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    action.call(event);
                } else {
                    MAIN.post(() -> action.call(event));
                }
            }
        }, Throwable::printStackTrace));
    }

    public <T> void subscribe(String eventName, Action1<T> action) {
        on(eventName, action);
    }

    public void post(String tag, Object event) {
        RxBus.getInstance().post(tag, event);
    }

    public void clear() {
        subscriptions.clear();
        for (Object[] r : registered) RxBus.getInstance().unregister(r[0], (Observable<?>) r[1]);
        registered.clear();
    }
}

// Stand-in for RxEasyHttp's DownloadRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// fetches a URL with OkHttp on an io thread into savePath/saveName, telling the callback on the main thread
// how far it got (at each whole percent) and the file's path at the end.
package com.zhouyou.http.request;

import android.content.Context;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private final String url;
    private String saveName;
    private String savePath;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        final File[] target = new File[1];
        return Observable.<long[]>create(emitter -> {
            try {
                HttpUrl httpUrl = EasyHttp.resolve(url);
                String name = saveName != null ? saveName : httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
                Context context = EasyHttp.getContext();
                File dir = savePath != null ? new File(savePath) : context.getCacheDir();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                target[0] = new File(dir, name);
                Call call = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(httpUrl).get().build());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new ApiException(response.code(), "HTTP " + response.code() + " " + response.message());
                    }
                    long total = body.contentLength();
                    long read = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target[0])) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            long percent = total > 0 ? read * 100 / total : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(new long[]{read, total, 0});
                            }
                        }
                    }
                    emitter.onNext(new long[]{read, total > 0 ? total : read, 1});
                }
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(ApiException.handleException(t));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<long[]>() {
                    @Override
                    protected void onStart() {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(long[] progress) {
                        callBack.update(progress[0], progress[1], progress[2] == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(ApiException.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete(target[0].getAbsolutePath());
                    }
                });
    }
}

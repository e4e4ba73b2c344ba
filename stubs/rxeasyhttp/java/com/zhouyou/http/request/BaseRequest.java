// Stand-in for RxEasyHttp's BaseRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a request builder. execute() sends it with OkHttp on an io thread, reads the envelope
// {"code", "msg", "data"} with Gson and reports on the main thread: code 200 -> data as the callback's type,
// any other code or a failed call -> ApiException(code, msg).
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;
import com.zhouyou.http.utils.HttpUtil;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    static final Gson GSON = new Gson();
    private static final int SUCCESS_CODE = 200;

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The OkHttp request to send: method, URL with its query, and body. */
    protected abstract Request buildRequest();

    /** The resolved URL with the given parameters appended to its query. */
    protected HttpUrl urlWithQuery(Map<String, String> query) {
        HttpUrl.Builder builder = EasyHttp.resolve(url).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** Sends the request; the callback's generic type (e.g. SimpleCallBack&lt;User&gt;) says what data becomes. */
    public <T> Disposable execute(CallBack<T> callBack) {
        Type type = HttpUtil.findType(callBack.getClass(), 0);
        return this.<T>toObservable(type != null ? type : Object.class)
                .subscribeWith(new CallBackSubsciber<T>(EasyHttp.getContext(), callBack));
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return this.<T>toObservable(proxy.getType())
                .subscribeWith(new CallBackSubsciber<T>(EasyHttp.getContext(), proxy.getCallBack()));
    }

    /** The data of the envelope as an Observable on the main thread (empty when data is null). */
    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return toObservable(proxy.getType());
    }

    private <T> Observable<T> toObservable(final Type type) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = EasyHttp.getOkHttpClient().newCall(buildRequest());
                emitter.setCancellable(call::cancel);
                T data;
                try (Response response = call.execute()) {
                    data = parse(response, type);
                }
                if (data != null) {
                    emitter.onNext(data);
                }
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(ApiException.handleException(t));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        JsonObject envelope = null;
        try {
            JsonElement root = JsonParser.parseString(text);
            if (root.isJsonObject()) {
                envelope = root.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            if (response.isSuccessful()) {
                throw e;
            }
        }
        if (envelope == null) {
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            throw new ApiException(ApiException.PARSE_ERROR, "数据解析错误");
        }
        JsonElement code = envelope.get("code");
        JsonElement msg = envelope.get("msg");
        int codeValue = code != null && code.isJsonPrimitive() ? code.getAsInt() : 0;
        if (codeValue != SUCCESS_CODE) {
            throw new ApiException(codeValue, msg != null && !msg.isJsonNull() ? msg.getAsString() : "");
        }
        JsonElement data = envelope.get("data");
        if (type == Void.class || data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }
}

// Stand-in for RxEasyHttp's BaseBodyRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a request that may carry a body: a JSON text or key/value pairs put into one JSON object (upJson), an org.json
// object (upJsonObj), or files sent as multipart with progress. Without a body, params go as form or query.
package com.zhouyou.http.request;

import com.google.gson.JsonObject;
import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import org.json.JSONObject;

public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    private final String method;
    private final boolean paramsAsForm;
    private String json;
    private final List<FilePart> files = new ArrayList<>();

    protected BaseBodyRequest(String url, String method, boolean paramsAsForm) {
        super(url);
        this.method = method;
        this.paramsAsForm = paramsAsForm;
    }

    /**
     * One argument is sent as JSON text; an even list key1, value1, key2, value2, ... becomes the
     * JSON object {"key1": value1, "key2": value2, ...}.
     */
    @SuppressWarnings("unchecked")
    public R upJson(String... keyValues) {
        if (keyValues.length == 1) {
            json = keyValues[0];
        } else {
            JsonObject object = new JsonObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                object.addProperty(keyValues[i], i + 1 < keyValues.length ? keyValues[i + 1] : null);
            }
            json = object.toString();
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJsonObj(JSONObject jsonObject) {
        json = jsonObject.toString();
        return (R) this;
    }

    /** Adds a file to a multipart body; progress reaches the callback on the main thread. */
    @SuppressWarnings("unchecked")
    public R params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        files.add(new FilePart(key, file, fileName, callBack));
        return (R) this;
    }

    @Override
    protected Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        RequestBody body = null;
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (FilePart part : files) {
                RequestBody fileBody = RequestBody.create(OCTET, part.file);
                multipart.addFormDataPart(part.key, part.fileName,
                        part.callBack == null ? fileBody : new ProgressBody(fileBody, part.callBack));
            }
            body = multipart.build();
            builder.url(urlWithQuery(Collections.<String, String>emptyMap()));
        } else if (json != null) {
            body = RequestBody.create(JSON, json);
            builder.url(urlWithQuery(params));
        } else if (paramsAsForm) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
            builder.url(urlWithQuery(Collections.<String, String>emptyMap()));
        } else {
            builder.url(urlWithQuery(params));
        }
        if (body == null && !"DELETE".equals(method)) {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(method, body).build();
    }

    private static final class FilePart {
        final String key;
        final File file;
        final String fileName;
        final ProgressResponseCallBack callBack;

        FilePart(String key, File file, String fileName, ProgressResponseCallBack callBack) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }
    }

    /** Counts the bytes written of a file part and tells the callback at each whole percent. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressResponseCallBack callBack;

        ProgressBody(RequestBody delegate, ProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long percent = total > 0 ? written * 100 / total : -1;
                    if (percent != lastPercent || written == total) {
                        lastPercent = percent;
                        final long now = written;
                        AndroidSchedulers.mainThread().scheduleDirect(
                                () -> callBack.onResponseProgress(now, total, now == total));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}

// Stand-in for RxEasyHttp's CustomRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a Retrofit 2 on EasyHttp's base URL and OkHttp client (so common headers and interceptors apply), whose
// services may return RxJava 2 Observables; call() runs one on an io thread and answers on the main thread.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomRequest {
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private Retrofit retrofit;

    public CustomRequest addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return this;
    }

    public CustomRequest build() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(EasyHttp.getBaseUrl())
                .client(EasyHttp.getOkHttpClient())
                .addCallAdapterFactory(new ObservableCallAdapterFactory());
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        if (converterFactories.isEmpty()) {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        retrofit = builder.build();
        return this;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Lets service methods return Observable&lt;X&gt;: one item (the body), or HttpException on a non-2xx answer. */
    private static final class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Observable<Object> adapt(final Call<Object> call) {
                    return Observable.create(emitter -> {
                        Call<Object> c = call.clone();
                        emitter.setCancellable(c::cancel);
                        try {
                            Response<Object> response = c.execute();
                            if (!response.isSuccessful()) {
                                throw new HttpException(response);
                            }
                            if (response.body() != null) {
                                emitter.onNext(response.body());
                            }
                            emitter.onComplete();
                        } catch (Throwable t) {
                            emitter.tryOnError(t);
                        }
                    });
                }
            };
        }
    }
}

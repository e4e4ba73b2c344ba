/*
 * Retrofit GET endpoint that fills curTime and userId into the URL path and returns an RxJava
 * Observable of an ApiResult holding a DataDetailEcgModel list.
 */
package com.sytevio.yydj.http;

import com.sytevio.yydj.http.model.DataDetailEcgModel;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EcgApi {

    @GET("/autha/devices/listEcg/{curTime}/{userId}")
    Observable<ApiResult<List<DataDetailEcgModel>>> getEcgList(
            @Path("curTime") String curTime,
            @Path("userId") String userId
    );


}

package com.sytevio.yydj.http;

import com.sytevio.yydj.http.model.DataDetailEcgModel;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.z_2;

import java.util.List;

import n4.f;
import n4.s_2;

/**
 * The list path takes the current time, then the user id, as its last two segments.
 */
public interface EcgApi {

    @f("/autha/devices/listEcg/{curTime}/{userId}")
    z_2<ApiResult<List<DataDetailEcgModel>>> getEcgList(
            @s_2("curTime") String curTime,
            @s_2("userId") String userId
    );


}

// Stand-in for RxEasyHttp's GetRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a GET with its params in the query.
package com.zhouyou.http.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(urlWithQuery(params)).get().build();
    }
}

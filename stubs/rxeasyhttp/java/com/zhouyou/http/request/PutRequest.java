// Stand-in for RxEasyHttp's PutRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a PUT: a JSON or multipart body, its params in the query.
package com.zhouyou.http.request;

public class PutRequest extends BaseBodyRequest<PutRequest> {
    public PutRequest(String url) {
        super(url, "PUT", false);
    }
}

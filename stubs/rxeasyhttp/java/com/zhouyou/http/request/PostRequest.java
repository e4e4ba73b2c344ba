// Stand-in for RxEasyHttp's PostRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a POST: a JSON or multipart body, else its params as a form.
package com.zhouyou.http.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url, "POST", true);
    }
}

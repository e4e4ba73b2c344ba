// Stand-in for RxEasyHttp's DeleteRequest (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// a DELETE: its params in the query, a JSON body if one is set.
package com.zhouyou.http.request;

public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {
    public DeleteRequest(String url) {
        super(url, "DELETE", false);
    }
}

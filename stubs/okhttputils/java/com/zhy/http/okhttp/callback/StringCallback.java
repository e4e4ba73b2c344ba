/* Stand-in for zhy okhttputils 2.0.x (com.zhy:okhttputils), which no registry serves.
 * StringCallback: hands the response body over as a string. */
package com.zhy.http.okhttp.callback;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(okhttp3.Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}

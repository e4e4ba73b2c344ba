/* Stand-in for zhy okhttputils 2.0.x (com.zhy:okhttputils), which no registry serves.
 * BitmapCallback: decodes the response body into a Bitmap. */
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(okhttp3.Response response) throws Exception {
        if (response.body() == null) throw new java.io.IOException("empty body");
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        if (bitmap == null) throw new java.io.IOException("not an image");
        return bitmap;
    }
}

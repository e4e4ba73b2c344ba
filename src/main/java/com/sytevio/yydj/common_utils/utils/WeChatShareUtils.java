/*
 * Shares a web page link to WeChat through the app's shared IWXAPI instance. Both methods wrap a
 * WXWebpageObject in a WXMediaMessage with title, description and thumbnail, then send it as a
 * SendMessageToWX request for the given scene. They differ only in the thumbnail: a supplied byte
 * array or the app launcher icon.
 */
package com.sytevio.yydj.common_utils.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.sytevio.yydj.MyApplication;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WeChatShareUtils {

    public static void shareWebpage(Context context, String url, String title, String description, int scene) {
        IWXAPI wxapi = MyApplication.getWxApi();
        // A null API instance ends the call silently, with no toast.
        if (wxapi != null) {
            //判断是否安装微信客户端
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils2.showToast("您的设备未安装微信客户端");
                return;
            }
            //初始化一个WXWebpageObject
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msgApi = new WXMediaMessage(webpage);
            msgApi.title = title;
            msgApi.description = description;

            msgApi.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_lancher));

            //构建一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id, so each
            // send gets its own id unless two start in the same millisecond.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msgApi;
            req.scene = scene;//分享位置

            //调用api接口发送数据到微信
            wxapi.sendReq(req);
        }
    }

    public static void shareWebpageWithThumb(Context context, String url, String title, String description, int scene, byte[] data) {
        IWXAPI wxapi = MyApplication.getWxApi();
        if (wxapi != null) {
            //判断是否安装微信客户端
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils2.showToast("您的设备未安装微信客户端");
                return;
            }
            //初始化一个WXWebpageObject
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msgApi = new WXMediaMessage(webpage);
            msgApi.title = title;
            msgApi.description = description;
            // Integer division floors the size in kilobytes: 30719 bytes gives 29 and is used,
            // 30720 bytes gives 30 and falls back to the launcher icon.
            if (data != null && data.length / 1024 < 30) {
                msgApi.thumbData = data;
            } else {
                // A null array also takes this branch.
                msgApi.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_lancher));
            }
            //构建一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msgApi;
            req.scene = scene;//分享位置

            //调用api接口发送数据到微信
            wxapi.sendReq(req);
        }
    }
}

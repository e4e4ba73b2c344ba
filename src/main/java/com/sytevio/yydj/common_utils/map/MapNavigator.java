/*
 * Lets the user pick a map app and hands it a driving route to a destination. showMapChooser
 * builds a list dialog from MapEnum in declaration order and marks apps that are not installed. A
 * tap calls navigate, which matches the chosen package name to one of three private openers. Each
 * opener builds that app's URI scheme from the destination latitude and longitude and starts it
 * with an ACTION_VIEW intent.
 */
package com.sytevio.yydj.common_utils.map;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jaydenxiao.common.commonwidget.ListDialog;

/**
 * Title: MapNavigator
 * Description:  地图导航工具类
 */
public class MapNavigator {
    /**
     * Returns true when the package manager finds the package. Any exception, such as the
     * not-found error for an absent app, yields false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {  context.getPackageManager().getPackageInfo(packageName, 0); return true; }
        catch (Exception e) { return false; }
    }
    /**
     * 调用第三方地图进行导航
     *
     * @param context          调用时候的上下文
     * @param mapki            需要调用的地图 key（地图应用包名，见 MapEnum）
     * @param hisLocationBean 目的地经纬度
     */
    public static void navigate(Context context, String mapki, HisLocationBean hisLocationBean) {
        // mapki must not be null, since equals is called on it. A key that matches no MapEnum
        // entry does nothing.
        if (mapki.equals(MapEnum.TENCENT.getKey())) {
            openTencentMap(context,hisLocationBean);
        } else if (mapki.equals(MapEnum.BAIDU.getKey())) {
            openBaiduMap(context, hisLocationBean);
        } else if (mapki.equals(MapEnum.GAODE.getKey())) {
            openGaodeMap(context, hisLocationBean);
        }
    }

    public static void showMapChooser(Context context,String lat,String lon){
        MapEnum[] maps = MapEnum.values();

        String[] titles=new String[maps.length];
        boolean []installed=new boolean[maps.length];

        // Install state is checked once, when the dialog is built. For example, with only Baidu
        // installed the titles read 高德地图（未安装）, 百度地图, 腾讯地图（未安装）.
        for(int i=0;i<maps.length;i++){
            installed[i]=isAppInstalled(context,maps[i].getKey());
            titles[i]=maps[i].getTitle()+(installed[i]?"":"（未安装）");
        }

        ListDialog.show(context, null, titles, new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Dialog dialog, int which) {
                // which indexes the same order as maps and installed. A tap on an uninstalled
                // entry only shows a toast asking the user to install that app.
                if(installed[which]){
                    navigate(context,maps[which].getKey(),new HisLocationBean(lat,lon));
                }else{
                    Toast.makeText(context,"请先安装"+maps[which].getTitle(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static void openBaiduMap(Context context, HisLocationBean hisLocationBean) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/direction?destination=latlng:" + hisLocationBean.getLat() + "," + hisLocationBean.getLon() + "|name:我的目的地&mode=driving&&coord_type=gcj02")    //此处为百度地图
        );
        context.startActivity(intent);
    }

    private static void openGaodeMap(Context context, HisLocationBean hisLocationBean) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("androidamap://route?sourceApplication=appName" + "&slat=" + "&slon=" + "&sname=我的位置" + "&dlat=" + hisLocationBean.getLat() + "&dlon=" + hisLocationBean.getLon() + "&dname=" + "目的地" + "&dev=" + 0 + "&t=" + 2));
        context.startActivity(intent);
    }
    private static void openTencentMap(Context context, HisLocationBean hisLocationBean) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive" + "&from=" + "&fromcoord=" + "&to=" + "目的地" + "&tocoord=" + hisLocationBean.getLat() + "," + hisLocationBean.getLon() +
                        "&policy=0&referer=appName"));    //腾讯地图
        context.startActivity(intent);

    }

}

/*
 * Stores the access and refresh tokens as a LoginInfo in an ACache store named logincache, through
 * one lazily created shared instance. get returns null while no cache could be opened.
 */
package com.sytevio.yydj.http.model;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.ACache;

public class LoginCache {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile LoginCache instance;
    private ACache mAcache;
    private static final String fileName = "logincache";

    public LoginCache() {
        mAcache = null;
        if (BaseApplication.getAppContext() != null) {
            mAcache = ACache.get(BaseApplication.getAppContext(), fileName);
        }
    }

    public static LoginCache getInstance() {
        if (instance == null) {
            synchronized (LoginCache.class) {
                if (instance == null) {
                    instance = new LoginCache();
                }
            }
        }
        return instance;
    }


    public LoginInfo get() {
        if (mAcache == null) {
            return null;
        }
        // save writes under this same key, so the cast expects a LoginInfo.
        LoginInfo temp = (LoginInfo) mAcache.getAsObject(this.getClass().getSimpleName());
        return temp;
    }



    public  void save(String accessToken, String refreshToken) {
        if (mAcache != null) {
            mAcache.put(this.getClass().getSimpleName(), new LoginInfo(accessToken, refreshToken));
        } else if (BaseApplication.getAppContext() != null) {
            mAcache = ACache.get(BaseApplication.getAppContext(), fileName);
            mAcache.put(getClass().getSimpleName(), new LoginInfo(accessToken, refreshToken));
        }
    }

}

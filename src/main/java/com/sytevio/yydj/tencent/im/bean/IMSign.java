package com.sytevio.yydj.tencent.im.bean;

import java.io.Serializable;

/**
 * The IM user signature (UserSig) the server issues for the signed-in user.
 */
public class IMSign implements Serializable {

    private String sign;

    public String getSign() {
        return sign;
    }
}

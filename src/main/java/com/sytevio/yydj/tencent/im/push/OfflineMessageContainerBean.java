/*
 * Holds one OfflineMessageBean in a public field.
 */
package com.sytevio.yydj.tencent.im.push;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;

}

/*
 * Static helpers around the cloud push service: bindUserAlias and unbindUserAlias add and remove
 * an alias built from a user's uid, and bindTags binds the given tags. bindUserAlias gets its user
 * from the caller, but unbindUserAlias reads the current user from UserManager. It must therefore
 * run while that user is still stored, or no removal is attempted.
 */
package com.sytevio.yydj.aliyun;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.sytevio.yydj.http.model.User;
import com.jaydenxiao.common.commonutils.LogUtils;

import location.UserManager;

/**
 * Binds and removes the push alias derived from the user's uid, and binds tags. Outcomes are only
 * passed to LogUtils.logd; callers get no result.
 */
public class PushRegistrar {

    //绑定用户到阿里推送
    public static void bindUserAlias(User user) {
        if (user == null) {
            return;
        }
        // The alias is String.valueOf(uid), so uid 1024 gives "1024". unbindUserAlias derives it
        // the same way, so the removal targets the alias added here.
        PushServiceFactory.getCloudPushService().addAlias(String.valueOf(user.getUid()), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logd("addmPushServiceonSuccess : ", s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.logd("addmPushServiceonFailed : ", s + "-----" + s1);

            }
        });
    }

    //绑定tag
    public static void bindTags(String[] tags){
        // Tags are passed on unchecked; a null or empty array is not filtered here.
        PushServiceFactory.getCloudPushService().bindTag(1, tags, null, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logd("bindTagPushServiceonSuccess : ", s);

            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.logd("bindTagPushServiceononFailed : ", s+"-----"+s1);

            }
        });
    }

    //从阿里推送取消绑定当前用户
    public static void unbindUserAlias() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        PushServiceFactory.getCloudPushService().removeAlias(String.valueOf(user.getUid()), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logd("removemPushServiceonSuccess : ", s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.logd("removemPushServiceonFailed : ", s+"-----"+s1);

            }
        });
    }
}

/*
 * Base for call scenes: it holds the shared state that concrete scenes act on, namely the current
 * call info, the room and offline-push managers, the observer manager and the multi-device flag.
 * The call actions and the room and invitation event hooks are empty no-ops for subclasses to
 * override. Callers wire the observer manager, the reset callback and the call info in through
 * setters after construction. Only two helpers carry logic, and they detect an invitation sent by
 * this same account and forward a cancel to observers.
 */
package com.tencent.qcloud.tuikit.tuicallengine.scene;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.CallingInfo;
import com.tencent.qcloud.tuikit.tuicallengine.impl.CallingObserverManager;
import com.tencent.qcloud.tuikit.tuicallengine.impl.CallingRoomManager;
import com.tencent.qcloud.tuikit.tuicallengine.impl.TUIInternalLogin;
import com.tencent.qcloud.tuikit.tuicallengine.offlinepush.CallingOfflinePushManager;

import java.util.List;

public abstract class BaseCalling {
    protected final Context                  mContext;
    protected       CallingOfflinePushManager mOfflinePushManager;
    protected       CallingRoomManager       mRoomManager;
    protected       CallingObserverManager   mListenerManager;
    /**
     * Created eagerly so that isMultiPlatformLogin can read handleInDevice before setCallingInfo
     * runs; setCallingInfo swaps in the caller's object rather than copying into this one.
     */
    protected       CallingInfo              mCurCallingInfo = new CallingInfo();
    protected       boolean                  mEnableMultiDevice;
    protected       OnResetCallBack          mResetCallBack;
    protected       TUICommonDefine.Callback mCallbackAccept;

    public interface OnResetCallBack {
        void onReset();
    }

    /**
     * The push and room managers are built here, but the observer manager is not; until
     * setCallingObserverManager is called, notifyCallCancelled silently drops events.
     */
    public BaseCalling(Context context) {
        mContext = context;
        mOfflinePushManager = new CallingOfflinePushManager(context);
        mRoomManager = new CallingRoomManager(context);
    }

    public void setCallingObserverManager(CallingObserverManager callingObserverManager) {
        mListenerManager = callingObserverManager;
    }

    public void setResetCallCallBack(OnResetCallBack resetCallBack) {
        mResetCallBack = resetCallBack;
    }

    public void setCallingInfo(CallingInfo callingInfo) {
        mCurCallingInfo = callingInfo;
    }

    public void enableMultiDeviceAbility(boolean enable) {
        this.mEnableMultiDevice = enable;
    }

    /**
     * Default does nothing and never invokes the callback, so a scene that doesn't override an
     * action leaves its caller waiting with no success or error.
     */
    public void call(TUICommonDefine.Callback callback) {

    }

    public void accept(TUICommonDefine.Callback callback) {

    }

    public void reject(TUICommonDefine.Callback callback) {

    }

    public void hangup(TUICommonDefine.Callback callback) {

    }

    public void onEnterRoom(long cost) {

    }

    public void onRemoteUserEnterRoom(String userId) {

    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {

    }

    public void receiveNewInvitation(String inviteId, String inviter, String groupId, List<String> inviteeList, String data) {

    }

    public void inviteeAccepted(String inviteId, String invitee, String data) {

    }

    public void inviteeRejected(String inviteId, String invitee, String data) {

    }

    public void invitationTimeout(String inviteId, List<String> timeoutUserList) {

    }

    public void invitationCancelled(String inviteId, String inviter, String data) {

    }

    public void ignore(TUICommonDefine.Callback callback) {

    }

    public void lineBusy(String inviteId, String invitee, String data, List<String> inviteeList, String reason) {

    }

    public void onUserVideoAvailable(String userId, boolean available) {

    }

    public void onUserAudioAvailable(String userId, boolean available) {

    }

    public void switchCallMediaType(TUICallDefine.MediaType mediaType) {

    }

    public void inviteUser(List<String> inviteeList, TUICallDefine.CallParams callParams, TUICommonDefine.ValueCallback callback) {

    }

    /**
     * True only when this device is not handling the call and the inviter is the logged-in user,
     * e.g. inviter "u1" with login "u1" and handleInDevice false means the invite came from this
     * account on another device. An empty or null inviter gives false.
     */
    protected boolean isMultiPlatformLogin(String inviter) {
        return !mCurCallingInfo.handleInDevice && !TextUtils.isEmpty(inviter) && inviter.equals(TUIInternalLogin.getLoginUser());
    }

    protected void notifyCallCancelled(String reason) {
        // The null check covers scenes used before an observer manager is injected.
        if (mListenerManager != null) {
            mListenerManager.onCallCancelled(reason);
        }
    }
}

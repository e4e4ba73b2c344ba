/*
 * Builds the JSON strings for call signaling (invite, add user, cancel, accept, reject, hangup,
 * audio switch, line busy). Each builder starts from createBaseData, fills a SignalingData and
 * sometimes a nested DataInfo carrying a cmd, and then serializes it with a fresh Gson. Every
 * message except hangup registers an exclusion that drops fields whose names contain
 * SIGNALING_EXTRA_KEY_CALL_END, so only the hangup message can carry the callEnd value set there.
 */
package com.tencent.qcloud.tuikit.tuicallengine.signaling;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.utils.TUICallingConstants;

import java.util.List;

public class SignalingPackageUtils {
    private static final String TAG = "SignalingPackageUtils";

    /**
     * Every message gets the same version 4, business ID and platform, so changing them here
     * changes all outgoing signaling.
     */
    public static SignalingData createBaseData() {
        SignalingData data = new SignalingData();
        data.setVersion(4);
        data.setBusinessID("av_call");
        data.setPlatform("Android");
        return data;
    }

    public static String getInviteSignaling(int callType, int roomId, List<String> inviteeList, long timeout) {
        SignalingData signalingData = createBaseData();
        signalingData.setCallType(callType);
        signalingData.setRoomId(roomId);
        SignalingData.DataInfo dataInfo = new SignalingData.DataInfo();
        // callType is matched against enum ordinals; a value matching neither Audio nor Video
        // leaves cmd unset rather than failing, and Gson by default leaves null fields out of the
        // JSON.
        if (callType == TUICallDefine.MediaType.Audio.ordinal()) {
            dataInfo.setCmd("audioCall");
        } else if (callType == TUICallDefine.MediaType.Video.ordinal()) {
            dataInfo.setCmd("videoCall");
        }
        // A timeout of zero or less leaves inviteTime unset, so the message carries no invite time
        // of its own.
        if (timeout > 0) {
            dataInfo.setInviteTime(timeout);
        }
        dataInfo.setRoomID(roomId);
        dataInfo.setUserIDs(inviteeList);
        signalingData.setData(dataInfo);
        GsonBuilder gson = new GsonBuilder();
        // The exclusion is rebuilt for each call because each message uses its own GsonBuilder.
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    /**
     * Same as the invite message but also lists the users already in the call, so receivers can
     * tell new invitees from existing members.
     */
    public static String getAddUserSignaling(int callType, int roomId, List<String> inviteeList, List<String> inCallUserList, long timeout) {
        SignalingData signalingData = createBaseData();
        signalingData.setCallType(callType);
        signalingData.setRoomId(roomId);
        SignalingData.DataInfo dataInfo = new SignalingData.DataInfo();
        if (callType == TUICallDefine.MediaType.Audio.ordinal()) {
            dataInfo.setCmd("audioCall");
        } else if (callType == TUICallDefine.MediaType.Video.ordinal()) {
            dataInfo.setCmd("videoCall");
        }
        if (timeout > 0) {
            dataInfo.setInviteTime(timeout);
        }
        dataInfo.setRoomID(roomId);
        dataInfo.setUserIDs(inviteeList);
        dataInfo.setInCallUserIDs(inCallUserList);
        signalingData.setData(dataInfo);
        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    /**
     * Cancel, accept and reject build identical JSON for the same roomId and callType, with no
     * DataInfo or cmd; a receiver can only tell them apart by the signaling operation that carries
     * them.
     */
    public static String getCancelSignaling(int roomId, int callType) {
        SignalingData signalingData = createBaseData();
        signalingData.setCallType(callType);
        signalingData.setRoomId(roomId);
        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    public static String getAcceptSignaling(int roomId, int callType) {
        SignalingData signalingData = createBaseData();
        signalingData.setCallType(callType);
        signalingData.setRoomId(roomId);
        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    public static String getRejectSignaling(int roomId, int callType) {
        SignalingData signalingData = createBaseData();
        signalingData.setCallType(callType);
        signalingData.setRoomId(roomId);
        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    /**
     * The call-end filter is deliberately not added here, since this is the one message that sets
     * callEnd.
     */
    public static String getHangUpSignaling(int roomId, int callType, int callEnd) {
        SignalingData signalingData = createBaseData();
        signalingData.setCallType(callType);
        signalingData.setRoomId(roomId);
        signalingData.setCallEnd(callEnd);
        SignalingData.DataInfo dataInfo = new SignalingData.DataInfo();
        dataInfo.setCmd("hangup");
        signalingData.setData(dataInfo);
        GsonBuilder gson = new GsonBuilder();
        return gson.create().toJson(signalingData);
    }

    public static String getSwitchToAudioSignaling(int callType, int roomId) {
        SignalingData signalingData = createBaseData();
        signalingData.setCallType(callType);
        signalingData.setRoomId(roomId);
        SignalingData.DataInfo dataInfo = new SignalingData.DataInfo();
        dataInfo.setCmd("switchToAudio");
        // The command is written both in DataInfo.cmd and in the top-level switchToAudioCall
        // field, so readers of either field see it.
        signalingData.setSwitchToAudioCall("switchToAudio");
        signalingData.setData(dataInfo);
        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    public static String getLineBusySignaling(boolean isCallingScene) {
        SignalingData signalingData = createBaseData();
        SignalingData.DataInfo dataInfo = new SignalingData.DataInfo();
        // In a calling scene, busy is flagged by the top-level lineBusy field plus a message;
        // otherwise it goes into cmd, so the two cases put lineBusy in different fields.
        if (isCallingScene) {
            signalingData.setLineBusy(TUICallingConstants.SIGNALING_EXTRA_KEY_LINE_BUSY);
            dataInfo.setMessage("lineBusy");
        } else {
            dataInfo.setCmd("lineBusy");
        }
        signalingData.setData(dataInfo);

        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    /**
     * Unlike getSwitchToAudioSignaling, this carries no callType or roomId, only the base fields
     * and the switch command.
     */
    public static String getAcceptSwitchAudioSignaling() {
        SignalingData signalingData = createBaseData();
        SignalingData.DataInfo dataInfo = new SignalingData.DataInfo();
        dataInfo.setCmd("switchToAudio");
        signalingData.setSwitchToAudioCall("switchToAudio");
        signalingData.setData(dataInfo);
        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    public static String getRejectSwitchAudioSignaling(String message) {
        SignalingData signalingData = createBaseData();
        SignalingData.DataInfo dataInfo = new SignalingData.DataInfo();
        dataInfo.setCmd("switchToAudio");
        signalingData.setSwitchToAudioCall("switchToAudio");
        // The caller's message sits next to the same switchToAudio cmd as the accept, and it is
        // the only thing that sets a rejection apart from an acceptance.
        dataInfo.setMessage(message);
        signalingData.setData(dataInfo);
        GsonBuilder gson = new GsonBuilder();
        addFilterKey(gson, TUICallingConstants.SIGNALING_EXTRA_KEY_CALL_END);
        return gson.create().toJson(signalingData);
    }

    /**
     * Registers one exclusion strategy per key on the given builder; with no keys passed, nothing
     * is registered and every field is serialized.
     */
    public static void addFilterKey(GsonBuilder gson, String... key) {
        for (String filterKey : key) {
            gson.setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // The name test is a substring test on every serialized class, nested DataInfo
                    // included, so a key "end" would also drop a field named "endTime".
                    return f.getName().contains(filterKey);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            });
        }
    }
}

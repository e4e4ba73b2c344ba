// Stand-in for Tencent TUICallEngine's SignalingData (tuicallengine), which no registry serves: the call
// signaling message the app's SignalingPackageUtils fills and turns into JSON with Gson (field names are
// the JSON keys; call_end is the field its filter leaves out).
package com.tencent.qcloud.tuikit.tuicallengine.signaling;

import java.util.List;

public class SignalingData {
    private int version;
    private String businessID;
    private String platform;
    private int call_type;
    private int room_id;
    private int call_end;
    private String switch_to_audio_call;
    private String line_busy;
    private DataInfo data;

    public void setVersion(int version) { this.version = version; }
    public void setBusinessID(String businessID) { this.businessID = businessID; }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setCallType(int callType) { this.call_type = callType; }
    public void setRoomId(int roomId) { this.room_id = roomId; }
    public void setCallEnd(int callEnd) { this.call_end = callEnd; }
    public void setSwitchToAudioCall(String value) { this.switch_to_audio_call = value; }
    public void setLineBusy(String value) { this.line_busy = value; }
    public void setData(DataInfo data) { this.data = data; }

    public static class DataInfo {
        private String cmd;
        private int room_id;
        private long inviteTime;
        private List<String> userIDs;
        private List<String> inCallUserIDs;
        private String message;

        public void setCmd(String cmd) { this.cmd = cmd; }
        public void setRoomID(int roomID) { this.room_id = roomID; }
        public void setInviteTime(long inviteTime) { this.inviteTime = inviteTime; }
        public void setUserIDs(List<String> userIDs) { this.userIDs = userIDs; }
        public void setInCallUserIDs(List<String> inCallUserIDs) { this.inCallUserIDs = inCallUserIDs; }
        public void setMessage(String message) { this.message = message; }
    }
}

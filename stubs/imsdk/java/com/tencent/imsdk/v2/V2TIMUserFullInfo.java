// Stand-in for Tencent IM's V2TIMUserFullInfo (com.tencent.imsdk; the served 5.1.62 needs a native
// library that cannot load here, and its service is a cloud): a user's profile (nickname, avatar URL).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;
    private String faceUrl;

    public String getUserID() { return userID; }
    void setUserID(String userID) { this.userID = userID; }
    public String getNickName() { return nickName; }
    public void setNickname(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
}

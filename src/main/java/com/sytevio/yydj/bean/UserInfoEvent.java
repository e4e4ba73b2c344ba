/*
 * Carries a user's icon URL, name and description, all set together in the constructor and each
 * replaceable through its own setter. Nothing is checked, so any of them may be null or empty.
 */
package com.sytevio.yydj.bean;

public class UserInfoEvent {
    private String userIconUrl;

    private String userName;

    private String desc;

    /**
     * Stores the three strings as given, in parameter order icon URL, name, description; swapping
     * arguments would not be caught, since all are Strings.
     */
    public UserInfoEvent(String userIconUrl, String userName, String desc) {
        this.userIconUrl = userIconUrl;
        this.userName = userName;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

// Stand-in for Tencent TUIConversation's ConversationInfo (tuiconversation), which no registry serves:
// the conversation fields the app hands to the chat page.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class ConversationInfo {
    private String id;
    private String title;
    private String iconPath;
    private boolean top;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
}

// Stand-in for TUIKit's one-to-one chat page (TUIChat), which no registry serves; TUICore opens it by name.
// A plain page: the partner the extras name ("chatId", "chatName"), the messages IM keeps with them, a text
// sent through IM (an empty one sends nothing); a message that arrives from the partner shows at once.
package com.tencent.qcloud.tuikit.tuichat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class TUIC2CChatActivity extends Activity {
    private String chatId;
    private String chatName;
    private ScrollView scroll;
    private LinearLayout messageList;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.getUserID().equals(chatId)) {
                show(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(res("layout", "tuichat_c2c_activity"));
        chatId = getIntent().getStringExtra("chatId");
        chatName = TextUtils.isEmpty(getIntent().getStringExtra("chatName")) ? chatId : getIntent().getStringExtra("chatName");
        ((TextView) findViewById(res("id", "tuichat_title"))).setText(chatName);
        scroll = findViewById(res("id", "tuichat_scroll"));
        messageList = findViewById(res("id", "tuichat_messages"));
        final EditText input = findViewById(res("id", "tuichat_input"));
        findViewById(res("id", "tuichat_send")).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            input.setText("");
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage msg) {
                    show(msg);
                }

                @Override
                public void onError(int code, String desc) {
                    Toast.makeText(TUIC2CChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
        // The listener comes in with the history, so that a message is shown once, by one or the other.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    show(messages.get(i));
                }
                V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDestroy();
    }

    private void show(V2TIMMessage msg) {
        TextView line = new TextView(this);
        line.setText((msg.isSelf() ? "我" : chatName) + "：" + msg.getTextElem().getText());
        line.setTextColor(0xFF222222);
        line.setTextSize(16);
        line.setPadding(0, 8, 0, 8);
        messageList.addView(line);
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    private int res(String type, String name) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}

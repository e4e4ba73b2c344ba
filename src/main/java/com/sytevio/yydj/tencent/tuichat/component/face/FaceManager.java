package com.sytevio.yydj.tencent.tuichat.component.face;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows chat and comment texts with their emoji codes ("[微笑]", ...) turned into emoji characters;
 * unknown codes stay as written.
 */
public class FaceManager {
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");
    private static final Map<String, String> EMOJIS = new HashMap<>();

    static {
        String[][] table = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[呲牙]", "\uD83D\uDE01"}, {"[偷笑]", "\uD83E\uDD2D"},
                {"[可爱]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"}, {"[害羞]", "\u263A\uFE0F"},
                {"[得意]", "\uD83D\uDE0E"}, {"[流泪]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"}, {"[发怒]", "\uD83D\uDE20"},
                {"[惊讶]", "\uD83D\uDE2E"}, {"[难过]", "\u2639\uFE0F"}, {"[睡]", "\uD83D\uDE34"}, {"[疑问]", "\u2753"},
                {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"}, {"[胜利]", "\u270C\uFE0F"},
                {"[抱拳]", "\uD83D\uDE4F"}, {"[OK]", "\uD83D\uDC4C"}, {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"},
                {"[玫瑰]", "\uD83C\uDF39"}, {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"}, {"[鼓掌]", "\uD83D\uDC4F"},
        };
        for (String[] row : table) {
            EMOJIS.put(row[0], row[1]);
        }
    }

    /**
     * typing (the text is being edited) makes no difference for plain emoji characters.
     */
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        textView.setText(replaceCodes(content));
    }

    public static void handlerVideoEmojiText(TextView textView, String content, boolean typing) {
        handlerEmojiText(textView, content, typing);
    }

    private static String replaceCodes(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        Matcher matcher = EMOJI_CODE.matcher(content);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String emoji = EMOJIS.get(matcher.group());
            matcher.appendReplacement(out, Matcher.quoteReplacement(emoji != null ? emoji : matcher.group()));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}

/* Stand-in for ctetin ExpandableTextView (com.ctetin:expandabletextviewlibrary), which no registry serves.
 * Shows its content cut to a few lines with an "expand" link when it is longer; tapping the link shows all of it
 * with a "collapse" link. With needSelf, "[label](url)" in the content becomes a link labelled label. */
package com.ctetin.expandable;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {
    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\[\\]]+)\\]\\(([^()\\s]+)\\)");
    private String content = "";
    private int maxLine = 4;
    private boolean needSelf;
    private boolean needContract = true;
    private boolean expanded;
    private String expandText = "展开";
    private String contractText = "收回";
    private int linkColor = Color.parseColor("#FF6FA3D9");

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
        render();
    }

    public void setNeedContract(boolean needContract) {
        this.needContract = needContract;
        render();
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        render();
    }

    public void setExpandText(String text) {
        expandText = text;
        render();
    }

    public void setContractText(String text) {
        contractText = text;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(this::render);
    }

    private CharSequence formatted() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!needSelf) return sb.append(content);
        Matcher m = SELF_LINK.matcher(content);
        int last = 0;
        while (m.find()) {
            sb.append(content, last, m.start());
            int start = sb.length();
            sb.append(m.group(1));
            sb.setSpan(new URLSpan(m.group(2)), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        return sb.append(content, last, content.length());
    }

    private void render() {
        CharSequence text = formatted();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(text);
            return;
        }
        Layout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= maxLine) {
            setText(text);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (expanded) {
            sb.append(text);
            if (needContract) appendLink(sb, "  " + contractText);
        } else {
            String tail = "..  " + expandText;
            int start = layout.getLineStart(maxLine - 1);
            int end = layout.getLineEnd(maxLine - 1);
            while (end > start && getPaint().measureText(text, start, end) + getPaint().measureText(tail) > width) end--;
            sb.append(text.subSequence(0, Math.max(0, end)));
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\n') sb.delete(sb.length() - 1, sb.length());
            sb.append("..");
            appendLink(sb, "  " + expandText);
        }
        setText(sb);
    }

    private void appendLink(SpannableStringBuilder sb, String label) {
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

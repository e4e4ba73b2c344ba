package com.sytevio.yydj.view.search_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video circle's search panel: an input with a search button and, below it, the search history
 * (newest first, at most 10, clearable) and the hot keywords; tapping one searches for it.
 */
public class SearchLayout extends LinearLayout {
    private static final int MAX_HISTORY = 10;
    private final EditText input;
    private final ScrollView panel;
    private final FlowGroup historyGroup;
    private final FlowGroup hotGroup;
    private final LinearLayout historyTitle;
    private final ArrayList<String> history = new ArrayList<>();
    private setSearchCallBackListener callBackListener;

    public interface setSearchCallBackListener {
        void ClearOldData();

        void SaveOldData(ArrayList<String> searchDataList);

        void Search(String inputText);
    }

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(10);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding / 2, padding, padding / 2);
        input = new EditText(context);
        input.setHint("搜索视频");
        input.setSingleLine(true);
        input.setTextSize(14);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(input.getText().toString().trim());
                return true;
            }
            return false;
        });
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = textView("清空", "#999999");
        clear.setOnClickListener(v -> {
            input.setText("");
            if (callBackListener != null) {
                callBackListener.Search("");
            }
        });
        bar.addView(clear);
        TextView searchButton = textView("搜索", "#1D7DEE");
        searchButton.setOnClickListener(v -> search(input.getText().toString().trim()));
        bar.addView(searchButton);
        addView(bar);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setPadding(padding, 0, padding, padding);
        historyTitle = new LinearLayout(context);
        historyTitle.setGravity(Gravity.CENTER_VERTICAL);
        historyTitle.addView(textView("历史搜索", "#333333"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clearHistory = textView("清除", "#999999");
        clearHistory.setOnClickListener(v -> {
            history.clear();
            showHistory();
            if (callBackListener != null) {
                callBackListener.ClearOldData();
            }
        });
        historyTitle.addView(clearHistory);
        content.addView(historyTitle);
        historyGroup = new FlowGroup(context);
        content.addView(historyGroup);
        content.addView(textView("热门搜索", "#333333"));
        hotGroup = new FlowGroup(context);
        content.addView(hotGroup);
        panel = new ScrollView(context);
        panel.addView(content);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the panel; history may be null.
     */
    public void initData(List<String> historyList, List<String> hotList, setSearchCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
        history.clear();
        if (historyList != null) {
            history.addAll(historyList);
        }
        showHistory();
        hotGroup.removeAllViews();
        if (hotList != null) {
            for (String keyword : hotList) {
                hotGroup.addView(tag(keyword));
            }
        }
    }

    /**
     * Hides (true) or shows the history and hot keywords panel.
     */
    public void setScrollViewGone(boolean gone) {
        panel.setVisibility(gone ? GONE : VISIBLE);
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword) || callBackListener == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        showHistory();
        callBackListener.SaveOldData(new ArrayList<>(history));
        callBackListener.Search(keyword);
    }

    private void showHistory() {
        historyGroup.removeAllViews();
        for (String keyword : history) {
            historyGroup.addView(tag(keyword));
        }
        historyTitle.setVisibility(history.isEmpty() ? GONE : VISIBLE);
    }

    private TextView tag(String keyword) {
        TextView tag = textView(keyword, "#666666");
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(dp(14));
        tag.setBackground(background);
        tag.setOnClickListener(v -> {
            input.setText(keyword);
            input.setSelection(keyword.length());
            search(keyword);
        });
        return tag;
    }

    private TextView textView(String text, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(dp(10), dp(5), dp(10), dp(5));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Lays its children out in rows, wrapping to a new row when one is full.
     */
    private static class FlowGroup extends ViewGroup {
        private final int spacing;

        FlowGroup(Context context) {
            super(context);
            spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                x += child.getMeasuredWidth() + spacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            int height = getChildCount() == 0 ? 0 : y + rowHeight + spacing;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + spacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
        }
    }
}

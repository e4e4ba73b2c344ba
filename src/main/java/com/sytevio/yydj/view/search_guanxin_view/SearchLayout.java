package com.sytevio.yydj.view.search_guanxin_view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar: typing and pressing search (on the keyboard or the button) hands the keyword on;
 * emptying the box asks to clear the results.
 */
public class SearchLayout extends LinearLayout {
    private final EditText input;
    private setSearchCallBackListener callBackListener;

    public interface setSearchCallBackListener {
        void clearList();

        void saveData(String keyword);
    }

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);

        input = new EditText(context);
        input.setHint("请输入搜索内容");
        input.setSingleLine(true);
        input.setTextSize(14);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 && callBackListener != null) {
                    callBackListener.clearList();
                }
            }
        });
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView searchButton = new TextView(context);
        searchButton.setText("搜索");
        searchButton.setTextSize(15);
        searchButton.setTextColor(Color.parseColor("#1D7DEE"));
        searchButton.setPadding(padding, padding / 2, 0, padding / 2);
        searchButton.setOnClickListener(v -> search());
        addView(searchButton);
    }

    public void setCallBackListener(setSearchCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    private void search() {
        String keyword = input.getText().toString().trim();
        if (TextUtils.isEmpty(keyword) || callBackListener == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        callBackListener.saveData(keyword);
    }
}

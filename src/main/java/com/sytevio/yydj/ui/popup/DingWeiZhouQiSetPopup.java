/*
 * Shows a centered dialog for choosing one of four options, kept as the int selected, and hands
 * the choice to the caller on confirm. The constructor takes the current value, and onCreate binds
 * views, draws the check marks and installs click handlers. Each option row only updates selected
 * and redraws the icons. OK passes selected to the listener and dismisses; cancel dismisses
 * without calling it.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 定位周期设置弹框
 */
public class DingWeiZhouQiSetPopup extends CenterPopupView {

    public interface SelectListener {

        /**
         * type is 3, 1, 2 or -1 from the option rows, or the constructor's value if no row was
         * tapped.
         */
        void onSelected(int type);
    }

    private LinearLayout layoutOption3;
    private LinearLayout layoutOption1;
    private LinearLayout layoutOption2;
    private LinearLayout layoutOptionNone;

    private TextView cancelText;
    private TextView okText;
    private ImageView checkIcon1;
    private ImageView checkIcon2;
    private ImageView checkIcon3;
    private ImageView checkIcon4;

    private SelectListener selectListener;
    /**
     * Valid values are -1, 1, 2 and 3. Rows ll1 to ll4 set 3, 1, 2 and -1, so the field names do
     * not follow layout order.
     */
    private int selected;

    public DingWeiZhouQiSetPopup(@NonNull Context context, int selected, SelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
        this.selected = selected;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_dingweizhouqi_set;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelText = findViewById(R.id.tv_cancel);
        okText = findViewById(R.id.tv_ok);
        layoutOption3 = findViewById(R.id.ll1);
        layoutOption1 = findViewById(R.id.ll2);
        layoutOption2 = findViewById(R.id.ll3);
        layoutOptionNone = findViewById(R.id.ll4);
        checkIcon1 = findViewById(R.id.iv1);
        checkIcon2 = findViewById(R.id.iv2);
        checkIcon3 = findViewById(R.id.iv3);
        checkIcon4 = findViewById(R.id.iv4);

        // Drawn before any click so the value passed to the constructor is shown at once.
        checkIcon();

        cancelText.setOnClickListener(this::onCancelClick);
        okText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                selectListener.onSelected(selected);
                dismiss();
            }
        });

        layoutOption3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selected = 3;
                checkIcon();
            }
        });
        layoutOption1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selected = 1;
                checkIcon();
            }
        });
        layoutOption2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selected = 2;
                checkIcon();
            }
        });
        layoutOptionNone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selected = -1;
                checkIcon();
            }
        });
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Maps selected to icons: 3 checks iv1, 1 checks iv2, 2 checks iv3 and -1 checks iv4, matching
     * the rows that set each value. Any other value, such as 0, changes no icon and leaves the
     * layout's defaults.
     */
    private void checkIcon() {
        if (selected == -1) {
            checkIcon1.setImageResource(R.drawable.ic_check_no);
            checkIcon2.setImageResource(R.drawable.ic_check_no);
            checkIcon3.setImageResource(R.drawable.ic_check_no);
            checkIcon4.setImageResource(R.drawable.ic_check_ok);
        } else if (selected == 1) {
            checkIcon1.setImageResource(R.drawable.ic_check_no);
            checkIcon2.setImageResource(R.drawable.ic_check_ok);
            checkIcon3.setImageResource(R.drawable.ic_check_no);
            checkIcon4.setImageResource(R.drawable.ic_check_no);
        } else if (selected == 2) {
            checkIcon1.setImageResource(R.drawable.ic_check_no);
            checkIcon2.setImageResource(R.drawable.ic_check_no);
            checkIcon3.setImageResource(R.drawable.ic_check_ok);
            checkIcon4.setImageResource(R.drawable.ic_check_no);
        } else if (selected == 3) {
            checkIcon1.setImageResource(R.drawable.ic_check_ok);
            checkIcon2.setImageResource(R.drawable.ic_check_no);
            checkIcon3.setImageResource(R.drawable.ic_check_no);
            checkIcon4.setImageResource(R.drawable.ic_check_no);
        }
    }
}

/*
 * Shows the title, creation time and content of one help question that arrives as a sticky
 * DetailEvent on the default EventBus. Registration happens in onCreate after the base setup.
 * Because the event is sticky, one posted before this screen opened is still delivered at
 * registration, on the main thread.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DetailEvent;
import com.sytevio.yydj.http.model.QuestionsModel;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeHelpDetailActivity extends BaseActivity {
    @BindView(R.id.me_help_detail_title)
    NormalTitleBar meHelpDetailTitle;
    @BindView(R.id.detail_block_1)
    TextView detailBlock1;
    @BindView(R.id.detail_block_2)
    TextView detailBlock2;
    @BindView(R.id.detail_block_3)
    TextView detailBlock3;

    /**
     * Set only when this instance registered itself, so onDestroy unregisters only a registration
     * made here.
     */
    private EventBus eventBus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_help_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        meHelpDetailTitle.setTitleText("问题详情").setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeHelpDetailActivity.this.finish();
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check skips a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDetailEvent(DetailEvent event) {
        // Events with any other code are ignored, and the text views keep their previous content.
        if (event.getCode() == 0) {
            QuestionsModel model = event.getModel();
            detailBlock1.setText(model.getTitle());
            detailBlock2.setText(model.getCreate_time());
            detailBlock3.setText(model.getContent());
        }

    }
}

/*
 * Screen for editing an existing video draft and sending it back to the server, either saved again
 * or published. onCreate binds the views, then initData fills the fields from the CaoGaoModel
 * passed in the "data" extra, attaches text watchers and starts an asynchronous request for the
 * category list. The watchers keep mInputTitle and mInputContet current. The category comes either
 * from matching the draft's class id or from a popup menu. Both buttons run checkContent and then
 * reportVideoInfo, which posts JSON and, on success, finishes with RESULT_OK.
 */
package com.sytevio.yydj.tencent.videouploader.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.RegexValidator;
import com.sytevio.yydj.http.model.CaoGaoModel;
import com.sytevio.yydj.http.model.CircleTabs;
import com.sytevio.yydj.ui.main_activity.HVideoPreviewPlayActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.List;

/**
 * Module:   TCVideoNetPublishActivity
 * <p>
 * Function: 视频发布页面，用于设置视频描述等信息
 */
public class TCVideoNetPublishActivity extends FragmentActivity implements View.OnClickListener {
    private final String TAG = "NetPublish";

    /**
     * Category list from the server with its first entry removed; stays null until the request
     * succeeds, and onClick checks that before building the popup.
     */
    private List<CircleTabs> resTabs;

    private TXCloudVideoView mTXCloudVideoView;
    private NormalTitleBar title;
    private EditText mEditVideoTitle;
    private EditText mEditVideoContent;
    private TextView mTextViewVideoType;
    private ImageView mImageCover;
    private RelativeLayout mPublishPlayLayout;
    private Button mButtonPublish;
    private Button mButtonSavePublish;

    /**
     * True when the save button was pressed and false for publish; passed to reportVideoInfo as
     * its status flag.
     */
    private boolean IS_VIDEO_SAVE = false;
    /**
     * Selected category; null until initPop matches the draft's class id or the user picks one, so
     * checkContent must reject null before reportVideoInfo calls getId on it.
     */
    private CircleTabs curCircleTab;

    /**
     * Current title and content text, read by checkContent and reportVideoInfo instead of the
     * EditTexts; seeded from the draft and then updated by the watchers.
     */
    private String mInputTitle;
    private String mInputContet;


    private CaoGaoModel mCaoGaoModel;


    /**
     * Returns true when the input is NOT acceptable, after showing a toast or dialog, so callers
     * skip submitting on true. Checks run in order and stop at the first failure: empty title,
     * empty content, no category, then a title rejected by RegexValidator.isValidFileName.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(mInputTitle)) {
            ToastUtils2.show("请输入标题");
            return true;
        }

        if (TextUtils.isEmpty(mInputContet)) {
            ToastUtils2.show("请输入视频内容");
            return true;
        }

        if (curCircleTab == null) {
            ToastUtils2.show("请选择视频分类");
            return true;
        }

        if (!RegexValidator.isValidFileName(mInputTitle)){
            //弹窗
            new DialogBuilder(TCVideoNetPublishActivity.this).builder()
                    .setTitle("提示")
                    .setMsg("标题或内容中包含敏感字符 / : * ? \" < >，请检查")
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
            return true;
        }

        return false;

    }

    private void initData() {

        title.setTitleText("发布视频").setOnBackFinish(this);

        // The draft must be present in the launching intent, since its getters are called right
        // away.
        mCaoGaoModel = (CaoGaoModel) getIntent().getSerializableExtra("data");
        mEditVideoTitle.setText(mCaoGaoModel.getTitle());
        //保存输入内容
        mInputTitle = mCaoGaoModel.getTitle();

        mEditVideoContent.setText(mCaoGaoModel.getContext());
        //保存输入内容
        mInputContet = mCaoGaoModel.getContext();

        Glide.with(TCVideoNetPublishActivity.this).load(mCaoGaoModel.getBgurl()).into(mImageCover);

        // initPop only starts a request, so the category may still be unset when the user first
        // taps a button.
        initPop();

        initListener();
    }

    private void initListener(){

        // Only afterTextChanged does work; it copies the whole text after each edit.
        mEditVideoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                mInputTitle = text;
            }
        });

        mEditVideoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                mInputContet = text;
            }
        });

    }

    private void initPop() {
        // On error nothing happens, so resTabs stays null and tapping the category shows the
        // failure toast.
        EasyHttp.get("/autha/video/class/list").execute(new SimpleCallBack<List<CircleTabs>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(List<CircleTabs> t) {
                // Drops the first entry, e.g. [A, B, C] becomes [B, C]; popup item ids and resTabs
                // indexes both refer to this trimmed list.
                if (t.size() >= 1){
                    t.remove(0);
                }
                resTabs = t;
                for (int i = 0; i < t.size(); i++) {
                    CircleTabs item = t.get(i);
                    // Pre-selects the category whose id equals the draft's yyVideoClassId; if none
                    // matches, or the id is null, curCircleTab stays null and the user must pick
                    // one.
                    Integer yyVideoClassId = mCaoGaoModel.getYyVideoClassId();
                    if (yyVideoClassId != null && yyVideoClassId.equals(item.getId())) {
                        mTextViewVideoType.setText(item.getName());
                        curCircleTab = item;
                        break;
                    }
                }
            }
        });
    }

    private void initView() {
        title = (NormalTitleBar) findViewById(R.id.title);
        mEditVideoTitle = (EditText) findViewById(R.id.et_video_title);
        mEditVideoContent = (EditText) findViewById(R.id.et_video_content);
        mTextViewVideoType = (TextView) findViewById(R.id.et_video_type);
        mImageCover = (ImageView) findViewById(R.id.iv_video_cover);
        mPublishPlayLayout = (RelativeLayout) findViewById(R.id.publish_play);

        mButtonPublish = (Button) findViewById(R.id.btn_publish);
        mButtonSavePublish = (Button) findViewById(R.id.btn_save_publish);
        mButtonPublish.setOnClickListener(this);
        mButtonSavePublish.setOnClickListener(this);
        mTextViewVideoType.setOnClickListener(this);
        mPublishPlayLayout.setOnClickListener(this);
    }

    /**
     * status true sends "3" and false sends "4". Title and content come from the edited fields,
     * while id, cover, duration and video URL come from the draft. The parameter shadows the field
     * of the same name.
     */
    private void reportVideoInfo(CaoGaoModel mCaoGaoModel, final boolean status) {
        EasyHttp.post("/autha/video/publish").upJson(
                "id", "" + mCaoGaoModel.getId(),
                "bgurl", mCaoGaoModel.getBgurl(),
                "context", mInputContet,
                "duration", mCaoGaoModel.getDuration(),
                "status", status ? "3" : "4",
                "title", mInputTitle,
                "yurl", mCaoGaoModel.getYurl(),
                "yyVideoId", curCircleTab.getId() + ""
        ).execute(new ProgressDialogCallBack<Void>(mProgressDialog) {
            @Override
            public void onSuccess(Void t) {
                // Only a publish posts the "refreshViewPageer" RxBus event; both paths return
                // RESULT_OK and close the screen.
                ToastUtils2.show(status ? "保存成功" : "发布成功");
                if (!status) {
                    RxBus.getInstance().post("refreshViewPageer", "");
                }
                TCVideoNetPublishActivity.this.setResult(Activity.RESULT_OK);
                TCVideoNetPublishActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_publish:

                // Stops here when validation failed; checkContent has already told the user why.
                if (checkContent()) {
                    break;
                }
                IS_VIDEO_SAVE = false;
                reportVideoInfo(mCaoGaoModel, IS_VIDEO_SAVE);
                break;
            case R.id.btn_save_publish:

                if (checkContent()) {
                    break;
                }
                IS_VIDEO_SAVE = true;
                reportVideoInfo(mCaoGaoModel, IS_VIDEO_SAVE);
                break;
            case R.id.publish_play:
                startPreviewActivity();
                break;
            case R.id.et_video_type: {
                // Null means the category request failed or has not finished yet.
                if (resTabs == null) {
                    ToastUtils2.show("视频分类获取失败");
                    break;
                }
                //创建弹出式菜单对象
                PopupMenu popup = new PopupMenu(TCVideoNetPublishActivity.this, mTextViewVideoType);//第二个参数是绑定的那个view
                for (int i = 0; i < resTabs.size(); i++) {
                    //获取菜单
                    Menu menu = popup.getMenu();
                    //填充菜单
                    menu.add(0, i, i, resTabs.get(i).getName());
                }
                //绑定菜单项的点击事件
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int currentIndex = item.getItemId();
                        // Replaces any category pre-selected from the draft.
                        curCircleTab = resTabs.get(currentIndex);
                        String typeName = curCircleTab.getName();
                        mTextViewVideoType.setText(typeName);
                        return true;
                    }
                });
                //显示
                popup.show();
                break;
            }
            default:
                break;
        }

    }
    /**
     * Opens the preview player with the draft's video URL in the "video_url" extra.
     */
    private void startPreviewActivity(){
        Intent intent = new Intent(getApplicationContext(), HVideoPreviewPlayActivity.class);
        intent.putExtra("video_url",mCaoGaoModel.getYurl());
        startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ugcupload_activity_video_net_publish);
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    /**
     * 上传时显示的加载框
     */
    private IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            return LoadingDialog.create(TCVideoNetPublishActivity.this);
        }
    };

}

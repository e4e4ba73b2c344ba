/*
 * Lists report categories fetched from the server under a fixed header row, for the video whose id
 * arrives in the launching intent. Tapping a row opens VideoReportActivity with the chosen item
 * and that id. This screen closes itself once the child finishes with RESULT_OK.
 */
package com.sytevio.yydj.ui.circle_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ReportListItemModel;
import com.sytevio.yydj.ui.adapter.ReportListAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.BaseNormalRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频举报列表页面
 */
public class VideoReportListActivity extends BaseActivity {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.video_report_list_rv)
    RecyclerView videoReportListRv;
    private ReportListAdapter adapter;
    private String videoId;
    /**
     * Passed to startActivityForResult, but onActivityResult never compares it, so any child that
     * returns RESULT_OK closes this screen.
     */
    private int requestCode=100;
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_report_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("视频举报").setOnBackFinish(this);
        // Read once here; if the intent has no "videoId" extra, this stays null and is forwarded
        // as null.
        videoId = getIntent().getStringExtra("videoId");
        videoReportListRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the header shows before the request returns; onSuccess then
        // replaces the data.
        adapter=new ReportListAdapter(this,new ArrayList<>(),R.layout.item_report_item);
        adapter.setHeaderLayout(R.layout.include_report_title);
        videoReportListRv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        EasyHttp.get("/autha/report/report-class-list").execute(new SimpleCallBack<List<ReportListItemModel>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(List<ReportListItemModel> data) {
                adapter.setData(data);
            }
        });
        // Registered without waiting for the request, so the listener is active whether the fetch
        // succeeds or not.
        adapter.setOnItemClickListener(new BaseNormalRVAdapter.OnItemClickListener<ReportListItemModel>() {
            @Override
            public void onItemClick(View view, int position,ReportListItemModel item) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",item);
                bundle.putString("videoId",videoId);
                startActivityForResult(VideoReportActivity.class,bundle,requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            finish();
        }
    }
}

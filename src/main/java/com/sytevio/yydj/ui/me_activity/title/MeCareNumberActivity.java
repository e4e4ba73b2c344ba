/*
 * Lists either the fans or the followed users of the user named by the "uid" extra, with
 * pull-to-refresh, load-more on scroll, opening a user's home page, and follow or unfollow from
 * each row. The "code" extra picks the list and its endpoint, and the "from" extra picks which
 * pair of title strings to show. Every load goes through fetchList, which replaces or appends
 * rows, advances the shared page field and sets the adapter's load-more state. The refresh and
 * load-more listeners repeat the same switch on code to pick the endpoint, and follow toggles go
 * through toggleLike.
 */
package com.sytevio.yydj.ui.me_activity.title;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.IsLikeMemberModel;
import com.sytevio.yydj.http.model.MeCareNumberModel;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.ui.adapter.MeCareNumAdapter;
import com.sytevio.yydj.ui.me_activity.homePage.PersonHomePageActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

public class MeCareNumberActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.me_guanzhu_rv)
    RecyclerView meGuanzhuRv;
    @BindView(R.id.small_title)
    TextView smallTitle;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout swipeContent;
    private MeCareNumAdapter adapter;
    /**
     * List selector read from the intent. When it is empty, or any value other than "0" or "1", no
     * list is fetched, and refresh and load-more request nothing.
     */
    private String code;
    private String uid;
    /**
     * Next page for load-more. It is set to one past each page that loads successfully.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_me_care_number;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // The title texts and the first fetch depend on the extras, so the extras are read before
        // the list is set up.
        if (getIntent() != null) {
            code = getIntent().getStringExtra("code");
            uid = getIntent().getStringExtra("uid");
            String from = getIntent().getStringExtra("from");
            if (!TextUtils.isEmpty(code)) {
                // "0" lists fans, "1" lists followed users
                switch (code) {
                    case "0":
                        // A "from" of "home" selects the _2 title strings; any other value,
                        // including none, selects the _1 strings.
                        if ("home".equals(from)) {
                            title.setTitleText(getString(R.string.me_fensi_2)).setOnBackFinish(this);
                            smallTitle.setText(getString(R.string.me_fensi_2));
                        } else {
                            title.setTitleText(getString(R.string.me_fensi_1)).setOnBackFinish(this);
                            smallTitle.setText(getString(R.string.me_fensi_1));
                        }
                        // Starts at page 1, which fetchList treats as a replacement of the list
                        // contents.
                        fetchList("/autha/mycenter/fsList/", uid, 1);
                        break;
                    case "1":
                        if ("home".equals(from)) {
                            title.setTitleText(getString(R.string.me_guanzhu_2)).setOnBackFinish(this);
                            smallTitle.setText(getString(R.string.me_guanzhu_2));
                        } else {
                            title.setTitleText(getString(R.string.me_guanzhu_1)).setOnBackFinish(this);
                            smallTitle.setText(getString(R.string.me_guanzhu_1));
                        }
                        fetchList("/autha/mycenter/gzList/", uid, 1);
                        break;
                }
            }
        }
        meGuanzhuRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeCareNumAdapter(this, meGuanzhuRv, R.layout.item_guanzhu);
        meGuanzhuRv.setAdapter(adapter);
        swipeContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh mirrors the initial load: it uses the same endpoint for the code and
                // always starts from page 1.
                if (!TextUtils.isEmpty(code)) {
                    switch (code) {
                        case "0":
                            fetchList("/autha/mycenter/fsList/", uid, 1);
                            break;
                        case "1":
                            fetchList("/autha/mycenter/gzList/", uid, 1);
                            break;
                    }
                }
            }
        });

        adapter.setListener(new MeCareNumAdapter.CareNumListener() {
            @Override
            public void onAvatarClick(MeCareNumberModel model) {
                Bundle bundle = new Bundle();
                // The user id is passed as a string under "userid" to the home page screen.
                bundle.putString("userid", model.getId() + "");
                startActivity(PersonHomePageActivity.class, bundle);
            }

            @Override
            public void onFollowChanged(final MeCareNumberModel model, CompoundButton buttonView, boolean isChecked) {
                // The checkbox's new state decides whether this row's user is followed or
                // unfollowed.
                toggleLike(isChecked, buttonView, model);
            }
        });


        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!TextUtils.isEmpty(code)) {
                    switch (code) {
                        case "0":
                            // Uses the page field, so a failed load-more asks for the same page
                            // again next time.
                            fetchList("/autha/mycenter/fsList/", uid, page);
                            break;
                        case "1":
                            fetchList("/autha/mycenter/gzList/", uid, page);
                            break;
                    }
                }

            }
        });
    }


    /**
     * A pageNum of 1 replaces the adapter data, and any other value appends to it. The request
     * path is the base url, then the uid, then pageNum, then a trailing "/20".
     */
    private void fetchList(String url, String uid, final int pageNum) {
        // The spinner is shown for every load, including load-more.
        swipeContent.setRefreshing(true);
        EasyHttp.get(url + uid + "/" + pageNum + "/20")
                .execute(new CallClazzProxy<ApiResult<PageResult<MeCareNumberModel>>, PageResult<MeCareNumberModel>>(new TypeToken<PageResult<MeCareNumberModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<>(this, new SimpleCallBack<PageResult<MeCareNumberModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        // unbind may already have nulled the views when the response arrives,
                        // hence the check.
                        if (swipeContent != null)
                            swipeContent.setRefreshing(false);
                        // Only paging failures set the error load-more state. A failed first page
                        // just stops the spinner and keeps whatever rows are already shown.
                        if (pageNum > 1)
                            adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.error);
                    }

                    @Override
                    public void onSuccess(PageResult<MeCareNumberModel> pageResult) {
                        if (swipeContent != null)
                            swipeContent.setRefreshing(false);
                        if (pageNum == 1) {
                            adapter.setData(pageResult.getRecords());
                        } else {
                            adapter.addAll(pageResult.getRecords());
                        }
                        // For example, a successful page 2 sets the field to 3.
                        MeCareNumberActivity.this.page = pageNum + 1;

                        int total = pageResult.getTotal();
                        int loadedCount = adapter.getData().size();
                        // Paging stays open while the server total exceeds the rows held. A total
                        // of 30 with 20 rows held gives normal; with 30 rows held it gives nomore.
                        adapter.setLoadMoreState(total > loadedCount ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
                    }
                }));
    }

    /**
     * Follow is a POST and unfollow a DELETE to the same path, ending in the row user's id. On
     * success the button is set to the requested state; on error it is left as the user toggled
     * it.
     */
    private void toggleLike(boolean isChecked, final CompoundButton buttonView, final MeCareNumberModel model) {
        if (isChecked) {
            EasyHttp.post("/autha/client/likeMember/" + model.getId())
                    .execute(new SimpleCallBack<IsLikeMemberModel>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(IsLikeMemberModel response) {
                            buttonView.setChecked(true);
                        }
                    });
        } else {
            EasyHttp.delete("/autha/client/likeMember/" + model.getId())
                    .execute(new SimpleCallBack<IsLikeMemberModel>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(IsLikeMemberModel response) {
                            buttonView.setChecked(false);
                        }
                    });
        }
    }

}

/*
 * Lets the user search by a typed name and pick one of the results. The SearchLayout callback
 * either clears the list or runs requestSearch, whose GET response fills the RecyclerView adapter.
 * Tapping a row opens AddGuanXinResultActivity with that row's model in a Bundle under the key
 * "data". Views are bound before initView runs, and initView sets up the list, the adapter and
 * both listeners.
 */
package com.sytevio.yydj.ui.main_activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AddGuanXinSearchListModel;
import com.sytevio.yydj.ui.adapter.AddGuanXinAdapter;
import com.sytevio.yydj.view.search_guanxin_view.SearchLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class SearchGuanXinActivity extends BaseActivity {


    @BindView(R.id.search_input)
    SearchLayout searchInput;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;

    /**
     * Owns the result rows. It is created in initView, so requestSearch's callback relies on
     * initView having run first.
     */
    private AddGuanXinAdapter searchAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_guanxin;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new AddGuanXinAdapter(this, searchRv, R.layout.item_add_guanxin);
        searchRv.setAdapter(searchAdapter);
        // Marks the list as having no further pages, since one search returns its whole result
        // list and no load-more request is made here.
        searchAdapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.nomore);
        searchInput.setCallBackListener(new SearchLayout.setSearchCallBackListener() {
            @Override
            public void clearList() {
                // Clears only when the adapter holds rows, so a null or empty data list is left
                // untouched.
                if (searchAdapter.getData() != null && searchAdapter.getData().size() > 0) {
                    searchAdapter.clear();
                }
            }

            @Override
            public void saveData(String name) {
                requestSearch(name);
            }
        });
        searchAdapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<AddGuanXinSearchListModel.AddGuanXinModel>() {
            @Override
            public void onItemClick(View view, int position, AddGuanXinSearchListModel.AddGuanXinModel item) {
                Bundle bundle = new Bundle();
                // The item is passed as a Serializable, so AddGuanXinModel must stay serializable
                // for this hand-off to work.
                bundle.putSerializable("data", item);
                startActivity(AddGuanXinResultActivity.class, bundle);
            }
        });
    }


    private void requestSearch(String name) {
        // The name is percent-encoded and appended to the path as one segment.
        EasyHttp.get("/autha/client/searchInfo/"+Uri.encode(name))
                .execute(new SimpleCallBack<AddGuanXinSearchListModel>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(AddGuanXinSearchListModel searchModel) {
                        // The response's list is handed to the adapter as it is. An error leaves
                        // the current rows on screen, because onError does nothing.
                        List<AddGuanXinSearchListModel.AddGuanXinModel> addGuanXinSearchListModels = searchModel.getList();
                        searchAdapter.setData(addGuanXinSearchListModels);
                    }
                });
    }

}

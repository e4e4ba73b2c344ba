/*
 * Lets the signed-in user view and edit up to three contact name/phone pairs stored on the server.
 * initPresenter stores the current user's id, and initData later sends it as memberId. initData
 * therefore depends on initPresenter having run first. initView sets the title and wires the save
 * button, then calls initData, which fetches the saved pairs and copies them into the six edit
 * texts. Saving requires only the first pair, posts all six values as JSON and closes the screen
 * on success.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.SosModel;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import location.UserManager;

public class ActivityJingJiLianXiRen extends BaseActivity {
    /**
     * These six fields are written from the query response and then copied into the edit texts.
     * The save handler reads the edit texts, not these fields.
     */
    private String name1;
    private String name2;
    private String name3;
    private String phone1;
    private String phone2;
    private String phone3;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.et_name3)
    EditText et_name3;
    @BindView(R.id.et_phone3)
    EditText et_phone3;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Captured once in initPresenter and sent as the memberId query parameter. A later change of
     * logged-in user is not picked up.
     */
    private String userId;

    
    @Override 
    public int getLayoutId() {
        return R.layout.activity_jinji_lianxiren;
    }

    
    @Override 
    public void initPresenter() {
        this.userId = UserManager.getInstance().getUser().getId();
    }

    
    @Override 
    public void initView() {
        this.title.setTitleText("紧急联系人").setOnBackFinish(this);
        this.et_name1.setText("");
        // Only the first name and first phone are checked. The second and third pairs are sent as
        // typed, including empty strings.
        this.tv_save.setOnClickListener(new NoDoubleClickListener() {
            
            @Override
            protected void onNoDoubleClick(View v) {
                if (StringUtils.isEmpty(ActivityJingJiLianXiRen.this.et_name1.getText().toString())) {
                    ActivityJingJiLianXiRen.this.showLongToast("请填写第一联系人");
                } else if (StringUtils.isEmpty(ActivityJingJiLianXiRen.this.et_phone1.getText().toString())) {
                    ActivityJingJiLianXiRen.this.showLongToast("请填写第一联系人电话");
                } else {
                    // The JSON keys match the SosModel getters that initData reads, so saved
                    // values come back into the same edit texts on the next load.
                    EasyHttp.post("autha/v3/memberSos/sos").upJson("fname", ActivityJingJiLianXiRen.this.et_name1.getText().toString(), "fphone", ActivityJingJiLianXiRen.this.et_phone1.getText().toString(), "sname", ActivityJingJiLianXiRen.this.et_name2.getText().toString(), "sphone", ActivityJingJiLianXiRen.this.et_phone2.getText().toString(), "tname", ActivityJingJiLianXiRen.this.et_name3.getText().toString(), "tphone", ActivityJingJiLianXiRen.this.et_phone3.getText().toString()).execute(new SimpleCallBack<Object>() {
                        
                        @Override
                        public void onError(ApiException e) {
                            // On failure the screen stays open and keeps what the user typed.
                            ActivityJingJiLianXiRen.this.showShortToast(e.getMessage());
                        }

                        
                        @Override
                        public void onSuccess(Object bean) {
                            // The response body is shown as-is through toString before the screen
                            // closes.
                            ActivityJingJiLianXiRen.this.showShortToast(bean.toString());
                            ActivityJingJiLianXiRen.this.finish();
                        }
                    });
                }
            }
        });
        // Called after the save listener is set and completes asynchronously. If the response
        // arrives after the user has started typing, setText overwrites that input.
        initData();
    }

    public void initData() {
        EasyHttp.get("autha/v3/memberSos/sos").params("memberId", this.userId).execute(new SimpleCallBack<SosModel>() {
            
            @Override
            public void onSuccess(SosModel model) {
                ActivityJingJiLianXiRen.this.name1 = model.getFname();
                ActivityJingJiLianXiRen.this.phone1 = model.getFphone();
                ActivityJingJiLianXiRen.this.name2 = model.getSname();
                ActivityJingJiLianXiRen.this.phone2 = model.getSphone();
                ActivityJingJiLianXiRen.this.name3 = model.getTname();
                ActivityJingJiLianXiRen.this.phone3 = model.getTphone();
                // A null value from the model leaves the field empty, because TextView.setText
                // treats null as an empty string.
                ActivityJingJiLianXiRen.this.et_name1.setText(ActivityJingJiLianXiRen.this.name1);
                ActivityJingJiLianXiRen.this.et_phone1.setText(ActivityJingJiLianXiRen.this.phone1);
                ActivityJingJiLianXiRen.this.et_name2.setText(ActivityJingJiLianXiRen.this.name2);
                ActivityJingJiLianXiRen.this.et_phone2.setText(ActivityJingJiLianXiRen.this.phone2);
                ActivityJingJiLianXiRen.this.et_name3.setText(ActivityJingJiLianXiRen.this.name3);
                ActivityJingJiLianXiRen.this.et_phone3.setText(ActivityJingJiLianXiRen.this.phone3);
            }

            
            @Override
            public void onError(ApiException e) {
                // On a failed query the fields keep their current contents, which are empty on
                // first load.
                ActivityJingJiLianXiRen.this.showShortToast("查询失败");
            }
        });
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

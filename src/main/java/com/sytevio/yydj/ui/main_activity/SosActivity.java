/*
 * Shows the SOS screen for the member named in the launching intent. Depending on the intent's
 * "code" extra, it shows either an editable form for two emergency contacts with a submit button
 * or a read-only view of the same contacts. It also shows a paged list of records from the
 * watchStatus endpoint, and tapping a record opens a map chooser at its coordinates. initView
 * picks the panel and asks the server whether contacts exist; if they do, they are loaded into the
 * saved baseline, the current-value fields and both sets of views. Text watchers copy the four
 * edit fields into the current-value fields, which validateInput checks and submitSos posts. The
 * phone link dials a number from resources once CALL_PHONE is held or granted.
 */
package com.sytevio.yydj.ui.main_activity;

import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.common_utils.utils.RegexValidator;
import com.sytevio.yydj.http.model.PageResult;
import com.sytevio.yydj.http.model.ShuaiDao_XinFangModel;
import com.sytevio.yydj.http.model.SosModel;
import com.sytevio.yydj.ui.adapter.SosAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

/**
 * 呼救人SOS
 */

public class SosActivity extends BaseActivity {
    @BindView(R.id.sos_title)
    NormalTitleBar sosTitle;
    @BindView(R.id.sos_confirm)
    AppCompatButton sosConfirm;
    @BindView(R.id.sos_tel)
    TextView sosTel;
    @BindView(R.id.sos_self)
    LinearLayout sosSelf;
    @BindView(R.id.sos_other)
    LinearLayout sosOther;
    @BindView(R.id.sos_t1_input_name)
    EditText sosT1InputName;
    @BindView(R.id.sos_t1_input_phone)
    EditText sosT1InputPhone;
    @BindView(R.id.sos_t2_input_name)
    EditText sosT2InputName;
    @BindView(R.id.sos_t2_input_phone)
    EditText sosT2InputPhone;
    @BindView(R.id.sos_t1_show_name)
    TextView sosT1ShowName;
    @BindView(R.id.sos_t1_show_phone)
    TextView sosT1ShowPhone;
    @BindView(R.id.sos_t2_show_name)
    TextView sosT2ShowName;
    @BindView(R.id.sos_t2_show_phone)
    TextView sosT2ShowPhone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Member id from the "userid" extra; it is sent as userId to hasSos and as memberId to the
     * contact and list requests.
     */
    private String userId;
    /**
     * Current values of the form. The text watchers keep them in step with the edit fields, and
     * loadContacts overwrites them. These are what validateInput checks and submitSos sends.
     */
    private String firstContactName, firstContactPhone;
    private String secondContactName, secondContactPhone;
    /**
     * Values last returned by the server, used by validateInput to refuse an unchanged form. They
     * stay null until loadContacts succeeds.
     */
    private String savedFname, savedFphone, savedSname, savedSphone;
    private SosAdapter adapter;
    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the activity result API requires. The user's answer is passed to onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult
            );

    /**
     * 1-based page for the next list request. initData advances it after each successful page, and
     * while it is 1 the adapter's data is replaced rather than appended.
     */
    private int pageIndex = 1;

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: the four fields must
     * be non-empty, then both phone numbers must match the format, then the form must differ from
     * the saved baseline. For example, an empty second-contact name is reported before a malformed
     * first phone number.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(firstContactName)) {
            showShortToast("请填写第一联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(firstContactPhone)) {
            showShortToast("请填写第一联系人手机号");
            return false;
        }
        if (TextUtils.isEmpty(secondContactName)) {
            showShortToast("请填写第二联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(secondContactPhone)) {
            showShortToast("请填写第二联系人手机号");
            return false;
        }
        if (!RegexValidator.isPhoneNumber(firstContactPhone)) {
            showShortToast("第一联系人手机号格式错误");
            return false;
        }
        if (!RegexValidator.isPhoneNumber(secondContactPhone)) {
            showShortToast("第二联系人手机号格式错误");
            return false;
        }
        // Refuses only when all four values equal the loaded ones. If nothing was loaded, the
        // saved values are null, equals returns false and the form passes.
        if (firstContactName.equals(savedFname)
                && firstContactPhone.equals(savedFphone)
                && secondContactName.equals(savedSname)
                && secondContactPhone.equals(savedSphone)) {
            showShortToast("已保存过无需重新修改");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sos;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        sosTitle.setTitleText("呼救列表").setOnBackFinish(this);
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userid");
            String code = getIntent().getStringExtra("position");
            String SosCode = getIntent().getStringExtra("code");
            // "0" shows the editable panel and the submit button. Any other value shows the
            // read-only panel and hides submit, so only the "0" case can post changes.
            if (SosCode.equals("0")) { // 0为自己
                sosSelf.setVisibility(View.VISIBLE);
                sosOther.setVisibility(View.GONE);
                sosConfirm.setVisibility(View.VISIBLE);
            } else {
                sosSelf.setVisibility(View.GONE);
                sosOther.setVisibility(View.VISIBLE);
                sosConfirm.setVisibility(View.GONE);
            }
            // The branch key passed to the status check is the "position" extra, not the "code"
            // extra read above.
            checkSosStatus(code, userId);
        }

        // The adapter must exist before initData and initListener run, because both use it
        // straight away.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SosAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);

        initData();
        initListener();
    }

    /**
     * Asks the server whether SOS contacts are set for userId. If hasSos is 0, a message is shown
     * whose wording depends on whether code is "0"; any other value loads the contacts. A failed
     * request shows the exception message.
     */
    private void checkSosStatus(final String code, final String userId) {
        EasyHttp.get("/autha/devices/hasSos")
                .params("userId", userId)
                .execute(new SimpleCallBack<SosModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SosModel sosModel) {
                        Integer hasSos = sosModel.getHasSos();
                        if (code.equals("0")) {
                            if (hasSos == 0) {
                                AppSettingsHelper.showMessage(SosActivity.this, "如更换手表，请重新设置紧急呼叫人");
                            } else {
                                loadContacts(userId);
                            }
                        } else {
                            if (hasSos == 0) {
                                AppSettingsHelper.showMessage(SosActivity.this, "请尽快通知本人完成该设置");
                            } else {
                                loadContacts(userId);
                            }
                        }
                    }
                });
    }

    /**
     * Each watcher only copies the final text into its field. They also fire when loadContacts
     * calls setText, so the fields keep matching what is displayed.
     */
    private void initListener() {
        sosT1InputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                firstContactName = s.toString();
            }
        });
        sosT1InputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                firstContactPhone = s.toString();
            }
        });
        sosT2InputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                secondContactName = s.toString();
            }
        });
        sosT2InputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                secondContactPhone = s.toString();
            }
        });

        // Each load-more request fetches the page held in pageIndex at that moment.
        adapter.setOnLoadMoreListener(new EasyRVAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // Tapping a record opens the map chooser with the record's latitude and longitude strings.
        adapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<ShuaiDao_XinFangModel>() {
            @Override
            public void onItemClick(View view, int position, ShuaiDao_XinFangModel data) {
                openMap(data.getLatitude(), data.getLongitude());
            }
        });
    }

    private void openMap(String latitude, String longitude) {
        MapNavigator.showMapChooser(this, latitude, longitude);
    }

    /**
     * Fetches the saved contacts by memberId. Each of the four values goes to the saved baseline,
     * the current-value field, the edit view and the read-only label. A failure shows a generic
     * toast and leaves the form as it was.
     */
    private void loadContacts(String userId) {
        EasyHttp.get("/autha/devices/sos")
                .params("memberId", userId)
                .execute(new SimpleCallBack<SosModel>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("查询失败");
                    }

                    @Override
                    public void onSuccess(SosModel sosModel) {
                        savedFname = sosModel.getFname();
                        savedFphone = sosModel.getFphone();
                        savedSname = sosModel.getSname();
                        savedSphone = sosModel.getSphone();

                        firstContactName = savedFname;
                        firstContactPhone = savedFphone;
                        secondContactName = savedSname;
                        secondContactPhone = savedSphone;

                        sosT1InputName.setText(savedFname);
                        sosT1InputPhone.setText(savedFphone);
                        sosT2InputName.setText(savedSname);
                        sosT2InputPhone.setText(savedSphone);

                        sosT1ShowName.setText(savedFname);
                        sosT1ShowPhone.setText(savedFphone);
                        sosT2ShowName.setText(savedSname);
                        sosT2ShowPhone.setText(savedSphone);
                    }
                });
    }

    /**
     * Posts the four current values as JSON. On success it shows the response's string form and
     * closes the screen; on error it shows the message and stays open so the user can try again.
     */
    private void submitSos() {
        EasyHttp.post("/autha/devices/sos")
                .upJson("fname", firstContactName,
                        "sname", secondContactName,
                        "fphone", firstContactPhone,
                        "sphone", secondContactPhone)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        showShortToast(o.toString());
                        finish();
                    }
                });
    }

    /**
     * Both views reach this method through the binding's click listeners; confirm submits only
     * after validateInput returns true.
     */
    @OnClick({R.id.sos_confirm, R.id.sos_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sos_confirm:
                if (!validateInput()) {
                    return;
                }
                submitSos();
                break;
            case R.id.sos_tel:
                callSosPhone();
                break;
        }
    }

    /**
     * Dials at once if CALL_PHONE is already granted; otherwise it requests the permission and
     * leaves dialing to onPermissionResult.
     */
    private void callSosPhone() {
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            WebUtils.callPhone(this, getString(R.string.sos_t3_phone));
        } else {
            permissionLauncher.launch(android.Manifest.permission.CALL_PHONE);
        }
    }


    /**
     * A denial shows the permission-denied message instead of dialing.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            WebUtils.callPhone(this, getString(R.string.sos_t3_phone));
        } else {
            AppSettingsHelper.showPermissionDenied(this);
        }
    }


    /**
     * Requests one page of up to 100 records for userId with warningType "1". CallClazzProxy
     * parses the response into a PageResult of typed records before the callback receives it.
     */
    private void initData() {
        EasyHttp.post("/autha/devices/watchStatus")
                .upJson("memberId", userId, "page", pageIndex + "", "size", 100 + "", "warningType", "1")
                .execute(new CallClazzProxy<ApiResult<PageResult<ShuaiDao_XinFangModel>>, PageResult<ShuaiDao_XinFangModel>>(new TypeToken<PageResult<ShuaiDao_XinFangModel>>() {
                }.getType()) {
                })
                .subscribe(new CallBackSubsciber<PageResult<ShuaiDao_XinFangModel>>(this, new SimpleCallBack<PageResult<ShuaiDao_XinFangModel>>() {
                    @Override
                    public void onSuccess(PageResult<ShuaiDao_XinFangModel> dataStatisticsModelPageResult) {

                        // The first page replaces any existing list; later pages are appended.
                        if (pageIndex == 1) {
                            adapter.setData(dataStatisticsModelPageResult.getRecords());
                        } else {
                            adapter.addAll(dataStatisticsModelPageResult.getRecords());
                        }
                        pageIndex++;

                        // Load-more stays enabled while the server's total exceeds what the
                        // adapter holds. For example, a total of 150 after one page of 100 stays
                        // normal, and after the second page brings the size to 150 it becomes
                        // nomore.
                        int total = dataStatisticsModelPageResult.getTotal();
                        int size = adapter.getData().size();
                        adapter.setLoadMoreState(total > size ? EasyRVAdapter.LoadMoreState.normal : EasyRVAdapter.LoadMoreState.nomore);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed page turns off further loading, and pageIndex is not advanced.
                        adapter.setLoadMoreState(EasyRVAdapter.LoadMoreState.nomore);
                    }
                }));
    }
}

/*
 * Shows a form for adding or editing one watch contact's name and phone number, and saves it to
 * the server. initView reads the launch intent to choose the mode. Action type "0" means add, and
 * it is the default. Type "1" means edit and fills the form from a WatchContactsModel. Text
 * watchers copy each edit into contactName and contactPhone. The confirm click validates those two
 * fields and then calls addContact or updateContact through submit. A successful save returns
 * RESULT_OK and closes the screen; a failure shows the server message and keeps the form open.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.RegexValidator;
import com.sytevio.yydj.http.model.WatchContactsModel;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * <p>
 * desc   :watch联系人添加
 * <p>
 *
 */
public class WatchContactsAddActivity extends BaseActivity {

    @BindView(R.id.add_contacts_title)
    NormalTitleBar addContactsTitle;

    @BindView(R.id.add_contacts_name)
    EditText addContactsName;
    @BindView(R.id.add_contacts_phone)
    EditText addContactsPhone;
    @BindView(R.id.add_contacts_confirm)
    AppCompatButton addContactsConfirm;

    /**
     * Set only in edit mode from the passed model, and read only by updateContact; it stays null
     * while adding.
     */
    private Integer contactId;
    private String contactName;
    private String contactPhone;
    /**
     * Holds "0" to add or "1" to edit; any other value from the intent makes submit do nothing.
     */
    private String actionType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_contacts_add;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        addContactsTitle.setTitleMode(NormalTitleBar.TITLE_MODE.WHITE)
                .setTitleText(getString(R.string.watch_contacts_title)).setOnBackFinish(this);

        if (getIntent() != null) {
            // The "code" extra, when present, replaces the default; only "1" fills the form from
            // the "data" extra, which must be a WatchContactsModel.
            String code = getIntent().getStringExtra("code");
            if (code != null) {
                actionType = code;
            }
            // Only "1" needs setup here; in add mode the form starts empty and the name and phone
            // fields stay null until the user types.
            switch (actionType) {
                case "1":
                    WatchContactsModel contact = (WatchContactsModel) getIntent().getSerializableExtra("data");
                    String targetName = contact.getName(), targetPhone = contact.getPhone();
                    contactId = contact.getId();
                    addContactsName.setText(targetName);
                    addContactsPhone.setText(targetPhone);
                    // The fields are set by hand because the text watchers are attached only
                    // below, so the setText calls above do not reach them.
                    contactName = targetName;
                    contactPhone = targetPhone;
                    break;
            }
        }

        // Registered after the edit-mode prefill, so from here on every edit overwrites the fields
        // that validateInput and the requests read.
        addContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contactName = editable.toString();
            }
        });

        addContactsPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contactPhone = editable.toString();
            }
        });

    }

    /**
     * Triggered through the binding's debounced listener; nothing is sent unless all three checks
     * pass.
     */
    @OnClick({R.id.add_contacts_confirm})
    public void onClick() {
        if (!validateInput()) {
            return;
        }
        submit();
    }

    /**
     * 校验联系人输入信息，为空或不合法时显示提示
     *
     * @return true表示通过，false表示不通过
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, so only one toast shows; with an
        // empty name and a malformed phone, only the name message appears.
        if (TextUtils.isEmpty(contactName)) {
            showShortToast("备注昵称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            showShortToast("手机号不能为空");
            return false;
        }
        // Reached only with a non-empty phone; the format rule itself lives in
        // RegexValidator.isPhoneNumber.
        if (!RegexValidator.isPhoneNumber(contactPhone)) {
            showShortToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 根据操作类型分发新增或修改
     */
    private void submit() {
        // Reads actionType as set in initView; the unmatched default sends no request.
        switch (actionType) {
            case "0":
                addContact();
                break;
            case "1":
                updateContact();
                break;
            default:
                break;
        }
    }

    /**
     * 新增联系人
     */
    private void addContact() {
        // Sends the current name and phone as JSON fields; the server assigns the new contact's
        // identity.
        EasyHttp.post("/autha/address_book/add")
                .upJson("name", contactName, "phone", contactPhone)
                .execute(new SimpleCallBack<Void>() {
                             @Override
                             public void onError(ApiException e) {
                                 showShortToast(e.getMessage());
                             }

                             @Override
                             public void onSuccess(Void t) {
                                 // RESULT_OK tells the launching screen that a contact was saved
                                 // before this screen closes.
                                 setResult(RESULT_OK);
                                 finish();
                             }
                         }
                );
    }

    /**
     * 修改联系人
     */
    private void updateContact() {
        EasyHttp.put("/autha/address_book/update")
                .upJson("id", contactId + "", "name", contactName, "phone", contactPhone)
                .execute(
                        new SimpleCallBack<Void>() {
                            @Override
                            public void onError(ApiException e) {
                                showShortToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Void t) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                );
    }
}

/*
 * Edits one watch alarm. Mode "0" starts a blank form and creates the alarm with POST; mode "1"
 * fills the form from a serialized WatchAlarmClockModel and updates that alarm with PUT. initView
 * reads the intent, fills the form when asked, and only then calls initListener, so the listeners
 * only see changes made after loading. The name, type label and seven day flags live in fields
 * that fillForm and the listeners write and saveAlarm reads; only the time is read back from its
 * TextView at save time. saveAlarm validates the input, converts the displayed time and the day
 * flags to the server's form, and closes the screen with RESULT_OK on success.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.http.model.WatchAlarmClockModel;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.DatePickerHelper;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import location.UserManager;

/**
 * The bound fields stay package-visible because WatchSettingsClockAddActivity_ViewBinding assigns
 * them directly.
 */
public class WatchSettingsClockAddActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;

    @BindView(R.id.clock_input_name)
    EditText clockInputName;
    @BindView(R.id.clock_input_radio_group)
    RadioGroup clockInputRadioGroup;
    @BindView(R.id.clock_input_time)
    TextView clockInputTime;
    /**
     * The seven switches run Monday through Sunday in order, matching the mon to sun flags that
     * fillForm reads and saveAlarm sends.
     */
    @BindView(R.id.notices_switch_1)
    SwitchCompat clockDay1;
    @BindView(R.id.notices_switch_2)
    SwitchCompat clockDay2;
    @BindView(R.id.notices_switch_3)
    SwitchCompat clockDay3;
    @BindView(R.id.notices_switch_4)
    SwitchCompat clockDay4;
    @BindView(R.id.notices_switch_5)
    SwitchCompat clockDay5;
    @BindView(R.id.notices_switch_6)
    SwitchCompat clockDay6;
    @BindView(R.id.notices_switch_7)
    SwitchCompat clockDay7;


    /**
     * Mirrors the name EditText. The TextWatcher in initListener keeps it current, fillForm sets
     * it directly, and saveAlarm refuses to save while it is empty.
     */
    private String alarmName = "";
    /**
     * Holds the display text of the chosen alarm type, not its code; saveAlarm maps it back to
     * "1", "2" or "3". It stays null until fillForm or initListener sets it.
     */
    private String alarmTypeLabel;
    /**
     * "0" creates the alarm with POST, and any other value updates alarmId with PUT. initView
     * overwrites this default with the intent extra when one is given.
     */
    private String mode = "0";
    /**
     * Server id of the alarm being edited. fillForm sets it, and it is used only in the PUT path.
     */
    private Integer alarmId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_settings_clock_add;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Maps the model's type code to its label: "1", "2" and "3" give the same three labels that
     * saveAlarm matches. An empty, null or unknown code gives "", which initListener then replaces
     * with the default label resource.
     */
    private String toAlarmTypeLabel(WatchAlarmClockModel model) {
        String alarmType = model.getAlarmType();
        if (TextUtils.isEmpty(alarmType)) {
            return "";
        }
        String label = "";
        switch (alarmType) {
            case "1":
                label = "吃药提醒";
                break;
            case "2":
                label = "喝水提醒";
                break;
            case "3":
                label = "久坐提醒";
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * Encodes a day flag as the server's "Y" or "N"; fillForm decodes it by comparing with "Y".
     */
    private String toYesNo(Boolean bool) {
        return bool ? "Y":"N";
    }

    /**
     * Copies an existing alarm into the views and the state fields. It runs before initListener,
     * so the setChecked and setText calls here fire no listeners, which is why each state field is
     * also assigned directly.
     */
    private void fillForm(WatchAlarmClockModel model) {
        alarmId = model.getId();
        clockInputName.setText(model.getName());
        alarmName = model.getName();
        String alarmType = model.getAlarmType();
        ((RadioButton) clockInputRadioGroup.getChildAt(Integer.parseInt(alarmType) - 1)).setChecked(true);
        // The label comes from the same code, so a later save sends the type back unchanged unless
        // the user presses another radio button.
        alarmTypeLabel = toAlarmTypeLabel(model);
        // Stored time is "HHmm"
        clockInputTime.setText(model.getTime().substring(0, 2) + ":" + model.getTime().substring(2, 4));

        // Each day value must be non-null. Any value other than "Y" leaves the switch unchecked
        // and the flag at its false default.
        String mon = model.getMon();
        String tues = model.getTues();
        String wed = model.getWed();
        String thur = model.getThur();
        String fri = model.getFri();
        String sat = model.getSat();
        String sun = model.getSun();

        if (mon.equals("Y")) {
            clockDay1.setChecked(true);
            mondaySelected = true;
        }
        if (tues.equals("Y")) {
            clockDay2.setChecked(true);
            tuesdaySelected = true;
        }
        if (wed.equals("Y")) {
            clockDay3.setChecked(true);
            wednesdaySelected = true;
        }
        if (thur.equals("Y")) {
            clockDay4.setChecked(true);
            thursdaySelected = true;
        }
        if (fri.equals("Y")) {
            clockDay5.setChecked(true);
            fridaySelected = true;
        }
        if (sat.equals("Y")) {
            clockDay6.setChecked(true);
            saturdaySelected = true;
        }
        if (sun.equals("Y")) {
            clockDay7.setChecked(true);
            sundaySelected = true;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        title.setTitleText(getString(R.string.watch_settings_clock)).setOnBackFinish(this);
        // mode takes the "code" extra here when present, replacing its default.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("code"))) {
            mode = getIntent().getStringExtra("code");
            // Only "0" and "1" prepare the form. Any other non-empty code leaves the form blank
            // but still selects the PUT path in saveAlarm, which only checks for "0".
            switch (mode) {
                case "0":
                    ((RadioButton) clockInputRadioGroup.getChildAt(0)).setChecked(true);
                    clockInputTime.setText(DateUtils.format(System.currentTimeMillis(),"HH:mm"));
                    break;
                case "1":
                    // Mode "1" requires a WatchAlarmClockModel under the "data" extra.
                    WatchAlarmClockModel alarmClockModel = (WatchAlarmClockModel) getIntent().getSerializableExtra("data");
                    fillForm(alarmClockModel);
                    break;
                default:
                    break;
            }
        }
        // This must run after the form is filled, so that fillForm's view changes do not reach the
        // listeners.
        initListener();
    }

    /**
     * Validates in order (a name, at least one day, a logged-in user) and stops with a toast at
     * the first failure. Nothing is sent until all three checks pass.
     */
    private void saveAlarm() {
        if (TextUtils.isEmpty(alarmName)) {
            showShortToast("请输入闹钟名称");
            return;
        }
        // Stays "1" when the label matches none of the three cases.
        String alarm_type = "1";
        switch (alarmTypeLabel) {
            case "吃药提醒":
                alarm_type = "1";
                break;
            case "喝水提醒":
                alarm_type = "2";
                break;
            case "久坐提醒":
                alarm_type = "3";
                break;
            default:
                break;
        }

        // All seven flags false means no repeat day, so the request is refused.
        if (!mondaySelected && !tuesdaySelected && !wednesdaySelected &&
                !thursdaySelected && !fridaySelected && !saturdaySelected && !sundaySelected) {
            showShortToast("请选择日期");
            return;
        }

        // A user is required on both paths, though only the PUT body carries its id.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            showShortToast("获取用户信息失败");
            return;
        }
        String id = user.getId();
        // The time is sent without the colon: "08:30" becomes "0830" from characters 0-1 and 3-4,
        // the reverse of fillForm. This assumes the text is in HH:mm form.
        String txtTime = clockInputTime.getText().toString();
        // Only "0" creates a new alarm; every other mode updates alarmId.
        if (mode.equals("0")) {
            EasyHttp.post("/autha/devices/alarmClock")
                    .upJson("name", alarmName, "time",
                            txtTime.substring(0, 2) + txtTime.substring(3, 5),
                            "alarmType", alarm_type, "mon", toYesNo(mondaySelected), "tues",
                            toYesNo(tuesdaySelected), "wed", toYesNo(wednesdaySelected), "thur",
                            toYesNo(thursdaySelected), "fri", toYesNo(fridaySelected), "sat",
                            toYesNo(saturdaySelected), "sun", toYesNo(sundaySelected))
                    .execute(new SimpleCallBack<Void>() {
                        @Override
                        public void onError(ApiException e) {
                            showShortToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Void entity) {
                            showShortToast("闹钟设置成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        } else {
            // The update path puts the alarm id in the URL and adds the user's id to the body.
            EasyHttp.put("/autha/devices/alarmClock/" + alarmId)
                    .upJson("name", alarmName, "time",
                            txtTime.substring(0, 2) + txtTime.substring(3, 5),
                            "alarmType", alarm_type, "id", id, "mon",
                            toYesNo(mondaySelected), "tues", toYesNo(tuesdaySelected), "wed",
                            toYesNo(wednesdaySelected), "thur", toYesNo(thursdaySelected), "fri",
                            toYesNo(fridaySelected), "sat", toYesNo(saturdaySelected),
                            "sun", toYesNo(sundaySelected))
                    .execute(new SimpleCallBack<Void>() {
                        @Override
                        public void onError(ApiException e) {
                            showShortToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Void entity) {
                            showShortToast("闹钟设置成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    /**
     * Connects each input to its state field, so saveAlarm reads fields rather than views.
     */
    private void initListener() {
        clockInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the final text is needed, so afterTextChanged is the only hook used.
                alarmName = s.toString();
            }
        });

        // Keep the type loaded from an existing alarm
        if (TextUtils.isEmpty(alarmTypeLabel)) {
            // Reached when no label was loaded; saveAlarm falls back to type "1" if this text
            // matches none of its cases.
            alarmTypeLabel = getString(R.string.watch_settings_clock_t2_1);
        }
        clockInputRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // The isPressed check limits updates to touches, so programmatic setChecked calls
                // leave the loaded label alone.
                if (rb.isPressed()) {
                    alarmTypeLabel = rb.getText().toString();
                }
            }
        });

        // Each switch listener copies that switch's checked state into its day flag.
        clockDay1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mondaySelected = buttonView.isChecked();
            }
        });

        clockDay2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tuesdaySelected = buttonView.isChecked();
            }
        });

        clockDay3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wednesdaySelected = buttonView.isChecked();
            }
        });

        clockDay4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                thursdaySelected = buttonView.isChecked();
            }
        });

        clockDay5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fridaySelected = buttonView.isChecked();
            }
        });

        clockDay6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saturdaySelected = buttonView.isChecked();
            }
        });

        clockDay7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sundaySelected = buttonView.isChecked();
            }
        });
    }


    @OnClick({R.id.clock_input_time, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clock_input_time:
                // The picker's callback writes the chosen text back into clockInputTime, which
                // saveAlarm later reads and slices.
                DatePickerHelper.showTimePicker(this, clockInputTime, new DatePickerHelper.TimeSelectCallback() {
                    @Override
                    public void onTimeSelected(String time) {
                        clockInputTime.setText(time);
                    }
                });
                break;
            case R.id.save:
                saveAlarm();
                break;
        }
    }

    /**
     * Day flags for Monday through Sunday. They start false, fillForm and the switch listeners
     * write them, and saveAlarm reads them.
     */
    private boolean mondaySelected;
    private boolean tuesdaySelected;
    private boolean wednesdaySelected;
    private boolean thursdaySelected;
    private boolean fridaySelected;
    private boolean saturdaySelected;
    private boolean sundaySelected;
}

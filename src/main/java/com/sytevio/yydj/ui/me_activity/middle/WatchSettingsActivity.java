/*
 * Loads and edits a watch user's health-alert settings against a REST backend through EasyHttp.
 * initView calls initData, which fires four independent GET requests whose callbacks fill the
 * switches, the range views and the four blood-pressure boxes. It then calls initListener, which
 * wires every control. Each switch change is sent at once as its own PUT, while range values only
 * collect in the string fields through view callbacks and text watchers. The save button checks
 * those fields in validateInputs and, if they pass, sends all twenty-two values in one PUT through
 * uploadMeasurement.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.MeasurementModel;
import com.sytevio.yydj.http.model.NoticeSetModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.view.NoticesSettingsView2;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.sytevio.yydj.view.OpenSettingsLine2View;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PutRequest;

import location.UserManager;

public class WatchSettingsActivity extends BaseActivity {

	@BindView(R.id.watch_settings_title)
	NormalTitleBar watchSettingsTitle;

	@BindView(R.id.notices_item_shuimian)
	NoticesSettingsView2 notices_item_shuimian;

	@BindView(R.id.notices_item_tuowan)
	NoticesSettingsView2 notices_item_tuowan;

	@BindView(R.id.xinlv_warn)
	OpenSettingsLine1View xinlvWarn;

	/**
	 * Blood-pressure alert switch; one change maps to two push codes, 7 and 8, and it loads as on
	 * only when both are set.
	 */
	@BindView(R.id.xueya_warn)
	NoticesSettingsView2 xueyaWarn;

	// 血压-高压最小输入框
	@BindView(R.id.gaoya_min)
	EditText gaoyaMin;

	// 血压-高压最大输入框
	@BindView(R.id.gaoya_max)
	EditText gaoyaMax;

	// 血压-低压最小输入框
	@BindView(R.id.diya_min)
	EditText diyaMin;

	// 血压-低压最大输入框
	@BindView(R.id.diya_max)
	EditText diyaMax;

	@BindView(R.id.set_xueyang)
	OpenSettingsLine1View setXueyang;

	@BindView(R.id.set_xuetang)
	OpenSettingsLine2View setXuetang;

	@BindView(R.id.set_xinfang)
	OpenSettingsLine1View setXinfang;

	@BindView(R.id.set_danguchun)
	OpenSettingsLine1View setDanguchun;

	@BindView(R.id.set_ganyou)
	OpenSettingsLine1View setGanyou;

	@BindView(R.id.set_niaosuan)
	OpenSettingsLine1View setNiaosuan;

	@BindView(R.id.set_tiwen)
	OpenSettingsLine1View setTiwen;

	@BindView(R.id.xueya_tip)
	TextView xueyaTip;

	/**
	 * Switch whose changes go to noticeSet with NOTICE_CODE_SHUAIDAO rather than to tuiSongSet
	 * like the measurement switches.
	 */
	@BindView(R.id.notices_item_t8)
	NoticesSettingsView2 noticesItemShuaiDao;
	/**
	 * Clickable view that drives the wrist-off setting; notices_item_tuowan's own listener sends
	 * nothing, so a tap here is the only path that calls wearConf.
	 */
	@BindView(R.id.view_switch_tuowan)
	View view_switch_tuowan;

	/**
	 * The three gray views are shown or hidden by the binding check at the end of initData.
	 */
	@BindView(R.id.view_gray_shuaidao)
	View view_gray_shuaidao;
	@BindView(R.id.view_gray_tuowan)
	View view_gray_tuowan;

	@BindView(R.id.view_gray_shuimian)
	View view_gray_shuimian;

	/**
	 * Range endpoints as text, exactly as last reported by their view or box; they start empty, so
	 * validateInputs rejects a save until each has been filled. The view-backed pairs, such as
	 * hrmLow and hrmHigh, are filled only by saveRangeContent callbacks, never from the loaded
	 * MeasurementModel.
	 */
	private String hrmLow = "";
	private String hrmHigh = "";
	/**
	 * The four blood-pressure fields are written directly in the measurement callback and are also
	 * kept in step with the four boxes by their text watchers.
	 */
	private String bpCorrectionHigh = "";
	private String bpThresholdHigh = "";
	private String bpCorrectionLow = "";
	private String bpThresholdLow = "";
	private String xfcdLow = "";
	private String xfcdHigh = "";
	private String oxygenLow = "";
	private String oxygenHigh = "";
	private String temperatureLow = "";
	private String temperatureHigh = "";

	private String bloodSugarPreLow = "";
	private String bloodSugarPreHigh = "";
	private String bloodSugarLow = "";
	private String bloodSugarHigh = "";
	private String dgcLow = "";
	private String dgcHigh = "";
	private String gyszLow = "";
	private String gyszHigh = "";
	private String nsLow = "";
	private String nsHigh = "";

	// 是否开启脱腕检测
	private boolean wearEnabled = false;
	/**
	 * True only while the sleep switch is being set back after a failed PUT, so that its listener
	 * skips sending.
	 */
	private boolean revertingSleep;

	/**
	 * Notice code sent to noticeSet for noticesItemShuaiDao; the push codes for tuiSongSet are
	 * passed as strings instead.
	 */
	private static final int NOTICE_CODE_SHUAIDAO = 8;

	@Override
	public int getLayoutId() {
		return R.layout.activity_watch_settings;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void initView() {
		watchSettingsTitle
				.setTitleText(getString(R.string.menu_list_10))
				.setOnBackFinish(this);
		// initData only starts the requests; the views are filled later, in their callbacks.
		initData();
		initListener();
	}

	@OnClick({R.id.watch_settings_clock,
			R.id.watch_settings_include_more,R.id.save})
	public void onClick(View v) {
		// The clock and frequency entries open other screens; save does nothing beyond a toast
		// unless validateInputs passes.
		switch (v.getId()) {
			case R.id.watch_settings_clock: // 提醒闹钟
				startActivity(WatchSettingsClockActivity.class);
				break;
			case R.id.watch_settings_include_more: //测量频率中心
				startActivity(WatchSettingsFrequencyActivity.class);
				break;
			case R.id.save: //保存
				if(validateInputs()){
					// Arguments alternate key then value in 22 pairs, so moving one string shifts
					// every later pair. Blood-pressure values come from the boxes, the rest from
					// view callbacks.
					uploadMeasurement(
							"hrmThresholdLow", hrmLow,
							"hrmThresholdHigh", hrmHigh,
							"bpCorrectionHigh", bpCorrectionHigh,
							"bpCorrectionLow", bpCorrectionLow,
							"bpThresholdHigh", bpThresholdHigh,
							"bpThresholdLow", bpThresholdLow,
							"oxygenHigh", oxygenHigh,
							"oxygenLow", oxygenLow,
							"bloodSugarPreHigh", bloodSugarPreHigh,
							"bloodSugarPreLow", bloodSugarPreLow,
							"bloodSugarHigh", bloodSugarHigh,
							"bloodSugarLow", bloodSugarLow,
							"xfcdHigh", xfcdHigh,
							"xfcdLow", xfcdLow,
							"dgcHigh", dgcHigh,
							"dgcLow", dgcLow,
							"gyszHigh", gyszHigh,
							"gyszLow", gyszLow,
							"nsHigh", nsHigh,
							"nsLow", nsLow,
							"temperatureHigh", temperatureHigh,
							"temperatureLow", temperatureLow);
				}
				break;
		}
	}

	private void initData() {
		// Only one bit of noticeSet is read: 0x104 & 0x100 gives 0x100 and turns the switch on,
		// while 0x004 gives 0 and turns it off. Errors are ignored, which leaves the switches as
		// laid out.
		EasyHttp.get("/autha/client/noticeSet")
				.execute(new SimpleCallBack<NoticeSetModel>() {
					@Override
					public void onSuccess(NoticeSetModel model) {
						// 从返回值过滤出关于状态
						int msg = model.getNoticeSet().intValue() & 0x100;
						// 不为0则为启动
						noticesItemShuaiDao.setSwitchOn(msg != 0);

						// A status counts as on only when it equals 1; any other value reads as
						// off. The wear state also goes into wearEnabled, which the wrist-off
						// click handler uses to choose the next value to send.
						int ns = model.getSleepStatus();
						// 是否开启报警的佩戴和睡眠状态
						int ws = model.getWearStatus();

						notices_item_shuimian.setSwitchOn(ns == 1);
						wearEnabled = ws == 1;
						notices_item_tuowan.setSwitchOn(wearEnabled);
					}

					@Override
					public void onError(ApiException e) {

					}
				});

		//查询测量周期
		EasyHttp.get("/autha/devices/getMeasurement")
				.execute(new SimpleCallBack<MeasurementModel>() {

					@Override
					public void onError(ApiException e) {
						// Only this request reports a failure; the other three ignore errors or
						// treat them as a result.
						showShortToast("测量周期查询失败");
					}

					@Override
					public void onSuccess(MeasurementModel model) {
						Double xinLvLow = model.getHrmThresholdLow();
						Double xinLvHigh = model.getHrmThresholdHigh();

						Double xueyaGaoyaLow = model.getBpCorrectionHigh();
						Double xueyaGaoyaHigh = model.getBpThresholdHigh();
						Double xueyaDiyaLow = model.getBpCorrectionLow();
						Double xueyaDiyaHigh = model.getBpThresholdLow();

						// Concatenation turns a Double into text such as "120.0", and a null into
						// "null", which validateInputs later rejects because it does not parse.
						// The min boxes show the correction values and the max boxes the threshold
						// values, which are the pairs validateInputs compares.
						bpCorrectionHigh = xueyaGaoyaLow + "";
						bpThresholdHigh = xueyaGaoyaHigh + "";
						bpCorrectionLow = xueyaDiyaLow + "";
						bpThresholdLow = xueyaDiyaHigh + "";

						xinlvWarn.setRange(xinLvLow, xinLvHigh);
						// Setting the text also runs the box's text watcher once initListener has
						// attached it, and the watcher writes back the same string.
						gaoyaMin.setText(bpCorrectionHigh);
						gaoyaMax.setText(bpThresholdHigh);
						diyaMin.setText(bpCorrectionLow);
						diyaMax.setText(bpThresholdLow);

						setXueyang.setRange(model.getOxygenLow(), model.getOxygenHigh());
						setXuetang.setRange1(model.getBloodSugarPreLow(), model.getBloodSugarPreHigh());
						setXuetang.setRange2(model.getBloodSugarLow(), model.getBloodSugarHigh());
						// Both ends must be present; intValue drops any fraction, so 3.7 shows as
						// 3.
						if (model.getXfcdLow() != null && model.getXfcdHigh() != null) {
							setXinfang.setRange(model.getXfcdLow().intValue(), model.getXfcdHigh().intValue());
						}
						setDanguchun.setRange(model.getDgcLow(), model.getDgcHigh());
						setGanyou.setRange(model.getGyszLow(), model.getGyszHigh());
						setNiaosuan.setRange(model.getNsLow(), model.getNsHigh());
						setTiwen.setRange(model.getTemperatureLow(), model.getTemperatureHigh());
					}
				});

		// 提醒推送
		EasyHttp.get("/autha/client/tuiSongSet")
				.execute(new SimpleCallBack<NoticeSetModel>() {
					@Override
					public void onError(ApiException e) {
					}
					@Override
					public void onSuccess(NoticeSetModel model) {
						/*
						 心率5
						 高压7
						 低压8
						 血氧10
						 血糖13
						 心房12
						 胆固醇14
						 甘油三酯15
						 尿酸16
						 体温9
						  */
						long msg = model.getTuiSongSet();
						// Each mask is 1 shifted left by the code from the list above: code 5
						// gives 32, code 7 gives 128 and code 8 gives 256.
						long hrMask = 1L << (Long.parseLong("5"));
						long bpSystolicMask = 1L << (Long.parseLong("7"));
						long bpDiastolicMask = 1L << (Long.parseLong("8"));

						xinlvWarn.setSwitchOn((msg & hrMask) != 0);
						// With msg 416 (32 + 128 + 256), both heart rate and blood pressure turn
						// on. With msg 160 (32 + 128), blood pressure stays off, because bit 8 is
						// clear.
						xueyaWarn.setSwitchOn((msg & bpSystolicMask) != 0 && (msg & bpDiastolicMask) != 0);

						long oxygenMask = 1L << (Long.parseLong("10"));
						long bloodSugarMask = 1L << (Long.parseLong("13"));
						long atrialFibMask = 1L << (Long.parseLong("12"));
						long cholesterolMask = 1L << (Long.parseLong("14"));
						long triglycerideMask = 1L << (Long.parseLong("15"));
						long uricAcidMask = 1L << (Long.parseLong("16"));
						long temperatureMask = 1L << (Long.parseLong("9"));

						setXueyang.setSwitchOn((msg & oxygenMask) != 0);
						setXuetang.setSwitchOn((msg & bloodSugarMask) != 0);
						setXinfang.setSwitchOn((msg & atrialFibMask) != 0);
						setDanguchun.setSwitchOn((msg & cholesterolMask) != 0);
						setGanyou.setSwitchOn((msg & triglycerideMask) != 0);
						setNiaosuan.setSwitchOn((msg & uricAcidMask) != 0);
						setTiwen.setSwitchOn((msg & temperatureMask) != 0);
					}
				});
		// 查询是否绑定l19
		User user = UserManager.getInstance().getUser();
		// A missing id is sent as "-1" rather than null, so the request still goes out.
		String mid = user.getId() == null ? "-1" : user.getId();
		GetRequest request = EasyHttp.get("/autha/v3/devices/hasBindL19").params("memberId", mid);
		request.execute(new SimpleCallBack<Void>() {
			// Success means a bound device: the gray view over the noticesItemShuaiDao row appears
			// and the other two are removed.
			@Override
			public void onSuccess(Void o) {
				//绑定l19
				view_gray_shuaidao.setVisibility(View.VISIBLE);
				view_gray_shuimian.setVisibility(View.GONE);
				view_gray_tuowan.setVisibility(View.GONE);
			}
			// Any ApiException, whether a server refusal or a network failure, takes this path, so
			// a failed check also shows the sleep and wrist-off gray views.
			@Override
			public void onError(ApiException e) {
				//未绑定l19
				view_gray_shuaidao.setVisibility(View.GONE);
				view_gray_shuimian.setVisibility(View.VISIBLE);
				view_gray_tuowan.setVisibility(View.VISIBLE);
			}
		});
	}

	private void initListener() {
		// Each change is sent at once; a failure only shows a toast, and the switch keeps the
		// user's value.
		noticesItemShuaiDao.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
			@Override
			public void isCheck(boolean isCheck) {
				LogUtils.log("notices_item_t8" + isCheck);
				sendNoticeStatus(isCheck, NOTICE_CODE_SHUAIDAO);
			}
		});

		notices_item_tuowan.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
			@Override
			public void isCheck(boolean isCheck) {
			}
		});

		view_switch_tuowan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 未开启脱腕检测时先弹窗确认
				if (!wearEnabled) {
					// Turning the feature on goes through a confirmation dialog; turning it off
					// does not.
					new DialogBuilder(WatchSettingsActivity.this)
							.builder()
							.setTitle("温馨提示")
							.setMsg("启用此功能后，脱腕检测、定时健康监测以及远程健康检测功能将恢复正常运作。但请注意，此举将导致设备日常耗电量的增加（此功能仅限易念L18型号手表）。")
							.setPositiveButton(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// wearEnabled is read when the button is pressed; in this
									// branch it is false, so "1" is sent.
									String msg = wearEnabled ? "0" : "1";
									EasyHttp.put("autha/devices/wearConf/" + msg)
											.execute(new SimpleCallBack<Void>() {
												@Override
												public void onError(ApiException e) {

												}

												@Override
												public void onSuccess(Void aVoid) {
													// The local state flips only after the server
													// accepts, so a failed PUT leaves both wearEnabled
													// and the switch unchanged, with no message.
													wearEnabled = !wearEnabled;
													notices_item_tuowan.setSwitchOn(wearEnabled);
												}
											});
								}
							})
							.setNegativeButton(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							})
							.setCancelable(false)
							.show();
				} else {
					// Here wearEnabled is true, so "0" is sent, and the flip again waits for
					// success.
					String msg = wearEnabled ? "0" : "1";
					EasyHttp.put("autha/devices/wearConf/" + msg)
							.execute(new SimpleCallBack<Void>() {
								@Override
								public void onError(ApiException e) {

								}

								@Override
								public void onSuccess(Void aVoid) {
									wearEnabled = !wearEnabled;
									notices_item_tuowan.setSwitchOn(wearEnabled);
								}
							});
				}
			}
		});

		notices_item_shuimian.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
			@Override
			public void isCheck(boolean isCheck) {
				// Set only by the error handler below, around its own setSwitchOn call.
				if (revertingSleep) {
					return;
				}
				// Each change sends "1" or "0" straight away; nothing is batched with the save
				// button.
				String status = isCheck ? "1" : "0";
				EasyHttp.put("autha/devices/sleepConf/" + status)
						.execute(new SimpleCallBack<Void>() {
							@Override
							public void onError(ApiException e) {
								showShortToast(e.getMessage());
								// Set back without sending the old value again.
								revertingSleep = true;
								// The flag is raised and lowered around this one call, so it only
								// suppresses a listener call that setSwitchOn makes before it
								// returns.
								notices_item_shuimian.setSwitchOn(!isCheck);
								revertingSleep = false;
							}

							@Override
							public void onSuccess(Void aVoid) {
							}
						});
			}
		});

		xinlvWarn.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				// Heart-rate push code 5, the same number the push loader checks.
				sendPushStatus(isCheck, "5");
			}

			@Override
			public void saveContent(String content) {
			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				// Stored as given; validateInputs later checks that both parse and that low is not
				// above high.
				hrmLow = content1;
				hrmHigh = content2;
			}
		});

		gaoyaMin.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Raw box text, so clearing a box leaves "" and blocks saving.
				bpCorrectionHigh = s.toString();
			}
		});

		gaoyaMax.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				bpThresholdHigh = s.toString();
			}
		});

		diyaMin.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				bpCorrectionLow = s.toString();
			}
		});

		diyaMax.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				bpThresholdLow = s.toString();
			}
		});

		xueyaWarn.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
			@Override
			public void isCheck(boolean isCheck) {
				// Two separate PUTs. If one fails and the other succeeds, the server holds codes 7
				// and 8 in different states, and the loader then shows the switch as off.
				sendPushStatus(isCheck, "7");
				sendPushStatus(isCheck, "8");
			}
		});

		// 拨号 客服电话
		String tipContent = getResources().getString(R.string.watch_settings_t2_2);

		// The three spans cover characters 40 to 52 of the string resource, so it must be at least
		// 52 characters long or setSpan throws; changing the text means moving these offsets too.
		SpannableStringBuilder builder = new SpannableStringBuilder(tipContent);
		// ForegroundColorSpan 为一个前景色Span,不能响应点击事件
		ForegroundColorSpan phoneSpan = new ForegroundColorSpan(Color.rgb(0xff, 0xba, 0x41));
		BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(Color.rgb(0xff, 0xff, 0xff));
		builder.setSpan(backgroundSpan, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(phoneSpan, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 需要响应事件，就需要新建一个 ClickableSpan

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				WebUtils.callPhone(WatchSettingsActivity.this, "400-0000-000");
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				// super applies the paint's link color and underline, then the color is overridden
				// so the clickable text matches phoneSpan.
				super.updateDrawState(ds);
				ds.setColor(Color.rgb(0xff, 0xba, 0x41));
			}
		};
		builder.setSpan(clickableSpan, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		xueyaTip.setText(builder);
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
		xueyaTip.setMovementMethod(LinkMovementMethod.getInstance());
		// Each measurement view below follows one pattern: isCheck sends its push code, and
		// saveRangeContent stores its pair for the save button.
		setXueyang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				sendPushStatus(isCheck, "10");
			}

			@Override
			public void saveContent(String content) {

			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				oxygenLow = content1;
				oxygenHigh = content2;
			}
		});

		// Two-range view: saveRangeContent fills the pre pair and saveRange2Content the other,
		// matching setRange1 and setRange2 in the loader.
		setXuetang.setOnLayoutListener(new OpenSettingsLine2View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				sendPushStatus(isCheck, "13");
			}

			@Override
			public void saveRange2Content(String content1, String content2) {
				bloodSugarLow = content1;
				bloodSugarHigh = content2;
			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				bloodSugarPreLow = content1;
				bloodSugarPreHigh = content2;
			}
		});

		setXinfang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				sendPushStatus(isCheck, "12");
			}

			@Override
			public void saveContent(String content) {
			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				xfcdLow = content1;
				xfcdHigh = content2;
			}
		});

		setDanguchun.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				sendPushStatus(isCheck, "14");
			}

			@Override
			public void saveContent(String content) {

			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				dgcLow = content1;
				dgcHigh = content2;
			}
		});

		setGanyou.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				sendPushStatus(isCheck, "15");
			}

			@Override
			public void saveContent(String content) {
			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				gyszLow = content1;
				gyszHigh = content2;
			}
		});

		setNiaosuan.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				sendPushStatus(isCheck, "16");
			}

			@Override
			public void saveContent(String content) {
			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				nsLow = content1;
				nsHigh = content2;
			}
		});

		setTiwen.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
			@Override
			public void isCheck(boolean isCheck) {
				sendPushStatus(isCheck, "9");
			}

			@Override
			public void saveContent(String content) {
			}

			@Override
			public void saveRangeContent(String content1, String content2) {
				temperatureLow = content1;
				temperatureHigh = content2;
			}
		});
	}

	/**
	 * 向服务器发送关于消息推送的设置
	 */
	private void sendPushStatus(boolean isCheck, String serial) {
		// serial is the push code as text; the body carries it as noticeCoding with status "1" or
		// "0". Only errors are reported, as a toast.
		String status = isCheck ? "1" : "0";
		PutRequest request = EasyHttp.put("/autha/client/tuiSongSet")
				.upJson("noticeCoding", serial, "status", status);
		request.execute(new SimpleCallBack<Void>() {
			@Override
			public void onSuccess(Void aVoid) {

			}

			@Override
			public void onError(ApiException e) {
				showShortToast(e.getMessage());
			}
		});
	}

	private void sendNoticeStatus(boolean isCheck, int noticeCoding) {
		// Same body shape as sendPushStatus but sent to noticeSet, with the int code turned into
		// text, so 8 becomes "8".
		String status = isCheck ? "1" : "0";
		EasyHttp.put("/autha/client/noticeSet")
				.upJson("noticeCoding", noticeCoding + "", "status", status)
				.execute(new SimpleCallBack<Void>() {
					@Override
					public void onSuccess(Void aVoid) {

					}

					@Override
					public void onError(ApiException e) {
						showShortToast(e.getMessage());
					}
				});
	}

	private boolean validateInputs() {
		// All 22 fields must be non-empty; TextUtils.isEmpty treats null and "" alike, so a range
		// that was never reported stops the save.
		if(TextUtils.isEmpty(hrmLow) || TextUtils.isEmpty(hrmHigh) ||
				TextUtils.isEmpty(bpCorrectionHigh) || TextUtils.isEmpty(bpThresholdHigh) ||
				TextUtils.isEmpty(bpCorrectionLow) || TextUtils.isEmpty(bpThresholdLow) ||
				TextUtils.isEmpty(oxygenLow) || TextUtils.isEmpty(oxygenHigh) ||
				TextUtils.isEmpty(bloodSugarPreLow) || TextUtils.isEmpty(bloodSugarPreHigh) ||
				TextUtils.isEmpty(bloodSugarLow) || TextUtils.isEmpty(bloodSugarHigh)||
				TextUtils.isEmpty(xfcdLow) || TextUtils.isEmpty(xfcdHigh) ||
				TextUtils.isEmpty(dgcLow) || TextUtils.isEmpty(dgcHigh) ||
				TextUtils.isEmpty(gyszLow) || TextUtils.isEmpty(gyszHigh) ||
				TextUtils.isEmpty(nsLow) || TextUtils.isEmpty(nsHigh) ||
				TextUtils.isEmpty(temperatureLow) || TextUtils.isEmpty(temperatureHigh)){
			showShortToast("输入有空值，请检查");
			return false;
		}

		// Each value must parse as a number, and any other text is rejected. Equal
		// low and high values pass, since only low > high is rejected.
		try {
		// For example, hrmLow "60" with hrmHigh "50" fails because 60 > 50, while a "null" left by
		// a missing server value throws and lands in the catch.
		if(Double.parseDouble(hrmLow) > Double.parseDouble(hrmHigh) ||
				Double.parseDouble(bpCorrectionHigh) > Double.parseDouble(bpThresholdHigh) ||
				Double.parseDouble(bpCorrectionLow) > Double.parseDouble(bpThresholdLow) ||
				Double.parseDouble(xfcdLow) > Double.parseDouble(xfcdHigh) ||
				Double.parseDouble(oxygenLow) > Double.parseDouble(oxygenHigh) ||
				Double.parseDouble(temperatureLow) > Double.parseDouble(temperatureHigh) ||
				Double.parseDouble(bloodSugarPreLow) > Double.parseDouble(bloodSugarPreHigh) ||
				Double.parseDouble(bloodSugarLow) > Double.parseDouble(bloodSugarHigh) ||
				Double.parseDouble(dgcLow) > Double.parseDouble(dgcHigh) ||
				Double.parseDouble(gyszLow) > Double.parseDouble(gyszHigh) ||
				Double.parseDouble(nsLow) > Double.parseDouble(nsHigh)){
			showShortToast("范围输入有误，请检查");
			return false;
		}
		} catch (NumberFormatException e) {
			showShortToast("范围输入有误，请检查");
			return false;
		}
		return true;
	}

	private void uploadMeasurement(String... params){
		// Values are sent as strings exactly as typed; the success toast is the only sign that the
		// save went through.
		PutRequest request = EasyHttp.put("/autha/devices/setMeasurement");
		// upJson receives the alternating key/value list built in onClick, so that list must keep
		// an even length.
		request.upJson(params).execute(new SimpleCallBack<Void>() {
			@Override
			public void onError(ApiException e) {
				showShortToast(e.getMessage());
			}

			@Override
			public void onSuccess(Void v) {
				showShortToast("修改成功");
			}
		});
	}
}

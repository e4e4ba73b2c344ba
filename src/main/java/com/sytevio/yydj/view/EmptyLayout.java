/*
 * Shows a full-area placeholder that switches between a loading animation, a load-failure message
 * and a no-content message, or hides itself. setErrorType drives it: it records the state in
 * mErrorState, toggles the loading GIF and the message, and sets clickEnable to decide whether
 * taps are passed on. A tap on the inner page layout, when allowed, first switches to loading and
 * then calls the listener from setOnLayoutClickListener, so a retry handler runs with the spinner
 * already showing. The setVisibility override sets mErrorState to HIDE_LAYOUT whenever the view
 * goes GONE.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevio.yydj.R;

import pl.droidsonroids.gif.GifImageView;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {

	private Context context;

	private RelativeLayout mLayout;
	private LinearLayout ll_content;
	private GifImageView iv_loading;
	private Button btn_empty_action;
	private String strNoDataContent = "";
	public static final int NETWORK_ERROR = 1;
	public static final int NETWORK_LOADING = 2;
	public static final int NODATA = 3;
	public static final int HIDE_LAYOUT = 4;
	public static final int NODATA_ENABLE_CLICK = 5;
	public static final int NO_LOGIN = 6;

	public ImageView img;
	private TextView tv;
	/**
	 * Last state set, one of the int constants above; it is 0 until setErrorType, dismiss or
	 * setVisibility(GONE) first runs.
	 */
	private int mErrorState;
	/**
	 * Gates both click handlers; the loading and plain no-data states clear it, and the error and
	 * clickable no-data states set it.
	 */
	private boolean clickEnable = true;
	/**
	 * Retry callback from setOnLayoutClickListener; while it is null, a tap on the inner layout
	 * still switches to loading but nothing is notified.
	 */
	private OnClickListener listener;

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public EmptyLayout(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		// Inflated without a parent and added as a child at the end of init, so the views found
		// here live inside this LinearLayout.
		View v = View.inflate(context, R.layout.view_empty_layout, null);
		img = v.findViewById(R.id.img_error_layout);
		tv = v.findViewById(R.id.tv_error_layout);
		btn_empty_action = v.findViewById(R.id.btn_empty_action);
		ll_content = v.findViewById(R.id.ll_content);
		mLayout = v.findViewById(R.id.pageerrLayout);
		iv_loading =v.findViewById(R.id.iv_loading);

		// Taps on this outer view only forward to the listener, while taps on the inner layout
		// below also switch to loading.
		setOnClickListener(this);
		mLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickEnable) {
					// Switching to loading before notifying clears clickEnable, so further taps
					// are ignored until the caller sets an error or clickable no-data state.
					setErrorType(EmptyLayout.NETWORK_LOADING);
					if (listener != null) {
						listener.onClick(v);
					}
				}
			}
		});
		this.addView(v);
		changeErrorLayoutBgMode(context);
	}

	public void changeErrorLayoutBgMode(Context context) {
	}

	public void setDayNight(boolean isDay) {
	}

	public void dismiss() {
		mErrorState = HIDE_LAYOUT;
		this.setVisibility(View.GONE);
	}

	public int getErrorState() {
		return mErrorState;
	}

	public boolean isLoadError() {
		return mErrorState == NETWORK_ERROR;
	}

	public boolean isLoading() {
		return mErrorState == NETWORK_LOADING;
	}

	@Override
	public void onClick(View v) {

		if (clickEnable && listener != null)
			listener.onClick(v);
	}

	public void setBtnOnClickListener(OnClickListener listener){
		// Disables layout taps so clicks go to the button, but a later setErrorType with
		// NETWORK_ERROR or NODATA_ENABLE_CLICK turns them back on.
		clickEnable = false;
		btn_empty_action.setVisibility(VISIBLE);
		btn_empty_action.setOnClickListener(listener);
	}

	public void setBtnStyle(int resBg,String name,int color,OnClickListener listener){
		btn_empty_action.setVisibility(VISIBLE);
		btn_empty_action.setBackgroundResource(resBg);
		btn_empty_action.setText(name);
		// color is a color resource id resolved here, not a packed ARGB value; text size 16 is in
		// sp.
		btn_empty_action.setTextColor(context.getResources().getColor(color));
		btn_empty_action.setTextSize(16);
		btn_empty_action.setOnClickListener(listener);
	}
	public void setBackGroundColor(int res){
		ll_content.setBackgroundColor(context.getResources().getColor(res));
	}

	public void setBtnText(String content){
		btn_empty_action.setVisibility(VISIBLE);
		btn_empty_action.setText(content);
	}

	public void setButtonGone() {
		try {
			btn_empty_action.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setErrorImag(int imgResource) {
		try {
			img.setImageResource(imgResource);
			img.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setErrorMessage(String msg) {
		tv.setText(msg);
	}

	public void setErrorType(int i) {
		// Made visible for every state; the HIDE_LAYOUT branch then hides it again, and VISIBLE
		// leaves mErrorState unchanged in the override.
		this.setVisibility(View.VISIBLE);
		switch (i) {
			case NETWORK_ERROR:
				mErrorState = NETWORK_ERROR;
				tv.setText("加载失败，点击屏幕重试");
				iv_loading.setVisibility(View.GONE);
				clickEnable = true;
				break;
			case NETWORK_LOADING:
				mErrorState = NETWORK_LOADING;
				iv_loading.setVisibility(View.VISIBLE);
				// Loading hides the image and the error branch does not show it again, so callers
				// re-show it with setErrorImag.
				img.setVisibility(View.GONE);
				tv.setText("");
				clickEnable = false;
				break;
			case NODATA:
			case HIDE_LAYOUT:
				if (i == HIDE_LAYOUT) {
					setVisibility(View.GONE);
				} else {
					mErrorState = NODATA;
					iv_loading.setVisibility(View.GONE);
					showTextView();
					clickEnable = false;
				}
				break;
			// HIDE_LAYOUT + 1 is 5, the value of NODATA_ENABLE_CLICK: same no-data text as NODATA,
			// but taps stay enabled for a retry.
			case HIDE_LAYOUT + 1:
				mErrorState = NODATA_ENABLE_CLICK;
				iv_loading.setVisibility(View.GONE);
				showTextView();
				clickEnable = true;
				break;
		}
	}

	public void setImagGone() {
		try {
			img.setVisibility(GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setNoDataContent(String noDataContent) {
		// Must not be null, since showTextView calls equals on it; an empty string selects the
		// built-in message.
		this.strNoDataContent = noDataContent;
	}

	public void setOnLayoutClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void setVisibility(int visibility) {
		// Catches every path to GONE, including calls from outside this class, so getErrorState
		// reports HIDE_LAYOUT for a hidden view.
		if (visibility == View.GONE) {
			mErrorState = HIDE_LAYOUT;
		}
		super.setVisibility(visibility);
	}


	public void showTextView() {
		if (!strNoDataContent.equals("")) {
			tv.setText(strNoDataContent);
		}else {
			tv.setText("暂无内容");
		}
		tv.setTextColor(getResources().getColor(R.color.black));
		tv.setTextSize(15);
	}

	/**
	 * Stores the message first so later setErrorType(NODATA) calls keep showing it.
	 */
	public void showTvNoData(String noDataMsg) {
		setNoDataContent(noDataMsg);
		showTextView();
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}

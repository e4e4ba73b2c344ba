/*
 * An edit field with a fixed phone icon on the left and a clear icon on the right. The clear icon
 * shows only while the field has focus and holds text, and tapping it empties the text. The focus
 * listener and the text watcher share the hasFocus flag to decide visibility. The touch handler
 * checks the clear icon's area on finger-up.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.sytevio.yydj.R;

/**
 * 带清除按钮的EditText
 */
public class ClearEditText extends AppCompatEditText {

	 /**
	  * 清除按钮
	  */
	 private Drawable mClearDrawable;

	 /**
	  * 是否有焦点
	  */
	 private boolean hasFocus;

	 public ClearEditText(Context context) {
		  this(context, null);
	 }

	 public ClearEditText(Context context, AttributeSet attrs) {
		  this(context, attrs, android.R.attr.editTextStyle);
	 }

	 public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		  super(context, attrs, defStyleAttr);
		  init();
	 }

	 private void init() {
		  //设置EditText左侧的图标
		  Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.mipmap.reg_phone);
		  // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds
		  // must be set first here and for the clear icon.
		  drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
		  //获取EditText的清除按钮图标
		  mClearDrawable = getCompoundDrawables()[2];
		  setCompoundDrawables(drawableLeft, null, null, null);
		  // Falls back to the built-in clear icon when XML set no right drawable.
		  if (null == mClearDrawable) {
				mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.reg_phone_clear);
		  }

		  mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		  //默认设置隐藏图标
		  setClearIconVisible(false);

		  //设置焦点改变的监听
		  setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean focus) {
					 // Stored so the text watcher can tell focused edits from text set while the
					 // field is unfocused.
					 hasFocus = focus;
					 if (focus) {
						  setClearIconVisible(getText().length() > 0);
					 } else {
						  setClearIconVisible(false);
					 }
				}
		  });

		  //addTextChangedListener用于设置输入框文字内容变化的监听，
		  addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence sequence, int start, int before, int count) {
					 // Text changed without focus, for example by setText from code, leaves the
					 // icon hidden.
					 if (hasFocus) {
						  setClearIconVisible(sequence.length() > 0);
					 }
				}

				@Override
				public void afterTextChanged(Editable editable) {

				}
		  });
	 }

	 /**
	  * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	  */
	 private void setClearIconVisible(boolean visible) {
		  Drawable rightDrawable;
		  if (visible) {
				rightDrawable = mClearDrawable;
		  } else {
				rightDrawable = null;
		  }
		  // Only the right slot changes; the other three drawables are passed back unchanged.
		  setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
	 }


	 /**
	  * 当手指抬起的位置在clean的图标的区域
	  * 我们将此视为进行清除操作
	  * getWidth()得到控件的宽度，event.getX()获取相对应自身左上角的X坐标
	  * 即 getWidth() - getTotalPaddingRight() 计算出来的位置是从控件左上角到清除图标的左边缘
	  * getWidth() - getPaddingRight() 计算出来的是从控件左上角到清除图标的右边缘
	  */
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
		  if (event.getAction() == MotionEvent.ACTION_UP) {
				if (getCompoundDrawables()[2] != null) {
					 boolean isInnerWidth;
					 boolean isInnerHeight;

					 int x = (int) event.getX();
					 int y = (int) event.getY();
					 int drawableHeight = getCompoundDrawables()[2].getBounds().height();
					 int rowCount = getHeight();
					 // With a view height of 100 and an icon height of 40, the icon is taken to
					 // span y from 30 to 70, centred vertically.
					 int height = (rowCount - drawableHeight) / 2;
					 // For example, with a width of 600, a padding of 20 and a total right padding
					 // of 80, a tap counts when x is strictly between 520 and 580.
					 isInnerWidth = x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() - getPaddingRight());
					 isInnerHeight = y > height && y < (height + drawableHeight);

					 if (isInnerWidth && isInnerHeight) {
						  setText("");
					 }
				}
		  }
		  // The event always reaches the superclass, so normal cursor and focus handling continues
		  // after a clear.
		  return super.onTouchEvent(event);
	 }

}

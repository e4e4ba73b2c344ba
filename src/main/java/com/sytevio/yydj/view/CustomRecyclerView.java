/*
 * A RecyclerView that stops its parent from intercepting touches during a gesture. It lets the
 * parent take over only when the finger moves mainly vertically. The down position is saved in
 * move_x and move_y, and each move compares the distance from it against the system touch slop.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

	 int move_y;
	 /**
	  * The system's scaled touch slop, in pixels, for this context's display.
	  */
	 private int mTouchSlop;
	 int move_x;
	 public CustomRecyclerView(Context context) {
		  super(context);
		  final ViewConfiguration configuration = ViewConfiguration.get(context);
		  mTouchSlop = configuration.getScaledTouchSlop();
	 }
	 public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
		  super(context, attrs);
		  final ViewConfiguration configuration = ViewConfiguration.get(context);
		  mTouchSlop = configuration.getScaledTouchSlop();
	 }
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
		  switch (event.getAction()) {
				case (MotionEvent.ACTION_DOWN): {
					 move_x = (int) event.getX();
					 move_y = (int) event.getY();
					 //通知父类
					 getParent().requestDisallowInterceptTouchEvent(true);
					 break;
				}
				case (MotionEvent.ACTION_MOVE): {
					 int endY = (int) event.getY();
					 int endX = (int) event.getX();
					 // With a slop of 8, a move of 20 vertically and 10 horizontally passes both
					 // tests (20 > 8 and 10 < 16), so the parent may intercept. A move of 20
					 // horizontally keeps the touches here.
					 if ((Math.abs(endY - move_y) > mTouchSlop) && (Math.abs(endX - move_x) < mTouchSlop * 2)) {
						  //允许父类拦截事件
						  getParent().requestDisallowInterceptTouchEvent(false);
					 } else {
						  getParent().requestDisallowInterceptTouchEvent(true);
					 }
					 break;
				}
		  }

		  // Only down and move change the parent's permission; every event still reaches the
		  // normal RecyclerView handling.
		  return super.onTouchEvent(event);
	 }
}

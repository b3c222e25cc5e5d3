package com.evsavo.wordielts.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ali.fixHelper;

/**
 * Only onInterceptTouchEvent is overridden. Other touch handling stays with SwipeRefreshLayout.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

	private int mTouchSlop;  /*判断滑动阀值 */
	/**
	 * Neither field is set by the constructor, so both start at 0.
	 */
	private float mPrevX;

	static {
		fixHelper.fixfunc(new int[]{5058, 5059});
	}

	public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    native public boolean onInterceptTouchEvent(MotionEvent ev) ;
}

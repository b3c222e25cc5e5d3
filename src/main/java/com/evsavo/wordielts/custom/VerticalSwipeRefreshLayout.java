package com.evsavo.wordielts.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ali.fixHelper;

/**
 * Only onInterceptTouchEvent is overridden. Other touch handling stays with SwipeRefreshLayout.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

	private int mTouchSlop;  /*判断滑动阀值 */
	/**
	 * Starts at 0; the constructor sets only mTouchSlop.
	 */
	private float mPrevX;

	static {
		fixHelper.fixfunc(new int[]{5058, 5059});
	}

	public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mPrevX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// A horizontal move goes to the child (e.g. the month grid), not to the refresh
				if (Math.abs(ev.getX() - mPrevX) > mTouchSlop) {
					return false;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}

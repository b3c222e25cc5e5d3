/*
 * A ViewPager whose height follows its content instead of filling the parent. Callers record page
 * heights with calculate, each under a tag. They then call resetHeight with a tag to choose one
 * and trigger a new layout. onMeasure uses the recorded height for that tag; when none is
 * recorded, it measures every attached child with no height limit and uses the tallest.
 */
package com.evsavo.wordielts.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;

import java.util.HashMap;
import java.util.Map;

public class WrapContentHeightViewPager extends ViewPager{
	static {
		fixHelper.fixfunc(new int[]{1523, 1524, 1525, 1526, 1527});
	}

	public WrapContentHeightViewPager(Context context) {
		super(context);
	}

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height of the current page, as told by calculate, else the tallest child
		int height = 0;
		// For example, after calculate(1, 400) and resetHeight(1) the pager is exactly 400 px
		// tall; resetHeight(2) with nothing stored under 2 falls back to the tallest child.
		if (maps != null && maps.containsKey(current)) {
			height = maps.get(current);
		} else {
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height = Math.max(height, child.getMeasuredHeight());
			}
		}
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

    /**
     * Stays null until the first calculate call, which is why onMeasure checks for null; a
     * repeated tag overwrites its earlier height.
     */
    private Map<Integer, Integer> maps;
    private int current;

    public void resetHeight(int current) {
        this.current = current;
        // calculate alone never re-measures; only this call requests a layout.
        requestLayout();
    }

    public void calculate(int tag, int height) {
        if (maps == null) {
            maps = new HashMap<Integer, Integer>();
        }
        maps.put(tag, height);
    }

}

package com.evsavo.wordielts.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ali.fixHelper;

import java.util.Map;

/**
 * Offers code and XML constructors but no styled-attribute variant.
 */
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
    native protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) ;

    /**
     * Neither constructor sets these, so maps starts null and current starts 0.
     */
    private Map<Integer, Integer> maps;
    private int current;

    native public void resetHeight(int current) ;

    native public void calculate(int tag, int height) ;

}

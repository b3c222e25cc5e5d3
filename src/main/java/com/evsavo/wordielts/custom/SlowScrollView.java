/*
 * A ScrollView whose flings travel less far, because every fling velocity is halved before
 * ScrollView handles it.
 */
package com.evsavo.wordielts.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ali.fixHelper;

public class SlowScrollView extends ScrollView {

    static {
        fixHelper.fixfunc(new int[]{5459, 5460, 5461, 5462});
    }

    public SlowScrollView(Context context) {
        super(context);
    }

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	@Override
	public void fling(int velocityY) {
		// Integer division truncates toward zero: 3001 px/s becomes 1500 and -3001 becomes -1500,
		// so the direction is kept.
		super.fling(velocityY / 2);
	}

}

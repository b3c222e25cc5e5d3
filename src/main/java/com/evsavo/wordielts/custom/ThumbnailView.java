package com.evsavo.wordielts.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ali.fixHelper;

public class ThumbnailView extends ImageView {

    static {
        fixHelper.fixfunc(new int[]{366, 367, 368, 369});
    }

    /**
     * Only the XML constructor exists, so this view is built by layout inflation.
     */
    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Private, so only this class can apply or remove the filter.
     */
    private native void setFilter() ;
    private native void removeFilter() ;

	@Override
	native public boolean onTouchEvent(MotionEvent event);
}

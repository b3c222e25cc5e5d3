/*
 * An ImageView that darkens while pressed: a gray multiply filter goes on at touch down and comes
 * off when the touch ends or is cancelled.
 */
package com.evsavo.wordielts.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ali.fixHelper;

public class ThumbnailView extends ImageView {

    static {
        fixHelper.fixfunc(new int[]{366, 367, 368, 369});
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setFilter() {
        setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }
    private void removeFilter() {
        // Clears every color filter on the view, including any set elsewhere.
        clearColorFilter();
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setFilter();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				removeFilter();
				break;
		}
		// Returns the ImageView's own result, so normal click handling still runs; moves and other
		// actions leave the filter as it is.
		return super.onTouchEvent(event);
	}
}

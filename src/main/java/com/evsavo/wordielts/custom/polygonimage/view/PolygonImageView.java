package com.evsavo.wordielts.custom.polygonimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a head in the punch ranking's top three.
 */
public class PolygonImageView extends ImageView {
    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Draws one blue ring arc for a progress of 0 to 100; setProgress stores the value and
 * invalidates, so onDraw redraws the arc.
 */
package com.evsavo.wordielts.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows the progress, 0-100.
 */
public class CircleProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(12);
        mPaint.setColor(Color.rgb(0x3B, 0x95, 0xD2));
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset of 6 is half the 12-pixel stroke, so the stroke stays inside the view.
        RectF oval = new RectF(6, 6, getWidth() - 6, getHeight() - 6);
        // Starts at -90 degrees, the top, and sweeps clockwise: progress 25 gives 360*25/100 = 90
        // degrees. Values are not clamped.
        canvas.drawArc(oval, -90, 360 * mProgress / 100f, false, mPaint);
    }
}

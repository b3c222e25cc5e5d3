/*
 * Draws a grey full ring with an orange arc over it for progress out of max; both setters
 * invalidate so the next onDraw uses the new values.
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
 * 圆形进度条：灰色底环上画出已学的弧
 */
public class RoundProgressBar extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The default of 100 makes progress a percentage until setMax changes it.
     */
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(12);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF oval = new RectF(6, 6, getWidth() - 6, getHeight() - 6);
        mPaint.setColor(Color.LTGRAY);
        // The grey ring is drawn first so the orange arc paints over it.
        canvas.drawArc(oval, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#FF9800"));
        // Example: max 50 and progress 10 give 360*10/50 = 72 degrees from the top; a max of 0 or
        // less draws no arc instead of dividing by zero.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, mPaint);
    }
}

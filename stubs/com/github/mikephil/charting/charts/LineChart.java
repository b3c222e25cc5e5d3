// Stand-in for MPAndroidChart 3.x LineChart (the chart renderer is not served): a View that holds
// its data set and draws it as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.List;

public class LineChart extends View implements LineDataProvider {
    private LineDataSet data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x3B, 0x95, 0xD2));
        paint.setStrokeWidth(4f);
    }

    public void setData(LineDataSet data) {
        this.data = data;
        invalidate();
    }

    @Override
    public LineDataSet getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getValues() == null || data.getValues().size() < 2) {
            return;
        }
        List<Float> values = data.getValues();
        float max = 1f;
        for (Float v : values) {
            max = Math.max(max, v);
        }
        float stepX = (float) getWidth() / (values.size() - 1);
        for (int i = 1; i < values.size(); i++) {
            canvas.drawLine((i - 1) * stepX, getHeight() * (1 - values.get(i - 1) / max),
                    i * stepX, getHeight() * (1 - values.get(i) / max), paint);
        }
    }
}

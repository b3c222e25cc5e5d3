// Stand-in for MPAndroidChart 3.x LineChart (the chart renderer is not served): a View that holds
// its data and draws its first line as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private LineData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x3B, 0x95, 0xD2));
        paint.setStrokeWidth(4f);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetByIndex(0).getEntryCount() < 2) {
            return;
        }
        ILineDataSet line = data.getDataSetByIndex(0);
        float max = 1f;
        for (int i = 0; i < line.getEntryCount(); i++) {
            max = Math.max(max, line.getEntryForIndex(i).getY());
        }
        float stepX = (float) getWidth() / (line.getEntryCount() - 1);
        for (int i = 1; i < line.getEntryCount(); i++) {
            canvas.drawLine((i - 1) * stepX, getHeight() * (1 - line.getEntryForIndex(i - 1).getY() / max),
                    i * stepX, getHeight() * (1 - line.getEntryForIndex(i).getY() / max), paint);
        }
    }
}

// Stand-in for MPAndroidChart 3.x LineDataSet (the chart renderer is not served): holds the
// y values of one line, in x order.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Float> values;

    public LineDataSet(List<Float> values, String label) {
        this.values = values;
    }

    @Override
    public List<Float> getValues() {
        return values;
    }

    public void setFillFormatter(IFillFormatter fillFormatter) {
    }
}

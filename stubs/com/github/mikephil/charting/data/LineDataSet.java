// Stand-in for MPAndroidChart 3.x LineDataSet (the chart renderer is not served): holds the
// y values of one line, in x order, and its label.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Float> values;
    private final String label;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Float> values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override
    public List<Float> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setFillFormatter(IFillFormatter fillFormatter) {
        this.fillFormatter = fillFormatter;
    }
}

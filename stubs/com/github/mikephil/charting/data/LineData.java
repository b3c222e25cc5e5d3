// Stand-in for MPAndroidChart 3.x LineData (the chart renderer is not served): the lines a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData {
    private final ILineDataSet[] dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}

// Stand-in for MPAndroidChart 3.x ILineDataSet (the chart renderer is not served): a line's values.
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

public interface ILineDataSet {
    List<Float> getValues();
}

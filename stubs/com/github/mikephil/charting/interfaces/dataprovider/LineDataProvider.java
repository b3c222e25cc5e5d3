// Stand-in for MPAndroidChart 3.x LineDataProvider (the chart renderer is not served).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}

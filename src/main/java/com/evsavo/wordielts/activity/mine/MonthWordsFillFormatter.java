/*
 * Supplies the fill line position for the monthly word-count data set that GetLearnMonthCountTask
 * builds; the task it is given is kept, but the position comes out the same for every input.
 */
package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

class MonthWordsFillFormatter implements com.github.mikephil.charting.formatter.IFillFormatter{

    static {
        fixHelper.fixfunc(new int[]{4057, 4058});
    }

    StudyCountActivity.GetLearnMonthCountTask task;

    MonthWordsFillFormatter(StudyCountActivity.GetLearnMonthCountTask task){
        this.task = task;
    }

    @Override
    public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, LineDataProvider dataProvider) {
        // Zero for every data set, so the area under the line is shaded down to the x axis.
        return 0;
    }

}

package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/**
 * generateValues attaches this fill formatter to the weekly word-count data set; the activity it
 * is given is kept, but the fill line is placed at y = 0 for every data set.
 */
class WordsFillFormatter implements com.github.mikephil.charting.formatter.IFillFormatter{

    static {
        fixHelper.fixfunc(new int[]{1782, 1783});
    }

    StudyCountActivity activity;

    WordsFillFormatter(StudyCountActivity activity){
        this.activity = activity;
    }

    @Override
    public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, LineDataProvider dataProvider) {
        // Zero for every data set, so the area under the line is shaded down to the x axis.
        return 0;
    }

}

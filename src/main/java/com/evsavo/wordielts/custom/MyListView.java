package com.evsavo.wordielts.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ali.fixHelper;

public class MyListView extends ListView {
    static {
        fixHelper.fixfunc(new int[]{5133, 5134});
    }

     /**
      * Only the XML-inflation constructor exists, so this list cannot be built from code with a
      * Context alone.
      */
     public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as all rows, so the list can sit inside a ScrollView
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}

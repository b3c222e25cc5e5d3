package com.evsavo.wordielts.activity.mine;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ali.fixHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.custom.CircleProgressBar;
import com.evsavo.wordielts.model.Count;
import com.evsavo.wordielts.model.CountMonth;
import com.evsavo.wordielts.model.LearningSituation;

import java.util.List;

/**
 * Implements both listener interfaces, so the activity can register itself for view clicks and
 * swipe-to-refresh.
 */
public class StudyCountActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    // Method bodies are registered as native implementations by the hotfix helper
    static {
        // Runs once, when the class is first initialized, so it comes before any call to the
        // native methods below. A native method called before it is bound throws
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{9797, 9798, 9799, 9800, 9801, 9802, 9803, 9804, 9805, 9806, 9807});
    }

    //姓名
    private TextView mtextPersonNmae;
    //累计单词
    private TextView mtextPersonAllCount;
    //头像
    private ImageView mimgPic;
    //累计打卡天数
    private TextView mtextPersonAllpunch;
    private TextView mtextPersonEasyCount;
    private LineChart mchangeWordsChart;
    private LineChart mchangeTimesChart;
    private CircleProgressBar mCircleBar = null;
    //学习进度
    private TextView mtextCountWordsNum;
    //返回按钮
    private ImageView mimgToback;
    //学习词库
    private ImageView mimgLearningBook;
    private Context mContext;
    private Intent intent;
    private String mstrName;//姓名
    private String mstrPic;//图片
    private int maxaxisXCount = 1;//学习数量的最大值
    private int maxaxisXTime = 1;//学习时长最大值
    private int miuserId;
    private List<String> list;
    private List<TextView> countDayList;
    private List<TextView> timeDayList;
    LineDataSet CountWeekSet;//每周单词记忆
    LineDataSet TimeWeekSet;//每周记忆时间
    private LearningSituation.ClassBean mstudent;
    /**
     * Public so other classes can use this same string instead of repeating the literal.
     */
    public static String LearningSituationClassBean = "LearningSituationClassBean";
    public static String UserId = "userId";
    /**
     * Task fields hold inner-class instances, and each instance keeps this activity reachable
     * while it runs.
     */
    private GetLearnCountTask mLearnCountTask;
    LineDataSet CountMonthSet;
    LineDataSet TimeMonthSet;
    private List<String> countWordsMonthList;
    private List<String> weekOrMonthCount;
    private List<String> weekOrMonthTime;
    private List<String> countWordsWeekList;
    private List<Float> fminuteWeekList;
    private List<Float> fminuteMonthList;
    private SwipeRefreshLayout mRefreshLayout;
    private ArrayAdapter<String> mWordsadapter;
    private ArrayAdapter<String> mTimesadapter;
    private Spinner mspinnerWords;
    private Spinner mspinnerTimes;
    private GetLearnMonthCountTask mLearnMonthCountTask;

    private ToGetLexiconPlanTask mPlanTask;
    private GetUserInfoTask mGetUserInfoTask;
    private int miCompanyId;
    private int miPlanId;
    private TextView timeDay1;
    private TextView timeDay2;
    private TextView timeDay3;
    private TextView timeDay4;
    private TextView timeDay5;
    private TextView timeDay6;
    private TextView timeDay7;
    private TextView countDay1;
    private TextView countDay2;
    private TextView countDay3;
    private TextView countDay4;
    private TextView countDay5;
    private TextView countDay6;
    private TextView countDay7;
    private TextView mtextlearingBookName;
    private native void initChart();

    private native void generateValues();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onClick(View view);

    private native void initDays();

    private native void initRefresh();

    @Override
    public native void onRefresh();

    private native void initSpinner();

    private native void initView();

    private native void initData();

    /**
     * Not private, because MonthWordsFillFormatter and MonthTimesFillFormatter refer to this type
     * by name. As an inner class, each instance holds the enclosing activity.
     */
    class GetLearnMonthCountTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{5770, 5771, 5772, 5773, 5774, 5775, 5776});
        }

        /**
         * Runs on a worker thread. Views may only be touched in onPostExecute, which runs on the
         * UI thread.
         */
        @Override
        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String mstring);

        private native void initChange(CountMonth mlearningSituation);
    }

    /**
     * Not private, because UserInfoRunnable refers to this type by name.
     */
    class GetUserInfoTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{9696, 9697, 9698, 9699, 9700, 9701});
        }

        @Override
        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }

    /**
     * Private, because no other class in this package refers to it.
     */
    private class GetLearnCountTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{2681, 2682, 2683, 2684, 2685, 2686, 2687});
        }

        @Override
        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);

        private native void initTime(Count learningSituation);
    }

    private class ToGetLexiconPlanTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{3904, 3905, 3906, 3907, 3908, 3909});
        }

        @Override
        protected native String doInBackground(String... params);

        /**
         * TargetApi only silences lint for API 19 calls in this method. It adds no runtime version
         * check.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected native void onPostExecute(String mstring);
    }
}

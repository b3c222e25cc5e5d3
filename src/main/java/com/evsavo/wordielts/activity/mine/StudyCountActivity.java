/*
 * Shows a learner's study statistics: name, picture and total check-in days, total and easy word
 * counts, progress through the selected word book, and two line charts of words learned and
 * minutes studied. initData picks the user and starts three background tasks (user info, weekly
 * counts, lexicon plan), and each task's onPostExecute fills its part of the screen on the main
 * thread. The weekly task builds the week data sets, and the month task, run when a spinner
 * selects its second item, builds the month sets. initChart then draws, for each chart, the set
 * its own spinner chooses. Pull to refresh reruns initData, and the user-info task ends the
 * refresh indicator.
 */
package com.evsavo.wordielts.activity.mine;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.CircleProgressBar;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Count;
import com.evsavo.wordielts.model.CountMonth;
import com.evsavo.wordielts.model.LearningSituation;
import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudyCountActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        // Runs once, when the class is first initialized.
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
    /**
     * Null until GetLearnCountTask first finishes; showLine skips a null set.
     */
    LineDataSet CountWeekSet;//每周单词记忆
    LineDataSet TimeWeekSet;//每周记忆时间
    private LearningSituation.ClassBean mstudent;
    /**
     * Intent extra key for a serialized LearningSituation.ClassBean; when it is present, its user
     * id wins over the UserId extra.
     */
    public static String LearningSituationClassBean = "LearningSituationClassBean";
    /**
     * Intent extra key for a user id, read only when there is no ClassBean extra; the saved user's
     * id is the default.
     */
    public static String UserId = "userId";
    private GetLearnCountTask mLearnCountTask;
    /**
     * Null until a spinner first selects the month item and GetLearnMonthCountTask finishes.
     */
    LineDataSet CountMonthSet;
    LineDataSet TimeMonthSet;
    private List<String> countWordsMonthList;
    private List<String> weekOrMonthCount;
    private List<String> weekOrMonthTime;
    /**
     * Seven daily word counts as strings, taken from keys "1" to "7" of the weekly reply and
     * parsed to floats in generateValues.
     */
    private List<String> countWordsWeekList;
    /**
     * Seven daily minute totals from the weekly reply, plotted as they are.
     */
    private List<Float> fminuteWeekList;
    /**
     * Thirty daily minute totals from the month reply, keys "1" to "30".
     */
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
    /**
     * Needs initView to have run, since it reads both spinners. Position 0 selects the week set
     * and any other position the month set. It runs after each data task and on every week
     * selection, so a chart whose chosen set is still null keeps what it showed before. The day
     * labels are rebuilt each time.
     */
    private void initChart() {
        showLine(mchangeWordsChart, mspinnerWords.getSelectedItemPosition() == 0 ? CountWeekSet : CountMonthSet);
        showLine(mchangeTimesChart, mspinnerTimes.getSelectedItemPosition() == 0 ? TimeWeekSet : TimeMonthSet);
        initDays();
    }

    // A data set that has not loaded yet leaves the chart as it is.
    private static void showLine(LineChart chart, LineDataSet set) {
        if (set != null) {
            chart.setData(new LineData(set));
            chart.invalidate();
        }
    }

    // One entry a day: x is the day's index, y its value.
    private static List<Entry> entries(List<Float> values) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(i, values.get(i)));
        }
        return entries;
    }

    /**
     * Needs countWordsWeekList and fminuteWeekList, which GetLearnCountTask.initTime fills just
     * before calling this; parseFloat throws NumberFormatException on a count that is not numeric.
     * Each call replaces both week sets.
     */
    private void generateValues() {
        List<Float> countList = new ArrayList<>();
        for (String count : countWordsWeekList) {
            countList.add(Float.parseFloat(count));
        }
        CountWeekSet = new LineDataSet(entries(countList), "每周单词记忆");
        CountWeekSet.setFillFormatter(new WordsFillFormatter(this));
        TimeWeekSet = new LineDataSet(entries(fminuteWeekList), "每周记忆时间");
        TimeWeekSet.setFillFormatter(new TimesFillFormatter(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_count);
        getSupportActionBar().hide();
        mContext = StudyCountActivity.this;
        // initData reads its extras from this saved intent on every refresh.
        intent = getIntent();
        // Views must exist before initData, because the tasks it starts write into them when they
        // finish.
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mimgToback:
                finish();
                break;
            case R.id.mimgLearningBook:
                startActivity(new Intent(mContext, MyVocabularyActivity.class));
                break;
        }
    }

    // The seven labels under each chart: the last seven days, or seven days spread over the last thirty.
    private void initDays() {
        // Milliseconds in a day. Label i sits (6 - i) * span / 6 days back, where span is 6 for
        // the week and 29 for the month. Week: i = 0 is 6 days ago and i = 6 is today. Month: i =
        // 0 is 29 days ago, and i = 3 is 3 * 29 / 6 = 14.5 days back, shown as the M-d date of
        // that instant. Each chart's labels follow its own spinner.
        long day = 24 * 60 * 60 * 1000L;
        for (int i = 0; i < 7; i++) {
            countDayList.get(i).setText(DateFormat.format("M-d", System.currentTimeMillis() - day * (6 - i) * (mspinnerWords.getSelectedItemPosition() == 0 ? 6 : 29) / 6));
            timeDayList.get(i).setText(DateFormat.format("M-d", System.currentTimeMillis() - day * (6 - i) * (mspinnerTimes.getSelectedItemPosition() == 0 ? 6 : 29) / 6));
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red));
    }

    @Override
    public void onRefresh() {
        // Starts a fresh set of the three tasks. Only GetUserInfoTask turns the indicator off, so
        // it spins until that task returns, even if the others are still running.
        initData();
    }

    private void initSpinner() {
        // Both spinners share one two-item list; position 0 is the last week and 1 the last month,
        // and initChart and both listeners depend on that order.
        weekOrMonthCount = Arrays.asList("最近一周", "最近一月");
        weekOrMonthTime = weekOrMonthCount;
        mWordsadapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, weekOrMonthCount);
        mTimesadapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, weekOrMonthTime);
        mspinnerWords.setAdapter(mWordsadapter);
        mspinnerTimes.setAdapter(mTimesadapter);
        mspinnerWords.setOnItemSelectedListener(new WordsSpinnerListener(this));
        mspinnerTimes.setOnItemSelectedListener(new TimesSpinnerListener(this));
    }

    private void initView() {
        mtextPersonNmae = (TextView) findViewById(R.id.mtextPersonNmae);
        mtextPersonAllCount = (TextView) findViewById(R.id.mtextPersonAllCount);
        mimgPic = (ImageView) findViewById(R.id.mimgPic);
        mtextPersonAllpunch = (TextView) findViewById(R.id.mtextPersonAllpunch);
        mtextPersonEasyCount = (TextView) findViewById(R.id.mtextPersonEasyCount);
        mchangeWordsChart = (LineChart) findViewById(R.id.mchangeWordsChart);
        mchangeTimesChart = (LineChart) findViewById(R.id.mchangeTimesChart);
        mCircleBar = (CircleProgressBar) findViewById(R.id.mCircleBar);
        mtextCountWordsNum = (TextView) findViewById(R.id.mtextCountWordsNum);
        mimgToback = (ImageView) findViewById(R.id.mimgToback);
        mimgLearningBook = (ImageView) findViewById(R.id.mimgLearningBook);
        mtextlearingBookName = (TextView) findViewById(R.id.mtextlearingBookName);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mRefreshLayout);
        mspinnerWords = (Spinner) findViewById(R.id.mspinnerWords);
        mspinnerTimes = (Spinner) findViewById(R.id.mspinnerTimes);
        countDay1 = (TextView) findViewById(R.id.countDay1);
        countDay2 = (TextView) findViewById(R.id.countDay2);
        countDay3 = (TextView) findViewById(R.id.countDay3);
        countDay4 = (TextView) findViewById(R.id.countDay4);
        countDay5 = (TextView) findViewById(R.id.countDay5);
        countDay6 = (TextView) findViewById(R.id.countDay6);
        countDay7 = (TextView) findViewById(R.id.countDay7);
        timeDay1 = (TextView) findViewById(R.id.timeDay1);
        timeDay2 = (TextView) findViewById(R.id.timeDay2);
        timeDay3 = (TextView) findViewById(R.id.timeDay3);
        timeDay4 = (TextView) findViewById(R.id.timeDay4);
        timeDay5 = (TextView) findViewById(R.id.timeDay5);
        timeDay6 = (TextView) findViewById(R.id.timeDay6);
        timeDay7 = (TextView) findViewById(R.id.timeDay7);
        // Ordered day 1 to 7, so index i matches the i-th label in initDays.
        countDayList = Arrays.asList(countDay1, countDay2, countDay3, countDay4, countDay5, countDay6, countDay7);
        timeDayList = Arrays.asList(timeDay1, timeDay2, timeDay3, timeDay4, timeDay5, timeDay6, timeDay7);
        mimgToback.setOnClickListener(this);
        mimgLearningBook.setOnClickListener(this);
        mchangeWordsChart.setOnTouchListener(new WordsTouchListener(this));
        mchangeTimesChart.setOnTouchListener(new TimesTouchListener(this));
        initSpinner();
        initRefresh();
    }

    // The current user, or the one the extras name, with that user's book.
    private void initData() {
        mstudent = (LearningSituation.ClassBean) intent.getSerializableExtra(LearningSituationClassBean);
        // Integer.parseInt throws on a ClassBean user id that is not numeric.
        miuserId = mstudent != null ? Integer.parseInt(mstudent.getUser_id()) : intent.getIntExtra(UserId, SharedPreferencesUtil.getSaveUserId(mContext));
        // miuserId must be set before any task starts: ToGetLexiconPlanTask and
        // GetLearnMonthCountTask read the field rather than their argument, so mPlanTask's empty
        // string is never used. An AsyncTask can execute only once, so each refresh creates new
        // tasks.
        mGetUserInfoTask = new GetUserInfoTask();
        mGetUserInfoTask.execute(String.valueOf(miuserId));
        mLearnCountTask = new GetLearnCountTask();
        mLearnCountTask.execute(String.valueOf(miuserId));
        mPlanTask = new ToGetLexiconPlanTask();
        mPlanTask.execute("");
    }

    /**
     * Package-level bridge so the listener classes can redraw through the private initChart.
     */
    static void initChart(StudyCountActivity activity) {
        activity.initChart();
    }

    /**
     * Package-level bridge so UserInfoRunnable can reach the private refresh layout.
     */
    static SwipeRefreshLayout getRefreshLayout(StudyCountActivity activity) {
        return activity.mRefreshLayout;
    }

    /**
     * Fetches the month statistics for miuserId; its execute argument is ignored.
     */
    class GetLearnMonthCountTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{5770, 5771, 5772, 5773, 5774, 5775, 5776});
        }

        @Override
        protected String doInBackground(String... params) {
            return CommonApi.getCount(mContext, String.valueOf(miuserId), "month");
        }

        @Override
        protected void onPostExecute(String mstring) {
            // A null reply changes nothing, so the month sets stay as they were.
            if (mstring != null) {
                initChange(new Gson().fromJson(mstring, CountMonth.class));
            }
        }

        /**
         * count and time are re-serialized into JSON objects keyed "1" to "30". A missing key
         * makes get return null and the call after it throw NullPointerException. Each call
         * rebuilds both month sets and redraws both charts, so a chart whose spinner is on month
         * also picks up the new data.
         */
        private void initChange(CountMonth mlearningSituation) {
            Gson mGson = new Gson();
            JsonObject count = mGson.toJsonTree(mlearningSituation.getCount()).getAsJsonObject();
            JsonObject time = mGson.toJsonTree(mlearningSituation.getTime()).getAsJsonObject();
            countWordsMonthList = new ArrayList<>();
            fminuteMonthList = new ArrayList<>();
            List<Float> countList = new ArrayList<>();
            // Key "1" becomes entry x = 0, and key "30" becomes x = 29.
            for (int i = 1; i <= 30; i++) {
                countWordsMonthList.add(count.get(String.valueOf(i)).getAsString());
                countList.add(count.get(String.valueOf(i)).getAsFloat());
                fminuteMonthList.add(time.get(String.valueOf(i)).getAsFloat());
            }
            CountMonthSet = new LineDataSet(entries(countList), "每月单词记忆");
            CountMonthSet.setFillFormatter(new MonthWordsFillFormatter(this));
            TimeMonthSet = new LineDataSet(entries(fminuteMonthList), "每月记忆时间");
            TimeMonthSet.setFillFormatter(new MonthTimesFillFormatter(this));
            initChart();
        }
    }

    class GetUserInfoTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{9696, 9697, 9698, 9699, 9700, 9701});
        }

        /**
         * UserInfoRunnable reads this to reach the outer activity.
         */
        StudyCountActivity activity = StudyCountActivity.this;

        @Override
        protected String doInBackground(String... params) {
            return CommonApi.getUserInfo(mContext, params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {
                UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                // If isFlag is false, the profile views stay unchanged, but the refresh still ends
                // below.
                if (userInfo.isFlag()) {
                    mstrName = userInfo.getUser().getName();
                    mstrPic = userInfo.getUser().getPicurl();
                    mtextPersonNmae.setText(mstrName);
                    Glide.with(StudyCountActivity.this).load(mstrPic).into(mimgPic);
                    // Punch_all goes through its string form and Double.parseDouble, then is cast
                    // to int, so a value printed as 12.0 shows as 12.
                    mtextPersonAllpunch.setText(String.valueOf((int) Double.parseDouble(String.valueOf(userInfo.getInfo().getPunch_all()))));
                }
            }
            // Posted on every reply, null or not, so the refresh indicator stops 200 ms after this
            // task ends.
            mRefreshLayout.postDelayed(new UserInfoRunnable(this), 200);
        }
    }

    /**
     * Fetches the week statistics for the user id passed as params[0], then fills the totals and
     * the week charts.
     */
    private class GetLearnCountTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{2681, 2682, 2683, 2684, 2685, 2686, 2687});
        }

        @Override
        protected String doInBackground(String... params) {
            return CommonApi.getCount(mContext, params[0], "week");
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {
                initTime(new Gson().fromJson(s, Count.class));
            }
        }

        private void initTime(Count learningSituation) {
            mtextPersonAllCount.setText(learningSituation.getAllCount());
            mtextPersonEasyCount.setText(learningSituation.getEasyCount());
            Gson mGson = new Gson();
            // count and time in the reply are re-serialized into JSON objects keyed "1" to "7",
            // one key per day; a missing key throws NullPointerException in the loop.
            JsonObject count = mGson.toJsonTree(learningSituation.getCount()).getAsJsonObject();
            JsonObject time = mGson.toJsonTree(learningSituation.getTime()).getAsJsonObject();
            countWordsWeekList = new ArrayList<>();
            fminuteWeekList = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                countWordsWeekList.add(count.get(String.valueOf(i)).getAsString());
                fminuteWeekList.add(time.get(String.valueOf(i)).getAsFloat());
            }
            // generateValues must run before initChart so the new week sets are the ones drawn.
            generateValues();
            initChart();
        }
    }

    /**
     * Fetches the user's lexicon plans and shows the checked one; its execute argument is ignored.
     */
    private class ToGetLexiconPlanTask extends AsyncTask<String,String,String>{

        static {
            fixHelper.fixfunc(new int[]{3904, 3905, 3906, 3907, 3908, 3909});
        }

        @Override
        protected String doInBackground(String... params) {
            return CommonApi.getUserLexiconPlan(mContext, miuserId);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(String mstring) {
            if (mstring != null) {
                for (LexiconPlan.PlanBean bean : new Gson().fromJson(mstring, LexiconPlan.class).getPlan()) {
                    // Only plans whose is_check is the string "1" fill the book views. If several
                    // match, the last one wins. If none match, the views keep what they had.
                    if ("1".equals(bean.getIs_check())) {
                        mtextlearingBookName.setText(bean.getName());
                        Glide.with(StudyCountActivity.this).load(bean.getPicurl()).into(mimgLearningBook);
                        // Whole-number percentage: 45 learned of 200 gives 4500 / 200 = 22. A
                        // count of 0 throws ArithmeticException.
                        mCircleBar.setProgress(Integer.parseInt(bean.getLearned()) * 100 / Integer.parseInt(bean.getCount()));
                        mtextCountWordsNum.setText(bean.getLearned() + "/" + bean.getCount());
                    }
                }
            }
        }
    }
}

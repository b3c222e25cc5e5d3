/*
 * Shows a month grid of the days the user punched in, with continuous and total punch counts. The
 * user moves between months with two buttons or horizontal flings, and reloads by pulling down.
 * initData sets year_c and month_c to today before initView builds the grid, so the order in
 * onCreate matters. Each month change builds a new GridView, swaps it into the ViewFlipper and
 * starts ToGetPunchRecordTask. That task fetches all punch records, keeps the ones in the
 * displayed month and binds a new CalenderMonthAdapter to the current grid. year_c and month_c are
 * the shared state the task reads when it finishes.
 */
package com.evsavo.wordielts.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.adapter.CalenderMonthAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.VerticalSwipeRefreshLayout;
import com.evsavo.wordielts.model.PunchRecord;
import com.evsavo.wordielts.util.LearningRecordUtil;
import com.evsavo.wordielts.util.ListUtil;
import com.evsavo.wordielts.util.LogUtil;
import com.evsavo.wordielts.util.MeUtil;
import com.evsavo.wordielts.util.ToastUtil;
import com.evsavo.wordielts.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClockCalendarActivity extends BaseActivity implements View.OnClickListener,GestureDetector.OnGestureListener
        , SwipeRefreshLayout.OnRefreshListener {


    VerticalSwipeRefreshLayout mRefreshLayout;
    private ImageView mimgToBack;
    private String TAG = ClockCalendarActivity.class.getSimpleName();
    private Context mContext;
    private TextView mtextMonth;
    private TextView mtextYear;
    private TextView mtextContinuePunch;
    private TextView mtextPunchAll;
    private ImageView mimgNextMonth;
    private ImageView mimgLastMonth;

    private GestureDetector gestureDetector; // 携带检测滑动轨迹的类
    private ViewFlipper mFlipper;//存放的视图容器
    private int left = 1;
    private int right = 2;

    private GridView gridView;

    /**
     * Set from LearningRecordUtil's plan start in initData.
     */
    private String currentDate;
    private CalenderMonthAdapter mCalenderAdapter;
    /**
     * Today's date, with the month counted from 1; set once in initThisMonth.
     */
    private int currentYear, currentMonth, currentDay;
    private int daysOfMonth;  // 某月的天数
    private int daysOfNextMonth;// 下一个月的天数
    private int daysOfLastMonth;// 上一个月的天数
    private int weekIndex;//在这个月的第一天是星期几
    /**
     * Rebuilt on each fetch; it is null until the first fetch finishes, and that null is what the
     * first adapter receives.
     */
    private List<Integer> days;// 标记这个月被打了卡了，相应的被打卡的这些天
    /**
     * Displayed year and month (1 to 12); they start at today and change with each month step.
     */
    private int year_c, month_c, day_c;
    private int day;

    /*
    定时打卡,查询当前月份的打卡情况
     */
    ToGetPunchRecordTask mPunchRecordTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle("");
        //注入控件
        this.setContentView(R.layout.activity_clock_calendar);
        //隐藏系统默认ActionBar
        getSupportActionBar().hide();
        mContext = getApplicationContext();

        // initData must run before initView, which reads year_c, month_c and currentMonth.
        initData();
        initView();

    }


    /*
    视图初始化的时候就要获取当前天数
    */
    private void initView() {
        gestureDetector = new GestureDetector(this);
        mimgToBack = (ImageView) findViewById(R.id.img_toBack);
        mimgToBack.setOnClickListener(this);
        mtextMonth = (TextView) findViewById(R.id.tv_month);
        mtextYear = (TextView) findViewById(R.id.tv_year);
        mtextContinuePunch = (TextView) findViewById(R.id.tv_continue_punch);
        mtextPunchAll = (TextView) findViewById(R.id.tv_pun_all);
        mimgLastMonth = (ImageView) findViewById(R.id.img_last_month);
        mimgNextMonth = (ImageView) findViewById(R.id.img_next_month);
        mimgLastMonth.setOnClickListener(this);
        mimgNextMonth.setOnClickListener(this);


        /*
        下拉刷新的空间
         */
        mRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red));

        /*
        日历
         */
         gridView = (GridView) findViewById(R.id.gridview);

        mFlipper = (ViewFlipper) findViewById(R.id.flipper);
        // The flipper is emptied so that it holds only the grid added below.
        mFlipper.removeAllViews();

        // Replaces the gridView field with a new grid built in code; that grid is the one bound to
        // the adapter and put in the flipper.
        addGridView();//添加一个gridView

        mCalenderAdapter = new CalenderMonthAdapter(this,days, year_c, month_c, gridView);
        gridView.setAdapter(mCalenderAdapter);

        mFlipper.addView(gridView, 0);

        // Leap-year rule: divisible by 4 and not by 100, or divisible by 400. So a year divisible
        // by 100 but not by 400 is not a leap year.
        Boolean IsLeepYear = ((currentYear % 4 == 0) && (currentYear % 100 != 0) || (currentYear % 400 == 0));
        if (IsLeepYear) {
            daysOfMonth = ListUtil.leapyearDays[currentMonth];
        } else {
            daysOfMonth = ListUtil.daysOfMonth[currentMonth];//某月的总天数
        }


        // In January the previous month is December, which has 31 days.
        if (currentMonth == 1) {
            daysOfLastMonth = 31; //上个月的总天数
        } else {
            daysOfLastMonth = (IsLeepYear ? ListUtil.leapyearDays : ListUtil.daysOfMonth)[currentMonth - 1];//某月的总天数
        }


        //设置当前日期
        mtextYear.setText(String.valueOf(year_c));
        mtextMonth.setText(String.valueOf(month_c));
        // First fetch for the current month; its result fills the grid and both punch counts.
        mPunchRecordTask = new ToGetPunchRecordTask();
        mPunchRecordTask.execute("");

    }

    private void addGridView() {
        gridView = new GridView(this);
        // Seven columns, one per weekday.
        gridView.setNumColumns(7);
        gridView.setColumnWidth(40);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gridView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            gridView.setGravity(Gravity.FILL_VERTICAL);
        }
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        // Touches on the grid go to the gesture detector so that flings can change the month.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void initData() {
        initThisMonth();
        LearningRecordUtil.getInstance().setOldUserData();
        currentDate = LearningRecordUtil.getInstance().getPlanStart();
    }

    /*
    获取今天的年、月、日，月份从1开始
     */
    private void initThisMonth() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        year_c = currentYear;
        month_c = currentMonth;
        day_c = currentDay;
    }

    //上一个月
    private void toLastMonth() {
        mFlipper.setInAnimation(MeUtil.inFromLeftAnimation());
        mFlipper.setOutAnimation(MeUtil.outToRightAnimation());
        addGridView();
        // Decrement, then wrap: from month 1 this gives month 12 of the previous year.
        if (--month_c == 0) {
            month_c = 12;
            year_c--;
        }
        // The new grid goes in at index 1 and is shown, then the old one at index 0 is removed, so
        // the flipper holds one grid after each step.
        mFlipper.addView(gridView, 1);
        mFlipper.showNext();
        mFlipper.removeViewAt(0);
        mPunchRecordTask = new ToGetPunchRecordTask();
        mPunchRecordTask.execute("");
    }


    //下一个月
    private void toNextMonth() {
        mFlipper.setInAnimation(MeUtil.inFromRightAnimation());
        mFlipper.setOutAnimation(MeUtil.outToLeftAnimation());
        addGridView();
        // From month 12 this gives month 1 of the next year.
        if (++month_c == 13) {
            month_c = 1;
            year_c++;
        }
        // Same swap as in toLastMonth, with the animations mirrored.
        mFlipper.addView(gridView, 1);
        mFlipper.showNext();
        mFlipper.removeViewAt(0);
        mPunchRecordTask = new ToGetPunchRecordTask();
        mPunchRecordTask.execute("");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回到设置页面
            case R.id.img_toBack:
                this.finish();
                break;
            case R.id.img_last_month:
                toLastMonth();
                break;
            case R.id.img_next_month:
                toNextMonth();
                break;
        }
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    // 左滑到下一个月，右滑到上一个月
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The threshold is 120 px of horizontal travel from e1 to e2. For example, from x 400 to x
        // 250 is 150, which moves to the next month. Flings of 120 px or less either way return
        // false and are not consumed.
        if (e1.getX() - e2.getX() > 120) {
            toNextMonth();
            return true;
        } else if (e1.getX() - e2.getX() < -120) {
            toLastMonth();
            return true;
        }
        return false;
    }



    class ToGetPunchRecordTask extends AsyncTask<String, Integer, String> {
        //可变长的输入参数，与AsyncTask.exucute()对应
        @Override
        protected String doInBackground(String... params) {
            // Fetches all punch records; filtering by month happens in onPostExecute.
            return CommonApi.getPunchRecord(mContext);
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtil.e(TAG, "提交之前22" + result);
            if (!TextUtils.isEmpty(result)) {
                if (!Utility.handleRegisterResponse(ClockCalendarActivity.this, result)) {
                    ToastUtil.showToast("连接服务器失败", ClockCalendarActivity.this, 100);
                } else {
                    // Parsed only after handleRegisterResponse accepts the reply.
                    PunchRecord record = new Gson().fromJson(result, PunchRecord.class);
                    days = new ArrayList<>();
                    for (PunchRecord.PunchRecordBean bean : record.getPunchRecord()) {
                        // Keeps records whose time starts with the displayed year and two-digit
                        // month; month 3 gives the prefix year-03-. Characters 8 and 9 are then
                        // the day, so a time of YYYY-03-07 adds 7. year_c and month_c are read
                        // when the result arrives, not when the task started.
                        if (bean.getTime().startsWith(String.format("%d-%02d-", year_c, month_c))) {
                            days.add(Integer.parseInt(bean.getTime().substring(8, 10)));
                        }
                    }
                    mtextContinuePunch.setText(record.getStudentPunch().getContinue_punch());
                    mtextPunchAll.setText(record.getStudentPunch().getPunch_all());
                    // A new adapter is bound to whichever grid is in the flipper now.
                    mCalenderAdapter = new CalenderMonthAdapter(ClockCalendarActivity.this, days, year_c, month_c, gridView);
                    gridView.setAdapter(mCalenderAdapter);
                    mtextYear.setText(String.valueOf(year_c));
                    mtextMonth.setText(String.valueOf(month_c));
                }
            } else {
                ToastUtil.showToast("连接服务器失败", ClockCalendarActivity.this, 100);

            }

            // Stops the pull-down indicator 200 ms after any result, whether success or failure.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRefreshLayout.setRefreshing(false);
                }
            }, 200);

        }
    }

    @Override
    public void onRefresh() {
        mPunchRecordTask = new ToGetPunchRecordTask();
        mPunchRecordTask.execute("");
        // Also clears the indicator as soon as this posted runnable runs, without waiting for the
        // task.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}

/*
 * Shows a book's plan summary taken from the Intent, submits the plan to the server and then
 * returns to MainActivity. initView reads the extras. initData then fills the views from those
 * extras and from the shared Constans.mLearningBook, so initView must run first. A click on the
 * change button submits at once for a first plan. When isChangeLearning is set, the click first
 * asks for a deadline through MyDatePicker. Both routes run GetAddPlanTask, which sends type_id,
 * deadline and word_new and, on success, sets a ChangeType for MainActivity.
 */
package com.evsavo.wordielts.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.activity.MakePlanActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.custom.MyDatePicker;
import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.model.TextBook;
import com.evsavo.wordielts.util.Constans;
import com.evsavo.wordielts.util.LearningRecordUtil;
import com.evsavo.wordielts.util.ListUtil;
import com.evsavo.wordielts.util.LogUtil;
import com.evsavo.wordielts.util.ToastUtil;
import com.evsavo.wordielts.util.Utility;

import java.util.Calendar;

/**
 * 修改计划页面
 */
public class ChangePlanActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mimgToBack;
    private TextView bookTitle_top;
    private TextView mbookTitle;//单元标题
    private TextView mtextExpectedTimeHourUnit;//预计用时单位
    private TextView mtextTime;//当前天数

    private TextView mtextExpectedTime;//预期用时
    private TextView mtextExpectedTimeHour;//时间
    Button mimgChange;//确认更改
    /**
     * Book passed under MakePlanActivity.BookBean; it is copied to Constans.mTextBook only after a
     * first-plan submission succeeds.
     */
    private TextBook.TextbookBean textbookBean;
    /**
     * Snapshot of Constans.mLearningBook taken in initData and written back to it when a
     * first-plan submission succeeds.
     */
    private LexiconPlan.PlanBean mLearningBook;
    private TextView mtextNewWord;//单元新词
    private TextView mtextReviewWord;//单元复习词
    private ImageView mimgVocabulary;
    private String TAG = ChangePlanActivity.class.getSimpleName();
    private String strBookName;
    private String strPicUrl; //图片的url

    private String strBookNum, strNewWords, strReview, strTakeTime;
    private TextView mtextbookNum;//当前单元
    private Context mContext;
    /**
     * New-word count sent with the plan; taken from Constans.mLearningBook, and left at 0 when
     * that is null.
     */
    private int word_new;
    /**
     * Sent as the plan's type; defaults to 1 when the Intent has no type_id extra.
     */
    private int type_id;

    private LoadingDialog mLoadingDialog;


    String[] da;
    /**
     * Day count chosen in the date picker (its day_c). On the first-plan path no picker is shown,
     * so this stays 0 and 0 is what gets sent.
     */
    private int deadline;

    private String mstrDeadline;

    /**
     * Static and public, so its last value stays readable from other classes; it is also passed to
     * MainActivity as the ChangeType extra.
     */
    public static String ChangeType = "IsChanged";
    private boolean GotoMain;
    /**
     * From the isChangeLearning extra: true means an existing plan is being changed and a deadline
     * must be picked first; false means a first plan.
     */
    boolean mbIsChangeLearning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle("");
        //注入控件
        this.setContentView(R.layout.activity_change_plan);
        //隐藏系统默认ActionBar
        getSupportActionBar().hide();
        mContext = getApplicationContext();
        mLoadingDialog = new LoadingDialog(this);
        // initView must run before initData, because it reads the Intent extras that initData puts
        // on screen.
        initView();
        initData();
    }

    /*
    获取传过来的Intent
     */
    private void initView() {

        mimgToBack = (ImageView) findViewById(R.id.img_toBack);
        mimgToBack.setOnClickListener(this);
        bookTitle_top = (TextView) findViewById(R.id.bookTitle_top);

        mbookTitle = (TextView) findViewById(R.id.tv_bookName);

        mimgChange = (Button) findViewById(R.id.img_change);
        mimgVocabulary = (ImageView) findViewById(R.id.img_vocabulary);
        mtextbookNum = (TextView) findViewById(R.id.tv_bookNum);
        mtextNewWord = (TextView) findViewById(R.id.text_new_word);
        mtextReviewWord = (TextView) findViewById(R.id.text_new_review);
        mtextExpectedTimeHourUnit = (TextView) findViewById(R.id.text_expected_time_hour_unit);
        mtextExpectedTime = (TextView) findViewById(R.id.text_expected_time);
        mtextExpectedTimeHour = (TextView) findViewById(R.id.text_expected_time_hour);

        Intent intent = getIntent();
        strPicUrl = intent.getStringExtra("picUrl");
        strBookName = intent.getStringExtra("bookName");

        strBookNum = intent.getStringExtra("book_num");
        strNewWords = intent.getStringExtra("newWords");
        strReview = intent.getStringExtra("strReview");
        strTakeTime = intent.getStringExtra("strTakeTime");
        type_id = intent.getIntExtra("type_id", 1);
        textbookBean = (TextBook.TextbookBean) intent.getSerializableExtra(MakePlanActivity.BookBean);

        mbIsChangeLearning = intent.getBooleanExtra("isChangeLearning", false);
    }

    private void initData() {
        mimgChange.setOnClickListener(this);

        // strBookName must be non-null here; if the bookName extra is missing, this call throws.
        bookTitle_top.setText(strBookName.toString().trim());
        mbookTitle.setText(strBookName.toString().trim());
        mtextbookNum.setText(strBookNum);
        mtextNewWord.setText(strNewWords);
        mtextReviewWord.setText(strReview);

        mLearningBook = Constans.mLearningBook;
        if (Constans.mLearningBook != null) {
            word_new = Constans.mLearningBook.getNum_new();
            LearningRecordUtil.getInstance().setOldUserData();
        }
        /*
        显示书籍图片
         */
        final String url = strPicUrl + ListUtil.BookPicSuffix;
        if (!TextUtils.isEmpty(url)) {
            Glide.with(ChangePlanActivity.this)
                    .load(url)
                    .into(mimgVocabulary);
        }

        //根据相差的天数，决定显示的用时时间
        if (Integer.valueOf(strTakeTime) >= 0 & Integer.valueOf(strTakeTime) <= 30) {
            mtextExpectedTimeHourUnit.setText("月");
            mtextExpectedTime.setText("预计用时");
            mtextExpectedTimeHour.setText(1 + "");
        } else {
            mtextExpectedTimeHourUnit.setText("年");
            mtextExpectedTime.setText("预计用时");
            mtextExpectedTimeHour.setText(2 + "");
        }
    }

    /*
   更改
    */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_change:
                if (mbIsChangeLearning) {
                    // The new deadline comes from the date picker, whose callback shows the dialog
                    // and starts the task; onPostExecute dismisses it only if it is still showing.
                    showDatePickerDialog();
                } else {
                    mLoadingDialog.show();
                    mLoadingDialog.setHoldOnMsg("正在提交数据.....");
                    // The first plan is sent at once. doInBackground does not read the execute
                    // arguments; it uses the activity's fields instead.
                    new GetAddPlanTask().execute(ListUtil.mAdd_plan, ListUtil.POST, null);
                }
                break;
            case R.id.img_toBack:
                this.finish();
                break;
        }
    }

    private class GetAddPlanTask extends AsyncTask<String, Integer, String> {

        //可变长的输入参数，与AsyncTask.exucute()对应
        @Override
        protected String doInBackground(String... params) {
            // Reads type_id, deadline and word_new when the task runs, so deadline must already be
            // set before execute is called.
            return CommonApi.addPlan(mContext, type_id, deadline, word_new);
        }


        @Override
        protected void onPostExecute(String result) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            if (!TextUtils.isEmpty(result)) {
                // Success is decided by Utility.handleRegisterResponse. A non-empty reply it
                // rejects shows 保存失败; an empty reply shows the retry toast.
                if (Utility.handleRegisterResponse(ChangePlanActivity.this, result)) {
                    if (mbIsChangeLearning) {
                        ChangeType = "IsChanged";
                        startActivity(new Intent(ChangePlanActivity.this, MainActivity.class)
                                .putExtra("ChangeType", ChangeType));
                        finish();
                    } else {
                        // First plan: the snapshot and the book are copied to the shared Constans
                        // fields before MainActivity is started.
                        Constans.mLearningBook = mLearningBook;
                        Constans.mTextBook = textbookBean;
                        ChangeType = "FirstToChange";
                        startActivity(new Intent(ChangePlanActivity.this, MainActivity.class)
                                .putExtra("ChangeType", ChangeType));
                        finish();
                    }
                } else {//response 为其他的情况
                    ToastUtil.showToast("保存失败", ChangePlanActivity.this, 500);

                }
            } else {
                ToastUtil.showToast("保存失败，请重试", ChangePlanActivity.this, 500);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }


    /*
    选择截止日期，更新学习计划
     */
    public void showDatePickerDialog() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new MyDatePicker(ChangePlanActivity.this, new MyDatePicker.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth, int day_c) {
                // The picker's day_c becomes the deadline that GetAddPlanTask sends.
                deadline = day_c;
                LogUtil.e("mstrDeadline", "aaaa" + deadline);

                da = String.valueOf(deadline / 30).split("\\.");

                // Waits 500 ms, then shows the loading dialog and submits.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LogUtil.e("mstrDeadline", "bbbb" + da[0]);
                        mLoadingDialog.show();
                        mLoadingDialog.setHoldOnMsg("正在提交数据.....");
                        new GetAddPlanTask().execute(ListUtil.mChange_plan, "PUT", null);
                    }
                }, 500);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


}

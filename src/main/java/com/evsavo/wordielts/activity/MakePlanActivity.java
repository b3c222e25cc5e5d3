/*
 * Builds a study plan for one textbook handed in through the intent. onCreate runs initView, which
 * reads the book and the return mode from the intent, and then initData, which fills the screen
 * from that book. The change button opens MyDatePicker. Its DateSetListener writes deadline and
 * word_new back through the static accessors and calls addPlan, which shows the loading dialog and
 * runs GetAddPlanTask. That task uploads type_id, deadline and word_new, records the new plan in
 * SharedPreferencesUtil and leaves the screen.
 */
package com.evsavo.wordielts.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.custom.MyDatePicker;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.model.TextBook;
import com.evsavo.wordielts.util.DateUtils;
import com.evsavo.wordielts.util.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * Screen for making a study plan.
 */
public class MakePlanActivity extends BaseActivity implements
    View.OnClickListener {

  static {
    // This runs once, at class initialization. The ids go to fixHelper unchanged; fixfunc does
    // nothing now that the bodies are Java.
    fixHelper.fixfunc(new int[] { 5328, 5329, 5330, 5331, 5332, 5333, 5334 });
  }

  private TextView bookTitle_top;
  private TextView mbookTitle;
  private TextView mtextbookNum;
  private TextView mtextExpectedTime;
  /**
   * 预计每天的计划时间
   */
  private TextView mtextExpectedTimeHour;
  /**
   * 每天计划时间 单位：时
   */
  private TextView mtextExpectedTimeHourUnit;
  /**
   * 预计单词数目
   */
  private TextView mtextNewWord;
  /**
   * 预计 复习单词数
   */
  private TextView mtextReviewWord;
  private ImageView mimgVocabulary;
  Button mimgChange;
  private ImageView mimgToBack;
  private int deadline;
  private LexiconPlan.PlanBean learningBook;
  private Context mContext;
  private String strBookName;
  private String strPicUrl;
  private String strBookNum;
  private int word_new;
  private String strNewWords;
  private String strReview;
  private String strTakeTime;
  private LoadingDialog mLoadingDialog;
  private int type_id;
  private boolean GotoMain;
  private TextBook.TextbookBean textbookBean;
  public static String TAG = "MakePlanActivity";
  // 从哪来的
  public static String From = "from";
  // 词书的bean
  public static String BookBean = "BookBean";

  // Accessors used by DateSetListener
  static int setDeadline(MakePlanActivity activity, int deadline) {
    return activity.deadline = deadline;
  }

  static String getBookNum(MakePlanActivity activity) {
    return activity.strBookNum;
  }

  static int setWordNew(MakePlanActivity activity, int word_new) {
    return activity.word_new = word_new;
  }

  static TextView getTextNewWord(MakePlanActivity activity) {
    return activity.mtextNewWord;
  }

  /**
   * The dialog is shown before the task starts and closed in its onPostExecute; each call makes a
   * new task, because an AsyncTask instance runs only once.
   */
  static void addPlan(MakePlanActivity activity) {
    activity.mLoadingDialog.show();
    activity.new GetAddPlanTask().execute();
  }

  private void initData() {
    // Must run after initView, which loads textbookBean from the intent; strBookNum keeps the
    // count as text because DateSetListener parses it later.
    strBookName = textbookBean.getName();
    strPicUrl = textbookBean.getPicurl();
    strBookNum = textbookBean.getCount();
    // The id must be a decimal integer string or parseInt throws; it becomes the type_id sent with
    // the plan and saved as the learning book id.
    type_id = Integer.parseInt(textbookBean.getId());
    bookTitle_top.setText(strBookName);
    mbookTitle.setText(strBookName);
    mtextbookNum.setText(strBookNum);
    // A new plan has no words a day or to review until a deadline is picked, and its time reads as
    // ChangePlanActivity reads a plan of up to 30 days.
    mtextNewWord.setText("0");
    mtextReviewWord.setText("0");
    mtextExpectedTime.setText("预计用时");
    mtextExpectedTimeHour.setText("1");
    mtextExpectedTimeHourUnit.setText("月");
    // Glide loads the cover asynchronously, so the screen can appear before the image does.
    Glide.with(MakePlanActivity.this).load(strPicUrl).into(mimgVocabulary);
  }

  private void initView() {
    mimgToBack = (ImageView) findViewById(R.id.img_toBack);
    mimgToBack.setOnClickListener(this);
    bookTitle_top = (TextView) findViewById(R.id.bookTitle_top);
    mbookTitle = (TextView) findViewById(R.id.tv_bookName);
    mimgChange = (Button) findViewById(R.id.img_change);
    mimgChange.setOnClickListener(this);
    mimgVocabulary = (ImageView) findViewById(R.id.img_vocabulary);
    mtextbookNum = (TextView) findViewById(R.id.tv_bookNum);
    mtextNewWord = (TextView) findViewById(R.id.text_new_word);
    mtextReviewWord = (TextView) findViewById(R.id.text_new_review);
    mtextExpectedTimeHourUnit = (TextView) findViewById(R.id.text_expected_time_hour_unit);
    mtextExpectedTime = (TextView) findViewById(R.id.text_expected_time);
    mtextExpectedTimeHour = (TextView) findViewById(R.id.text_expected_time_hour);
    // Without this extra textbookBean is null, and initData throws on its first read.
    textbookBean = (TextBook.TextbookBean) getIntent().getSerializableExtra(BookBean);
    // a caller waiting for a result gets REFRESH_UI back instead of the main screen
    GotoMain = !getIntent().getBooleanExtra(From, false);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_change_plan);
    getSupportActionBar().hide();
    // mContext and the loading dialog are set before initView and initData, and before any date
    // can be picked, so addPlan always finds a dialog to show.
    mContext = MakePlanActivity.this;
    mLoadingDialog = new LoadingDialog(this, "正在提交数据.....");
    initView();
    initData();
  }

  public void showDatePickerDialog() {
    Calendar calendar = Calendar.getInstance();
    // The picker opens on today's date and gets the book count; its result comes back through a
    // DateSetListener bound to this activity.
    new MyDatePicker(MakePlanActivity.this, new DateSetListener(this), strBookNum, calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), strNewWords, strReview, strTakeTime,
        DateUtils.getTime()).myShow();
  }

  public void onClick(View v) {
    // Only the change and back buttons are handled; clicks from other views do nothing.
    switch (v.getId()) {
      case R.id.img_change:
        showDatePickerDialog();
        break;
      case R.id.img_toBack:
        this.finish();
        break;
    }
  }

  public boolean onCreateOptionsMenu(Menu paramMenu) {
    // Returning false keeps Android from showing an options menu for this screen.
    return false;
  }

  /**
   * 创建一个学习计划
   */
  private class GetAddPlanTask extends AsyncTask<String, Void, String> {
    private GetAddPlanTask() {
    }

    protected String doInBackground(String[] paramArrayOfString) {
      // Runs off the UI thread but reads fields that DateSetListener set before execute was
      // called.
      return CommonApi.addPlan(mContext, type_id, deadline, word_new);
    }

    protected void onPostExecute(String paramString) {
      mLoadingDialog.close();
      // A null or empty reply means the request gave nothing back; the user is asked to retry and
      // nothing is saved.
      if (TextUtils.isEmpty(paramString)) {
        Toast.makeText(mContext, "保存失败，请重试", Toast.LENGTH_SHORT).show();
        return;
      }
      if (!Utility.handleRegisterResponse(mContext, paramString)) {
        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
        return;
      }
      // Reached only after handleRegisterResponse accepts the reply, which must hold an integer
      // user_plan_id field.
      int user_plan_id = new Gson().fromJson(paramString, JsonObject.class).get("user_plan_id").getAsInt();
      SharedPreferencesUtil.setSaveLearningBookId(mContext, String.valueOf(type_id));
      SharedPreferencesUtil.setSaveLearningBookName(mContext, strBookName);
      SharedPreferencesUtil.setSaveUserPlanId(mContext, user_plan_id);
      // Plan ids and book ids are kept as dash-joined strings, so a stored "-5" becomes "-5-12"
      // for plan 12; TextBooksActivity splits the book id list on the dash to mark books already
      // planned.
      SharedPreferencesUtil.setSavePlanIds(mContext, SharedPreferencesUtil.getSavePlanIds(mContext) + "-" + user_plan_id);
      SharedPreferencesUtil.setSavePlanBookIds(mContext, SharedPreferencesUtil.getSavePlanBookIds(mContext) + "-" + type_id);
      SharedPreferencesUtil.setSaveLearningBookTime(mContext, true);
      if (GotoMain) {
        // NEW_TASK with CLEAR_TASK empties the back stack and leaves the main screen as the only
        // activity.
        startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
      } else {
        setResult(REFRESH_UI);
        // CLEAR_TOP with SINGLE_TOP brings the caller's existing instance back to the front
        // instead of creating a new one.
        startActivity(new Intent().setComponent(getCallingActivity())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
      }
      finish();
    }
  }

}

package com.evsavo.wordielts.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.model.TextBook;

/**
 * Screen for making a study plan. Every method is native, so calling one with no implementation
 * bound throws UnsatisfiedLinkError.
 */
public class MakePlanActivity extends BaseActivity implements
    View.OnClickListener {

  static {
    // This runs once, at class initialization, so it comes before any call to the native methods
    // below. The ids go to fixHelper unchanged.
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
  /**
   * TAG, From and BookBean are public static but not final, so any code can reassign them. From
   * and BookBean hold the key names "from" and "BookBean".
   */
  public static String TAG = "MakePlanActivity";
  // 从哪来的
  public static String From = "from";
  // 词书的bean
  public static String BookBean = "BookBean";

  private native void initData();

  private native void initView();

  /**
   * TargetApi only silences lint for newer API calls; it adds no runtime version check.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
  protected native void onCreate(Bundle paramBundle);

  public native void showDatePickerDialog();

  public native void onClick(View v);

  public native boolean onCreateOptionsMenu(Menu paramMenu);

  /**
   * 创建一个学习计划
   */
  private class GetAddPlanTask extends AsyncTask<String, Void, String> {
    /**
     * The constructor is private, so only MakePlanActivity can create this task.
     */
    private GetAddPlanTask() {
    }

    protected native String doInBackground(String[] paramArrayOfString);

    protected native void onPostExecute(String paramString);
  }

}

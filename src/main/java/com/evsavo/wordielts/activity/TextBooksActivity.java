/*
 * Lists the textbooks of one category named by the Title and Category_id intent extras. initView
 * reads the extras and the saved plan book ids, then starts the first ToGetTextBooksTask.
 * Pull-to-refresh posts a RefreshRunnable that starts another fetch. Each result replaces the list
 * adapter, which gets mids to tell which books are already in a plan, and TextBooksDelayRunnable
 * hides the spinner 500 ms later.
 */
package com.evsavo.wordielts.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.adapter.TextBooksLVAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.TextBook;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class TextBooksActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener {

  static {
    fixHelper.fixfunc(new int[] { 529, 530, 531, 532 });
  }

  private ImageView mimgToback;
  private TextView mtextTopTitle;
  private ListView mlvTextBooks;
  private String strTitle;
  public static String Title = "title";
  public static String Category_id = "category_id";
  private List<TextBook.TextbookBean> mTextBookList;
  private TextBooksLVAdapter mtextBookAdapter;
  private Context mContext;
  private SwipeRefreshLayout mSwipeLayout;
  private Intent intent;
  private List<String> mids;

  // Accessors used by the separate runnable classes
  static SwipeRefreshLayout getSwipeLayout(TextBooksActivity activity) {
    return activity.mSwipeLayout;
  }

  /**
   * Reads strCategoryId, which initView sets before any fetch can start.
   */
  static void toGetTextBooks(TextBooksActivity activity) {
    activity.new ToGetTextBooksTask().execute(activity.strCategoryId);
  }

  private void initView() {
    intent = getIntent();
    strTitle = intent.getStringExtra(Title);
    strCategoryId = intent.getStringExtra(Category_id);
    mimgToback = (ImageView) findViewById(R.id.img_toback);
    mimgToback.setOnClickListener(new TextBooksClickListener(this));
    mtextTopTitle = (TextView) findViewById(R.id.text_top_title);
    mtextTopTitle.setText(strTitle);
    mlvTextBooks = (ListView) findViewById(R.id.lv_text_books);
    mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
    mSwipeLayout.setOnRefreshListener(this);
    // The saved ids are dash-joined, so "-3-7" splits into "", "3" and "7". The list is read once
    // here, so plans added later show only when the screen is created again.
    mids = Arrays.asList(SharedPreferencesUtil.getSavePlanBookIds(mContext).split("-"));
    new ToGetTextBooksTask().execute(strCategoryId);
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_text_books);
    getSupportActionBar().hide();
    mContext = TextBooksActivity.this;
    initView();
  }

  public void onRefresh() {
    // Posting to the layout's queue runs the refresh later on the UI thread rather than inside
    // this callback.
    mSwipeLayout.post(new RefreshRunnable(this));
  }

  /**
   * 获取当前分类下 的词书
   * 
   */
  private class ToGetTextBooksTask extends AsyncTask<String, Void, String> {

    private ToGetTextBooksTask() {
    }

    protected String doInBackground(String[] paramArrayOfString) {
      return CommonApi.getTextBooks(mContext, paramArrayOfString[0]);
    }

    @TargetApi(19)
    protected void onPostExecute(String paramString) {
      // Scheduled before the null check, so the spinner stops even when the fetch fails.
      mSwipeLayout.postDelayed(new TextBooksDelayRunnable(TextBooksActivity.this), 500);
      if (paramString == null) {
        Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        return;
      }
      // Each result builds a new list and a new adapter rather than updating the old ones.
      mTextBookList = new Gson().fromJson(paramString, TextBook.class).getTextbook();
      mtextBookAdapter = new TextBooksLVAdapter(mContext, mTextBookList, mids);
      mlvTextBooks.setAdapter(mtextBookAdapter);
    }
  }

  private String strCategoryId;
}

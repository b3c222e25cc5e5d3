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

import com.ali.fixHelper;
import com.evsavo.wordielts.adapter.TextBooksLVAdapter;
import com.evsavo.wordielts.model.TextBook;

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
  /**
   * Title and Category_id are public, mutable statics holding the key names "title" and
   * "category_id".
   */
  public static String Title = "title";
  public static String Category_id = "category_id";
  private List<TextBook.TextbookBean> mTextBookList;
  private TextBooksLVAdapter mtextBookAdapter;
  private Context mContext;
  private SwipeRefreshLayout mSwipeLayout;
  private Intent intent;
  private List<String> mids;


  private native void initView();

  protected native void onCreate(Bundle savedInstanceState);

  public native void onRefresh();

  /**
   * 获取当前分类下 的词书
   * 
   */
  private class ToGetTextBooksTask extends AsyncTask<String, Void, String> {

    private ToGetTextBooksTask() {
    }

    protected native String doInBackground(String[] paramArrayOfString);

    /**
     * TargetApi(19) only silences lint. On older devices, calls above API 19 would still fail at
     * runtime.
     */
    @TargetApi(19)
    protected native void onPostExecute(String paramString);
  }

  /**
   * An ordinary instance field; declaring it after the inner class has no effect on initialization
   * order.
   */
  private String strCategoryId;
}

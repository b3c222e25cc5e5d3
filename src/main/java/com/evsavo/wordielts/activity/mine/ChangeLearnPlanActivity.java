/*
 * Lists the user's vocabulary plans and lets the user add a book, up to ten. Every load goes
 * through init, which looks up the views, registers the listeners and starts a fresh
 * ToGetLexiconPlanTask. init runs on create, on pull-to-refresh, on restart and when the book
 * chooser returns REFRESH_UI. The task parses the JSON into a LexiconPlan, binds it to the list,
 * records the book count used by the add limit and stops the refresh spinner on both success and
 * failure.
 */
package com.evsavo.wordielts.activity.mine;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.activity.ChooseThesaurusActivity;
import com.evsavo.wordielts.adapter.MyPlansAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.MyListView;
import com.evsavo.wordielts.model.LexiconPlan;

import java.util.List;

public class ChangeLearnPlanActivity extends BaseActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {
	private Context mContext;
	private String TAG;
	private ImageView mimgToback;
	private ImageView mimgOnlyOneBook;
	private LexiconPlan.PlanBean mlearningPlan;
	private LexiconPlan mlexionPlan;
	private List<LexiconPlan.PlanBean> mLearningTextBookList;
	private MyListView mlvLearningVocabulary;
	/**
	 * Stays 0 until the first load finishes, so the ten-book limit is only enforced once the plan
	 * list has arrived.
	 */
	private int bookNum ;
	private MyPlansAdapter mLearningAdapter;
	private ToGetLexiconPlanTask mPlanTask;
	/**
	 * Used both as the request code for the book chooser and as a result code that
	 * onActivityResult ignores.
	 */
	public final static int mirequest = 801;
	public static String ChangeLearningPlan = "changeLearningPlan";
	public static  String Learningbook = "learningbook";
	public static  String LearningbookTime = "learningbookTime";
	private SwipeRefreshLayout swipeRefreshLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		Window context = getWindow();
		context.setStatusBarColor(Color.parseColor("#151c32"));
		mContext = ChangeLearnPlanActivity.this;
		TAG = ChangeNickNameActivity.class.getSimpleName();
		init();
	}
	@Override
	public void onRefresh() {
		init();
	}
	/**
	 * Every call starts a new request, so repeated refreshes can overlap; whichever completes last
	 * decides the adapter and bookNum.
	 */
	private void init() {
		mimgToback = (ImageView) findViewById(R.id.img_player_toback);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fresh_layout);
		mimgOnlyOneBook = (ImageView) findViewById(R.id.img_player_addbook);
		mimgToback.setOnClickListener(this);
		mimgOnlyOneBook.setOnClickListener(this);
		mimgToback.setOnClickListener(ChangeLearnPlanActivity.this);
		mimgOnlyOneBook.setOnClickListener(ChangeLearnPlanActivity.this);
		swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.primary_dark, R.color.primary_light, R.color.accent);
		swipeRefreshLayout.setOnRefreshListener(this);
		mlvLearningVocabulary  = (MyListView)findViewById(R.id.lv_change_voacatulary);
		mPlanTask = new ToGetLexiconPlanTask();
		mPlanTask.execute("");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.img_player_toback:
				finish();
				break;
			case R.id.img_player_addbook:
				Intent intent = new Intent(ChangeLearnPlanActivity.this, ChooseThesaurusActivity.class);
				// With ten books loaded, bookNum is 10, so the toast is shown and the chooser is
				// not opened.
				if(bookNum>=10){
					Toast.makeText(ChangeLearnPlanActivity.this,"词库不能超过十本",Toast.LENGTH_SHORT).show();
					break;
				}
				startActivityForResult(intent, mirequest);
				break;
		}
	}

	@Override
	protected void onRestart() {
		// Shows the spinner before reloading so a restart looks like a pull-to-refresh;
		// onPostExecute turns it off.
		swipeRefreshLayout.setRefreshing(true);
		init();
		super.onRestart();
	}

	private class ToGetLexiconPlanTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... param) {

			String result = "";
			result = CommonApi.getUserLexiconPlan(mContext);
			Log.e(TAG, "result>>>" + result);
			return result;
		}

		@TargetApi(Build.VERSION_CODES.KITKAT)
		protected void onPostExecute(String result) {
			// Both null and an empty string are treated as a network failure and leave the
			// previous list on screen.
			if(result==null ||(result!=null && result.equals(""))){
				Toast.makeText(mContext,"网络连接失败，请稍后重试！",Toast.LENGTH_SHORT).show();
				swipeRefreshLayout.setRefreshing(false);
			}else {
				mlexionPlan = new Gson().fromJson(result, LexiconPlan.class);
				mLearningTextBookList = mlexionPlan.getPlan();
				mLearningAdapter = new MyPlansAdapter(mContext,R.layout.item_fragment_plan, mLearningTextBookList);
				mlvLearningVocabulary.setAdapter(mLearningAdapter);
				bookNum = mLearningTextBookList.size();
				// The add-book image is shown only when the plan list is empty, so that image is
				// the way to add a first book.
				if(mLearningTextBookList.size()==0){
					mimgOnlyOneBook.setVisibility(View.VISIBLE);
				}else {
					mimgOnlyOneBook.setVisibility(View.GONE);
				}
				swipeRefreshLayout.setRefreshing(false);
			}

		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == mirequest) { // 返回结果
			// A result code equal to the request code leaves the list as it is; only REFRESH_UI
			// reloads it.
			if (resultCode == ChangeLearnPlanActivity.mirequest) {
			} else if (resultCode == REFRESH_UI) {
				init();
			}
		}
	}
}

/*
 * Lists the user's vocabulary plans and lets one be deleted by a long click. Each onStart, and
 * each pull to refresh through RefreshRunnable, runs a ToGetLexiconPlanTask that parses the reply
 * into a LexiconPlan and rebuilds the adapter. When more than one plan exists, a long click opens
 * a dialog, and confirming it runs ToGetDeletePlanTask. On a reply of "1" that task updates the
 * row and the saved ids, and DeletePlanRunnable then notifies the host and reloads.
 */
package com.evsavo.wordielts.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.adapter.LeaningVocabularyLVAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.MyListView;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.LexiconPlan;

import java.util.List;

public class VocabularyMineFragment extends Fragment implements AdapterView.OnItemLongClickListener,
		SwipeRefreshLayout.OnRefreshListener {

	public static String TAG = "VocabularyMineFragment";
	private LexiconPlan mlexionPlan;
	private List<LexiconPlan.PlanBean> mLearningTextBookList;
	private MyListView mlvLearningVocabulary;
	private LeaningVocabularyLVAdapter mLearningAdapter;
	private ToGetLexiconPlanTask mLexiconPlanTask;
	/**
	 * Row position of the plan picked by the last long click; the dialog message and the delete
	 * task's onPostExecute both read it.
	 */
	private int deleteIndex;
	private ImageView mimAdd;
	private RelativeLayout mrladdmore;
	private TextView mtextAdd;
	private SwipeRefreshLayout swipeLayout ;
	private Context mContext;
	MineVocabularyToAllListener mineVocabularyToAllListener;
	private ImageView mimgOnlyOneBook;
	private int miplan;

	MineDelVocabularyListener mineDelVocabularyListener;
	private String Type_id;

	// Accessors used by the separate runnable classes
	static SwipeRefreshLayout getSwipeLayout(VocabularyMineFragment fragment) {
		return fragment.swipeLayout;
	}

	/**
	 * Stores the task and returns it so callers can chain execute, and keeps the newest load where
	 * onDestroy can cancel it.
	 */
	static ToGetLexiconPlanTask setLexiconPlanTask(VocabularyMineFragment fragment, ToGetLexiconPlanTask task) {
		return fragment.mLexiconPlanTask = task;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
	}

	public VocabularyMineFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view =inflater.inflate(R.layout.fragment_vacabulary_mine,container,false);
		init(view);
		return view;
	}

	private void init(View view) {

		swipeLayout = (SwipeRefreshLayout)view.findViewById(R.id.layout_learning_vocabulary_list);
		mlvLearningVocabulary = (MyListView)view.findViewById(R.id.lv_learning_text_book_list);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(R.color.color_bar_bottom);
		mimAdd = (ImageView)view.findViewById(R.id.im_add);
		mtextAdd = (TextView)view.findViewById(R.id.tv_add);
		mrladdmore = (RelativeLayout)view.findViewById(R.id.rl_add_more);
		mrladdmore.setVisibility(View.GONE);
		mimgOnlyOneBook = (ImageView)view.findViewById(R.id.im_only_one_book);
		mlvLearningVocabulary.setOnItemLongClickListener(this);
		// The add row is shown and wired only when the stored url_path equals to_other_path_1; a
		// missing key falls back to the default and hides it.
		SharedPreferences sp_user = mContext.getSharedPreferences("user_url",
				mContext.MODE_PRIVATE);
		String urlpath = sp_user.getString("url_path", "");
		Log.i(TAG, "urlpath"+urlpath);
		if (urlpath.equals("to_other_path_1")){
			mrladdmore.setVisibility(View.VISIBLE);
			mimAdd.setOnClickListener(new AddClickListener(this));
			mtextAdd.setOnClickListener(new AddClickListener(this));
		}else {
			mrladdmore.setVisibility(View.GONE);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// A new task is created on each start because an AsyncTask runs only once; the field keeps
		// it for onDestroy.
		mLexiconPlanTask = new ToGetLexiconPlanTask();
		mLexiconPlanTask.execute("");
	}


	@Override
	public void onRefresh() {
		swipeLayout.postDelayed(new RefreshRunnable(this), 200);
	}

	@Override
	public void onDestroy() {
		// Only the latest stored plan task is cancelled, and a cancelled task does not reach
		// onPostExecute.
		if (mLexiconPlanTask != null) mLexiconPlanTask.cancel(true);
		if(mLearningAdapter != null)
			mLearningAdapter.notifyDataSetInvalidated();
		super.onDestroy();
	}



	class ToGetDeletePlanTask extends AsyncTask<String, Integer, String> {
		VocabularyMineFragment fragment = VocabularyMineFragment.this;


		@TargetApi(Build.VERSION_CODES.KITKAT)
		@Override
		protected void onPostExecute(String s) {
			// Only an exact "1" reply counts as success; TextUtils.equals accepts null, which
			// leaves everything unchanged.
			if (TextUtils.equals(s, "1")){

				// deleteIndex is the row from the last long click, so it must still match the list
				// that was loaded when the dialog opened.
				mLearningTextBookList.get(deleteIndex).setPlan_flag((short)0);
				// the deleted plan's book may be planned again at once
				LexiconPlan.PlanBean deleted = mLearningTextBookList.get(deleteIndex);
				// Removes the deleted plan id and book id from the dash-joined saved lists; for
				// example, saved plan ids 3-7-9 minus 7 become 3-9.
				SharedPreferencesUtil.setSavePlanIds(mContext, without(SharedPreferencesUtil.getSavePlanIds(mContext), deleted.getId_plan()));
				SharedPreferencesUtil.setSavePlanBookIds(mContext, without(SharedPreferencesUtil.getSavePlanBookIds(mContext), deleted.getType_id()));

				mLearningAdapter.changedate(mLearningTextBookList);
				mLearningAdapter.notifyDataSetChanged();
				swipeLayout.postDelayed(new DeletePlanRunnable(this), 200);

			}
		}

		@Override
		protected String doInBackground(String... params) {
			// The id arrives as the string form of an int from DeleteConfirmListener, so parsing
			// it back cannot fail.
			return CommonApi.deletePlan(mContext, Integer.parseInt(params[0]));

		}
	}

	// The ids saved joined by "-", without this one
	private static String without(String ids, Object id) {
		// Appending a dash lets the last id match -id- as well: 3-7 minus 7 becomes 3-7-, then 3-,
		// and cutting the trailing dash gives 3.
		String rest = (ids + "-").replace("-" + id + "-", "-");
		return rest.substring(0, rest.length() - 1);
	}

	class ToGetLexiconPlanTask extends AsyncTask<String, Integer, String> {
		VocabularyMineFragment fragment = VocabularyMineFragment.this;

		@TargetApi(Build.VERSION_CODES.KITKAT)
		@Override
		protected void onPostExecute(String s) {

			// A null reply leaves the list, the add row and the refresh indicator as they were.
			if (s != null) {
				 Gson mGson = new Gson();
				 mlexionPlan = mGson.fromJson(s, LexiconPlan.class);
				 // mlexionPlan and this list come from one parse, so a long click can index either
				 // one by the same position.
				 mLearningTextBookList = mlexionPlan.getPlan();
				mLearningAdapter = new LeaningVocabularyLVAdapter(mContext, mLearningTextBookList);
				mlvLearningVocabulary.setAdapter(mLearningAdapter);
				mLearningAdapter.notifyDataSetChanged();
				swipeLayout.postDelayed(new LexiconPlanRunnable(this), 200);
				// The single-book image shows only when exactly one plan is listed, which is also
				// the case where a long click offers no delete.
				if (mLearningTextBookList.size()==1){
					mimgOnlyOneBook.setVisibility(View.VISIBLE);
				}else {
					mimgOnlyOneBook.setVisibility(View.GONE);
				}
				if (mLearningTextBookList.size() < 5) {
					mrladdmore.setVisibility(View.VISIBLE);
				}
				SharedPreferences sp_user = mContext.getSharedPreferences("user_url",
						mContext.MODE_PRIVATE);
				String urlpath = sp_user.getString("url_path", "");
				if (urlpath.equals("to_other_path_1")){
					mrladdmore.setVisibility(View.VISIBLE);
				}else {
					mrladdmore.setVisibility(View.GONE);

				}
			}
		}

		@Override
		protected String doInBackground(String... params) {
			return CommonApi.getUserLexiconPlan(mContext);
		}
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			Log.i(TAG, "idall111:" + id);
			LexiconPlan.PlanBean abcd = mlexionPlan.getPlan().get(position);
			int id_plan = abcd.id_plan;
			Log.i(TAG, "idall222:" + id_plan);
			int abcdd = mLearningTextBookList.size();
			// With one plan left no dialog opens, so the last plan cannot be deleted.
			if (abcdd==1){
				return false;
			}else {
				// The field must be set before dialog() because the dialog message reads
				// this.deleteIndex.
				deleteIndex = position;
				int i = abcd.id_plan;
				dialog(i);
				miplan= i;
				Log.i(TAG, "any7777777" + i);

			}
			return false;
	}

	/**
	 * The parameter is a plan id and shadows the deleteIndex field. It is passed to
	 * DeleteConfirmListener; the message names the book.
	 */
	protected void dialog(int deleteIndex) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle("提示");
		dialog.setMessage("您是否要删除"+mLearningTextBookList.get(this.deleteIndex).getName());

		// The confirm handler gets the plan id rather than the row, because the delete request is
		// made by id.
		dialog.setPositiveButton("确定", new DeleteConfirmListener(this, deleteIndex));
		dialog.setNegativeButton("取消", new DialogClickListener(this));
		dialog.show();
	}


	public interface MineVocabularyToAllListener {
		void mMineVocabularyToAll();
	}

	/**
	 * Must be called before the add row is clicked, since AddClickListener calls this listener
	 * without a null check.
	 */
	public void getToAll(MineVocabularyToAllListener listener){

		this.mineVocabularyToAllListener = listener;

	}

	public interface MineDelVocabularyListener {
		void mMineDelVocabulary();
	}

	/**
	 * Must be called before a delete succeeds, since DeletePlanRunnable calls this listener
	 * without a null check.
	 */
	public void getToReFreshAll(MineDelVocabularyListener listener){

		this.mineDelVocabularyListener = listener;

	}

}

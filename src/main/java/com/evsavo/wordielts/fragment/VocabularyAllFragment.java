/*
 * Shows lesson categories in a list that can be pulled to refresh. onCreateView builds the view
 * and starts the first load, and each pull calls refresh again. refresh runs a
 * ToGetCourseTypeTask: CommonApi.getCategory runs off the UI thread, then onPostExecute stops the
 * spinner and either shows a toast on a null reply or parses the JSON with Gson into a
 * LessonCategory for a new LessonCategoryLVAdapter.
 */
package com.evsavo.wordielts.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.adapter.LessonCategoryLVAdapter;
import com.evsavo.wordielts.adapter.TextBooksLVAdapter;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.model.LessonCategory;
import com.evsavo.wordielts.model.TextBook;

import com.google.gson.Gson;

import java.util.List;

public class VocabularyAllFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;

    private ListView mlvCourseInfo;
    private List<LessonCategory> mLessonCategoryList;
    private TextBooksLVAdapter mtextBookAdapter;
    private List<TextBook> mtextBooks;
    private List<TextBook.TextbookBean> mTextBookList;
    private GetLessonCategoryTask mCategoryTask;
    private ToGetCourseTypeTask mCourseTypeTask;
    private SwipeRefreshLayout mRefreshLayout;
    private List<LessonCategory.CategoryBean> category;
    private List<String> mids;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public VocabularyAllFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vocabulary_all, container, false);
        // mContext is set before initView because initView starts the load whose toast and adapter
        // use it.
        mContext = getActivity();
        initView(view);
        return view;
    }

    private void initView(View view) {
        mlvCourseInfo = (ListView) view.findViewById(R.id.lv_course_info);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        refresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private class GetLessonCategoryTask extends AsyncTask<String,Integer,List<String>> {

        @Override
        protected void onPostExecute(List<String> strings) {

        }

        @Override
        protected List<String> doInBackground(String... params) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Each call builds a new task because an AsyncTask instance can be executed only once; the
     * field keeps only the latest one.
     */
    public void refresh() {
        mCourseTypeTask = new ToGetCourseTypeTask();
        mCourseTypeTask.execute();
    }

    private class ToGetCourseTypeTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPostExecute(String s) {
            // The spinner is stopped first so it clears on success and on failure alike.
            mRefreshLayout.setRefreshing(false);
            // On a null reply a toast is shown and the list keeps its current adapter and data.
            if (s == null) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The reply is read as LessonCategory JSON; the category list is kept in the field and
            // the whole object goes to a fresh adapter.
            LessonCategory lessonCategory = new Gson().fromJson(s, LessonCategory.class);
            category = lessonCategory.getCategory();
            mlvCourseInfo.setAdapter(new LessonCategoryLVAdapter(lessonCategory, mContext));
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread; the returned string, possibly null, is handed to
            // onPostExecute.
            return CommonApi.getCategory(mContext);
        }
    }

}

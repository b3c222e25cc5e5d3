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

import com.evsavo.wordielts.adapter.TextBooksLVAdapter;
import com.evsavo.wordielts.model.LessonCategory;
import com.evsavo.wordielts.model.TextBook;

import java.util.List;

/**
 * Fragment that is also its own pull-to-refresh listener, so the swipe layout calls onRefresh on
 * this instance.
 */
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
        return null;
    }

    private void initView(View view) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Background task whose string-list result is handed to onPostExecute on the main thread after
     * doInBackground returns.
     */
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
    public void refresh() {
    }

    /**
     * Background task with a single string result. onPostExecute runs on the main thread, or is
     * skipped if the task is cancelled.
     */
    private class ToGetCourseTypeTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPostExecute(String s) {
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }
    }

}

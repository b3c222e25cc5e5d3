package com.evsavo.wordielts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.ali.fixHelper;
import com.android.volley.RequestQueue;
import com.evsavo.wordielts.Interface.JPushListener;
import com.evsavo.wordielts.Interface.MainRefreshedListener;
import com.evsavo.wordielts.Interface.RefreshMainListener;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.fragment.MineFragment;
import com.evsavo.wordielts.fragment.NoteFragment;
import com.evsavo.wordielts.fragment.find.PunchListFragment;
import com.evsavo.wordielts.model.LexiconPlan;

import java.util.List;

/**
 * 主窗口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MineFragment.MineToMyVocabularyListener, MineFragment.OnLookMessageListener, RefreshMainListener {

    /**
     * Public and non-final static; assigned "lexion" in the static block, so any class can
     * overwrite it.
     */
    public static String Lexion;
    private static final int PERMISSION_CODE = 999;
    int MY_PERMISSIONS_REQUEST_READ_CONTACTS;
    //设置别名的回调
    private TagAliasCallback mAliasCallback;
    private OnDialogListener dialogeListener;
    private JPushListener mJPushListener;
    private MainRefreshedListener mainRefreshedListener;


    private long mExitTime;
    private String TAG;
    private Context mContext;
    private ProgressDialog mProgressDialog;
    private ViewPager mViewPager;
    private List<View> mimgList;
    private List<Fragment> mfragmentList;
    private List<TextView> mtextList;
    private LinearLayout mimgNote;
    private LinearLayout mimgFind;
    private RelativeLayout mimgMine;
    private TextView mtextNote;
    private TextView mtextFind;
    private TextView mtextMessage;
    private TextView mtextMine;
    private int miPosition;
    private NoteFragment noteFragment;
    private PunchListFragment mPunchListFragment;
    private MineFragment mineFragment;
    private RequestQueue mQueue;
    private DBUtil db;
    private String strLocalFile;
    private String mTxtUrl;
    private String mstrFileName;
    private String strplans;
    private int mIpage;
    private String mTypeId;
    private LexiconPlan mlexiconplan;
    private List<String> mQueueNum;
    private int id;
    FragAdapter mAdapter;

    static {
        // Runs once at class load. Lexion is set after fixfunc, so anything reading it during that
        // call sees null.
        fixHelper.fixfunc(new int[]{6233, 6234, 6235, 6236, 6237, 6238, 6239, 6240, 6241, 6242, 6243, 6244, 6245, 6246,
                6247, 6248, 6249, 6250, 6251});
        Lexion = "lexion";
    }






    @Override
    protected native void onCreate(Bundle savedInstanceState);

    //异步传到本地数据库
    private class txtAddDbRefresh extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{2834, 2835, 2836, 2837, 2838, 2839, 2840});
        }

        private txtAddDbRefresh() {

        }

        /**
         * Runs on the main thread before doInBackground.
         */
        protected native void onPreExecute();

        /**
         * Runs on a worker thread; its return value goes to onPostExecute.
         */
        protected native String doInBackground(String... params);

        /**
         * Runs on the main thread with the value doInBackground returned.
         */
        protected native void onPostExecute(String uploadFile);
    }


    protected native void onRestart();

    /**
     * Returning true consumes the key; false lets default handling, such as Back, run.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    private native void initFragments();

    private native void intFindId() ;

    private native void showFragmentAtPosition(int position);

    @Override
    public native void onClick(View view);

    private native String getStrWord(ReciteWordsActivity.Word word);

    public native void toEdit(ReciteWordsActivity.Word mWord);

    //任务列表的回调
    public native void GetPunchLsit(JPushListener mJPushListener);

    public native void GetDialog(OnDialogListener mOnDialogListener);

    public native void getRefreshDone(MainRefreshedListener mainRefreshedListener);


    protected native void onNewIntent(Intent intent);

    //回调刷新mainactivity
    @Override
    public native void mRefreshMainListener();


    public native void mMinetomyVocabularylistener(String name);

    @Override
    public native void mOnLookMessageListener(boolean isLook);


    private class DownloadFile extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{5649, 5650, 5651, 5652, 5653, 5654, 5655});
        }

        private DownloadFile() {

        }

        /**
         * Same thread rules as txtAddDbRefresh: pre and post on the main thread, work in the
         * background.
         */
        protected native void onPreExecute();

        protected native String doInBackground(String... params);

        protected native void onPostExecute(String uploadFile);
    }


    public native void gotoClazz();

    /**
     * FragmentStatePagerAdapter may destroy off-screen fragments and keep only their saved state.
     */
    public class FragAdapter extends FragmentStatePagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{4009, 4010, 4011, 4012});
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to it show here.
         */
        public FragAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragments = fragmentList;
        }

        private List<Fragment> mFragments;

        @Override
        public native int getCount() ;

        @Override
        public native Fragment getItem(int index) ;

        /**
         * POSITION_NONE makes the pager recreate the item on notifyDataSetChanged;
         * POSITION_UNCHANGED keeps it.
         */
        @Override
        public native int getItemPosition(Object object);
    }

    /**
     * Callers of GetDialog supply an implementation of this.
     */
    public interface OnDialogListener {
        void mOnDialogListener(boolean isShow);
    }

    /**
     * Public inner class: an instance needs an enclosing MainActivity.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        static {
            fixHelper.fixfunc(new int[]{9853, 9854, 9855, 9856});
        }

        public PageChangeListener() {

        }

        @Override
        public native void onPageScrollStateChanged(int state);

        @Override
        public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /**
         * position is the zero-based index of the newly selected page.
         */
        @Override
        public native void onPageSelected(int position);
    }

    private class GetdownLoadtxtTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{5396, 5397, 5398, 5399, 5400, 5401});
        }

        private GetdownLoadtxtTask() {

        }

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);

    }

    private class LoginTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{1979, 1980, 1981, 1982, 1983, 1984});
        }

        private LoginTask() {

        }

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }

    private class GetUserInfoTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{6191, 6192, 6193, 6194, 6195, 6196});
        }

        private GetUserInfoTask() {

        }

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }

    private class ToGetLexiconPlanTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{1941, 1942, 1943, 1944, 1945, 1946});
        }

        private ToGetLexiconPlanTask() {

        }

        protected native String doInBackground(String... params);

        @Override
        protected native void onPostExecute(String s);
    }

    /**
     * requestCode is the code given when the activity was started for a result.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);


}

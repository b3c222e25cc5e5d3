/*
 * Hosts the three tabs (note, punch list, mine) in a ViewPager and keeps the user's data in step
 * with the server. onCreate sets the push alias to the saved user id, then either logs in again
 * with the saved credentials or, when the saved password is empty, refreshes directly. Both paths
 * end in mRefreshMainListener, which fetches user info and the lexicon plan. The plan reply saves
 * plan ids and the checked plan, then queues each book type for which db.isHasWords is false.
 * GetdownLoadtxtTask, DownloadFile and txtAddDbRefresh then fetch and import those books one at a
 * time, stepping through mIpage, and tell noteFragment when the last is done.
 */
package com.evsavo.wordielts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ali.fixHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.mine.ChangeLearnPlanActivity;
import com.evsavo.wordielts.activity.mine.MyVocabularyActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Clazz;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.model.TextTable;
import com.evsavo.wordielts.model.UserInfo;
import com.evsavo.wordielts.util.Constants;
import com.evsavo.wordielts.util.DateUtils;
import com.google.gson.Gson;
import com.evsavo.wordielts.Interface.JPushListener;
import com.evsavo.wordielts.Interface.MainRefreshedListener;
import com.evsavo.wordielts.Interface.RefreshMainListener;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.fragment.MineFragment;
import com.evsavo.wordielts.fragment.NoteFragment;
import com.evsavo.wordielts.fragment.find.PunchListFragment;
import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.rong.ConversationActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主窗口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MineFragment.MineToMyVocabularyListener, MineFragment.OnLookMessageListener, RefreshMainListener {

    /**
     * Gets its value, "lexion", in the static block below.
     */
    public static String Lexion;
    private static final int PERMISSION_CODE = 999;
    int MY_PERMISSIONS_REQUEST_READ_CONTACTS;
    //设置别名的回调
    private TagAliasCallback mAliasCallback;
    private OnDialogListener dialogeListener;
    private JPushListener mJPushListener;
    private MainRefreshedListener mainRefreshedListener;


    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first press
     * only warns.
     */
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
    /**
     * Plan ids joined with a leading dash each, rebuilt on every plan reply.
     */
    private String strplans;
    /**
     * Index into mQueueNum of the book being fetched; reset to 0 on each plan reply and advanced
     * after each import.
     */
    private int mIpage;
    private String mTypeId;
    private LexiconPlan mlexiconplan;
    /**
     * Type ids still to download, in plan order; replaced by each plan reply.
     */
    private List<String> mQueueNum;
    private int id;
    /**
     * Pager adapter over mfragmentList; tabs are indexed 0 note, 1 punch list, 2 mine.
     */
    FragAdapter mAdapter;

    static {
        fixHelper.fixfunc(new int[]{6233, 6234, 6235, 6236, 6237, 6238, 6239, 6240, 6241, 6242, 6243, 6244, 6245, 6246,
                6247, 6248, 6249, 6250, 6251});
        Lexion = "lexion";
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        mContext = MainActivity.this;
        TAG = MainActivity.class.getSimpleName();
        mQueue = Volley.newRequestQueue(mContext);
        db = new DBUtil(mContext);
        intFindId();
        initFragments();
        mAliasCallback = new AliasCallback(this);
        JPushInterface.setAlias(mContext, String.valueOf(SharedPreferencesUtil.getSaveUserId(mContext)), mAliasCallback);
        // a third-party user has no password to log in again with
        if ("".equals(SharedPreferencesUtil.getSavePass(mContext))) {
            mViewPager.post(this::mRefreshMainListener); // once the pager has made the tabs' fragments
        } else {
            new LoginTask().execute(SharedPreferencesUtil.getSaveUserName(mContext), SharedPreferencesUtil.getSavePass(mContext));
        }
    }

    //异步传到本地数据库
    private class txtAddDbRefresh extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{2834, 2835, 2836, 2837, 2838, 2839, 2840});
        }

        private txtAddDbRefresh() {

        }

        /**
         * Reuses the dialog DownloadFile created and showed, changing only its message, so one
         * non-cancelable dialog covers both download and import.
         */
        protected void onPreExecute() {
            mProgressDialog.setMessage("正在导入词库...");
        }

        protected String doInBackground(String... params) {
            db.Open();
            // Only plans whose type id equals mTypeId are imported, each with its own getNum_new
            // count and the file path DownloadFile returned.
            for (LexiconPlan.PlanBean plan : mlexiconplan.getPlan()) {
                if (plan.getType_id().equals(mTypeId)) {
                    List<TextTable> words = db.getWordsFromTxt(params[0], plan.getNum_new());
                    db.AddBook(mTypeId, words);
                }
            }
            db.Close();
            // Passes the file path on to onPostExecute, which does not use it.
            return params[0];
        }

        protected void onPostExecute(String uploadFile) {
            mProgressDialog.dismiss();
            // Steps to the next queued book. Example: with a queue of 3 and 7, after importing 3
            // mIpage becomes 1 and 7 is fetched; after 7 it becomes 2 and the refresh listener
            // fires.
            mIpage++;
            if (mIpage < mQueueNum.size()) {
                mTypeId = mQueueNum.get(mIpage);
                new GetdownLoadtxtTask().execute(mTypeId);
            } else {
                mainRefreshedListener.mMainRefreshed();
            }
        }
    }


    protected void onRestart() {
        super.onRestart();
        // Refetches user info and the plan each time the activity returns from the stopped state,
        // such as after a child screen closes.
        mRefreshMainListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second Back within 2000 ms of the warning finishes. Example: presses at 0 s and
            // 1.5 s exit, while presses at 0 s and 3 s warn twice.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is always consumed here, so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initFragments() {
        noteFragment = new NoteFragment();
        mPunchListFragment = new PunchListFragment();
        mineFragment = new MineFragment();
        // The fragments get this activity as their callback target before reaching the pager, and
        // noteFragment becomes mainRefreshedListener, which the plan and import tasks call.
        noteFragment.getRefresh(this);
        noteFragment.mnoteToMyvocabulary(this);
        getRefreshDone(noteFragment);
        mineFragment.getMineToVocabulary(this);
        mineFragment.getmessageListener(this);
        mfragmentList = new ArrayList<>();
        mfragmentList.add(noteFragment);
        mfragmentList.add(mPunchListFragment);
        mfragmentList.add(mineFragment);
        mAdapter = new FragAdapter(getSupportFragmentManager(), mfragmentList);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 covers all three tabs, so none of their fragments is destroyed when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        showFragmentAtPosition(0);
    }

    private void intFindId() {
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mimgNote = (LinearLayout) findViewById(R.id.mimgNote);
        mimgFind = (LinearLayout) findViewById(R.id.mimgFind);
        mimgMine = (RelativeLayout) findViewById(R.id.mimgMine);
        mtextNote = (TextView) findViewById(R.id.mtextNote);
        mtextFind = (TextView) findViewById(R.id.mtextFind);
        mtextMine = (TextView) findViewById(R.id.mtextMine);
        mtextMessage = (TextView) findViewById(R.id.mtextMessage);
        mimgList = new ArrayList<>();
        mimgList.add(mimgNote);
        mimgList.add(mimgFind);
        mimgList.add(mimgMine);
        for (View view : mimgList) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Marks only the matching bottom button selected and moves the pager. Swipes come back here
     * through PageChangeListener, so taps and swipes keep the buttons in step.
     */
    private void showFragmentAtPosition(int position) {
        miPosition = position;
        for (int i = 0; i < mimgList.size(); i++) {
            mimgList.get(i).setSelected(i == position);
        }
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        // indexOf gives 0, 1 or 2, matching the order of mfragmentList.
        showFragmentAtPosition(mimgList.indexOf(view));
    }

    private String getStrWord(ReciteWordsActivity.Word word) {
        return word.getWord_id();
    }

    public void toEdit(ReciteWordsActivity.Word mWord) {
        // the queued word stays until the server has taken it (ResendWordListener)
        ResendWordListener listener = new ResendWordListener(this);
        listener.wordId = getStrWord(mWord);
        // Posts the word to Constants.URL_WORDBOOK on the Volley queue; success goes to the
        // listener above, failure to ResendWordErrorListener.
        mQueue.add(new ResendWordRequest(this, Request.Method.POST, Constants.URL_WORDBOOK, listener, new ResendWordErrorListener(this), mWord));
    }

    //任务列表的回调
    public void GetPunchLsit(JPushListener mJPushListener) {
        this.mJPushListener = mJPushListener;
    }

    public void GetDialog(OnDialogListener mOnDialogListener) {
        dialogeListener = mOnDialogListener;
        // Answers at once with whether the saved punch-day string contains today's
        // DateUtils.getTime string.
        dialogeListener.mOnDialogListener(SharedPreferencesUtil.getSavePunchDay(mContext).contains(DateUtils.getTime()));
    }

    public void getRefreshDone(MainRefreshedListener mainRefreshedListener) {
        this.mainRefreshedListener = mainRefreshedListener;
    }


    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent. The activity then shows the first
        // tab and refetches only the plan, not the user info.
        setIntent(intent);
        showFragmentAtPosition(0);
        new ToGetLexiconPlanTask().execute();
    }

    //回调刷新mainactivity
    @Override
    public void mRefreshMainListener() {
        new GetUserInfoTask().execute();
        new ToGetLexiconPlanTask().execute();
    }


    public void mMinetomyVocabularylistener(String name) {
        if (MineFragment.ToMyVocabulary.equals(name)) {
            // Vocabulary opens with request code 0 and the plan screen with
            // ChangeLearnPlanActivity.mirequest; onActivityResult acts on extras, not on these
            // codes.
            startActivityForResult(new Intent(mContext, MyVocabularyActivity.class), 0);
        } else if (MineFragment.ToMyPlan.equals(name)) {
            startActivityForResult(new Intent(mContext, ChangeLearnPlanActivity.class), ChangeLearnPlanActivity.mirequest);
        }
    }

    @Override
    public void mOnLookMessageListener(boolean isLook) {
        // isLook true hides mtextMessage; false shows it.
        mtextMessage.setVisibility(isLook ? View.GONE : View.VISIBLE);
    }


    private class DownloadFile extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{5649, 5650, 5651, 5652, 5653, 5654, 5655});
        }

        private DownloadFile() {

        }

        protected void onPreExecute() {
            // This dialog is later relabelled and dismissed by txtAddDbRefresh, or dismissed here
            // on failure; not cancelable, so the user waits out download and import.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("正在下载词库...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        protected String doInBackground(String... params) {
            // The file name was set by GetdownLoadtxtTask; for example, type id 7 gives SD_TMP
            // plus "7.txt".
            strLocalFile = Constants.SD_TMP + mstrFileName;
            try {
                InputStream in = new URL(params[0]).openStream();
                FileOutputStream out = new FileOutputStream(strLocalFile);
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure returns null, which onPostExecute turns into a toast. The chain
                // stops there, so later queued books are not fetched in this pass.
                return null;
            }
            return strLocalFile;
        }

        protected void onPostExecute(String uploadFile) {
            if (uploadFile == null) {
                mProgressDialog.dismiss();
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            } else {
                new txtAddDbRefresh().execute(uploadFile);
            }
        }
    }


    public void gotoClazz() {
        new GetMyClassTask().execute();
    }

    // The class page: the server names the class, the page shows its title and its learning situation
    private class GetMyClassTask extends AsyncTask<String, Integer, String> {
        protected String doInBackground(String... params) {
            return CommonApi.myClass(mContext);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null || s.equals("")) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            Clazz clazz = new Gson().fromJson(s, Clazz.class);
            if (!clazz.isFlag()) {
                Toast.makeText(mContext, clazz.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(mContext, ConversationActivity.class).setData(Uri.parse("rong://" + getPackageName() + "/conversation/group").buildUpon()
                    .appendQueryParameter("targetId", clazz.getId()).appendQueryParameter("title", clazz.getName()).build()));
        }
    }

    public class FragAdapter extends FragmentStatePagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{4009, 4010, 4011, 4012});
        }

        public FragAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            // Keeps the caller's list, so the pages are exactly the three fragments built in
            // initFragments.
            this.mFragments = fragmentList;
        }

        private List<Fragment> mFragments;

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int index) {
            return mFragments.get(index);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged
            // runs, so pages are rebuilt rather than kept.
            return POSITION_NONE;
        }
    }

    public interface OnDialogListener {
        void mOnDialogListener(boolean isShow);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        static {
            fixHelper.fixfunc(new int[]{9853, 9854, 9855, 9856});
        }

        public PageChangeListener() {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            showFragmentAtPosition(position);
        }
    }

    private class GetdownLoadtxtTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{5396, 5397, 5398, 5399, 5400, 5401});
        }

        private GetdownLoadtxtTask() {

        }

        protected String doInBackground(String... params) {
            // params[0] is the type id as a string; Integer.parseInt throws NumberFormatException
            // on a non-numeric id.
            return CommonApi.getDownloadTxt(mContext, Integer.parseInt(params[0]));
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null || s.equals("")) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Parses the reply as a generic map and reads only its url field.
            mTxtUrl = (String) new Gson().fromJson(s, Map.class).get("url");
            mstrFileName = mTypeId + ".txt";
            new DownloadFile().execute(mTxtUrl);
        }

    }

    private class LoginTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{1979, 1980, 1981, 1982, 1983, 1984});
        }

        private LoginTask() {

        }

        protected String doInBackground(String... params) {
            return CommonApi.login(mContext, params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null || s.equals("")) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            Login login = new Gson().fromJson(s, Login.class);
            if (!login.isFlag()) {
                Toast.makeText(mContext, login.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Saves the returned user id before refreshing, because GetUserInfoTask reads the
            // saved id.
            SharedPreferencesUtil.setSaveUserId(mContext, Integer.parseInt(login.getUser_id()));
            mRefreshMainListener();
        }
    }

    private class GetUserInfoTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{6191, 6192, 6193, 6194, 6195, 6196});
        }

        private GetUserInfoTask() {

        }

        protected String doInBackground(String... params) {
            return CommonApi.getUserInfo(mContext, String.valueOf(SharedPreferencesUtil.getSaveUserId(mContext)));
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null || s.equals("")) {
                return;
            }
            UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
            if (userInfo.isFlag()) {
                // Converting through String and Double accepts both "12" and "12.0" and truncates
                // to 12, whatever numeric form the reply gives.
                int ranking = (int) Double.parseDouble(String.valueOf(userInfo.getRanking()));
                String punchAll = String.valueOf((int) Double.parseDouble(String.valueOf(userInfo.getInfo().getPunch_all())));
                SharedPreferencesUtil.setSaveNickName(mContext, userInfo.getUser().getName());
                SharedPreferencesUtil.setSaveUserPicurl(mContext, userInfo.getUser().getPicurl());
                mineFragment.refreshPic();
                SharedPreferencesUtil.setSaveUserRanking(mContext, String.valueOf(ranking), ranking);
                SharedPreferencesUtil.setSaveUserPunchAll(mContext, punchAll);
                noteFragment.getallPunch(punchAll);
                // answers queued while offline go once the user is known, a third-party one too
                DBUtil queue = new DBUtil(mContext);
                queue.Open();
                // One Volley request per word returned by GetNotConnectWord, each through toEdit.
                for (ReciteWordsActivity.Word word : queue.GetNotConnectWord()) {
                    toEdit(word);
                }
                queue.Close();
            }
        }
    }

    private class ToGetLexiconPlanTask extends AsyncTask<String, Integer, String> {
        static {
            fixHelper.fixfunc(new int[]{1941, 1942, 1943, 1944, 1945, 1946});
        }

        private ToGetLexiconPlanTask() {

        }

        protected String doInBackground(String... params) {
            return CommonApi.getUserLexiconPlan(mContext);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null || s.equals("")) {
                Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            mlexiconplan = new Gson().fromJson(s, LexiconPlan.class);
            if (!mlexiconplan.isFlag()) {
                return;
            }
            // Id strings are rebuilt from empty each reply, every id prefixed with a dash; for
            // example, plans 4 and 9 give "-4-9".
            mQueueNum = new ArrayList<>();
            strplans = "";
            String typeIds = "";
            db.Open();
            for (LexiconPlan.PlanBean plan : mlexiconplan.getPlan()) {
                strplans += "-" + plan.getId_plan();
                typeIds += "-" + plan.getType_id();
                // The plan with is_check "1" becomes the current plan. If several are marked, the
                // last wins; if none, the saved plan, book id and name stay as they were.
                if ("1".equals(plan.getIs_check())) {
                    SharedPreferencesUtil.setSaveUserPlanId(mContext, plan.getId_plan());
                    SharedPreferencesUtil.setSaveLearningBookId(mContext, plan.getType_id());
                    SharedPreferencesUtil.setSaveLearningBookName(mContext, plan.getName());
                }
                // Only type ids for which db.isHasWords is false join the download queue.
                if (!db.isHasWords(plan.getType_id())) {
                    mQueueNum.add(plan.getType_id());
                }
            }
            db.Close();
            SharedPreferencesUtil.setSavePlanIds(mContext, strplans);
            SharedPreferencesUtil.setSavePlanBookIds(mContext, typeIds);
            noteFragment.getlexicon(mlexiconplan);
            // The note fragment is told to refresh before any missing book is fetched;
            // txtAddDbRefresh tells it again after the last import.
            mainRefreshedListener.mMainRefreshed();
            mIpage = 0;
            // With an empty queue nothing downloads. Otherwise the first id starts the fetch,
            // download and import chain.
            if (!mQueueNum.isEmpty()) {
                mTypeId = mQueueNum.get(0);
                new GetdownLoadtxtTask().execute(mTypeId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens report through boolean extras. To_punch switches to the punch tab and
        // reloads it, while To_Clazz opens the class conversation; with no extras nothing happens.
        if (data != null && data.getBooleanExtra(ReciteWordsActivity.To_punch, false)) {
            showFragmentAtPosition(1);
            mPunchListFragment.onRefresh();
        } else if (data != null && data.getBooleanExtra(ReciteWordsActivity.To_Clazz, false)) {
            gotoClazz();
        }
    }


}

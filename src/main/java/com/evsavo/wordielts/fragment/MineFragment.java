/*
 * Builds the personal page: it binds the menu rows, shows the saved nickname and avatar, and shows
 * the message line only when SharedPreferencesUtil holds a message sender. Most rows start their
 * own activity. The vocabulary and plan rows and the message line instead call back into the host
 * through MineToMyVocabularyListener and OnLookMessageListener, which must be set through
 * getMineToVocabulary and getmessageListener before those rows are tapped. initData runs after the
 * view is built and again on every onStart, so values changed in the opened activities show up on
 * return.
 */
package com.evsavo.wordielts.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.mine.AboutUsActivity;
import com.evsavo.wordielts.activity.mine.ChangeNickNameActivity;
import com.evsavo.wordielts.activity.mine.ClockCalendarActivity;
import com.evsavo.wordielts.activity.mine.FeedBackActivity;
import com.evsavo.wordielts.activity.mine.MySettingActivity;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;
import com.evsavo.wordielts.activity.mine.WordBookActivity;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.rong.ConversationListActivity;

public class MineFragment extends Fragment implements View.OnClickListener{
    private RelativeLayout mrlWordBook,mrlMyVocabulary,mrlLeaningCount, mrlChangeLearningPlan,
            mrlColckDate,mrlFeedBack, mrlAboutUs,mrlSetting;
    private ImageView mimgHead;
    private Context mContext;
    private TextView mtextName,mtextMessage;
    /**
     * Passed to MineToMyVocabularyListener to ask the host for the vocabulary destination;
     * NoteFragment's switch-book text sends the same value.
     */
    public static String ToMyVocabulary="toMyVocabulary";
    /**
     * Passed to the same listener to ask for the learning-plan destination.
     */
    public static String ToMyPlan="toMyPlan";
    private MineToMyVocabularyListener mineToMyVocabularyListener;
    private OnLookMessageListener listener;
    private Handler handler=new RefreshPicHandler(this);

    static {
        fixHelper.fixfunc(new int[]{1216, 1217, 1218, 1219, 1220, 1221, 1222, 1223, 1224, 1225});
    }

    //自定义一个接口，为是否查看消息
    public interface OnLookMessageListener{
        /**
         * Only the message line calls this, always with true, right before the conversation list
         * opens.
         */
        void mOnLookMessageListener(boolean isLook);
    }
    /**
     * Stores the callback for the message line; it must be set before that line is tapped, or
     * onClick dereferences null.
     */
    public void getmessageListener(OnLookMessageListener messageListener){
        this.listener=messageListener;
    }

    //自定义一个接口
    public interface MineToMyVocabularyListener{
        void mMinetomyVocabularylistener(String strType);
    }
    /**
     * Stores the callback for the vocabulary and plan rows; it must be set before either row is
     * tapped.
     */
    public void getMineToVocabulary(MineToMyVocabularyListener listener){
        this.mineToMyVocabularyListener=listener;
    }
    View rootView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout_ attributes are not applied;
        // mContext is taken from the inflated view, so it is set before initData needs it.
        rootView=inflater.inflate(R.layout.fragment_my,null);
        mContext=rootView.getContext();
        initView(rootView);
        initData();
        return rootView;
    }



    @Override
    public void onStart() {
        // Re-reads the saved values on each start, for example after ChangeNickNameActivity
        // returns, before the base class runs its own onStart.
        initData();
        super.onStart();

    }

    //初始化数据
    private void initData() {
        // An empty or missing saved sender hides the message line.
        mtextMessage.setVisibility(TextUtils.isEmpty(SharedPreferencesUtil.getSaveMessageSender(mContext)) ? View.GONE : View.VISIBLE);
        refreshPic();
    }
    //动态刷新头像
    public void refreshPic(){
        mtextName.setText(SharedPreferencesUtil.getSaveNickName(mContext));
        // Glide loads the saved picture URL into the avatar asynchronously; refreshPic is public,
        // so the name and avatar can be reloaded on their own.
        Glide.with(mContext).load(SharedPreferencesUtil.getSaveUserPicurl(mContext)).into(mimgHead);
    }

    //绑定视图
    private void initView(View rootView) {
        mrlWordBook = (RelativeLayout) rootView.findViewById(R.id.mrlWordBook);
        mrlMyVocabulary = (RelativeLayout) rootView.findViewById(R.id.mrlMyVocabulary);
        mrlLeaningCount = (RelativeLayout) rootView.findViewById(R.id.mrlLeaningCount);
        mrlChangeLearningPlan = (RelativeLayout) rootView.findViewById(R.id.mrlChangeLearningPlan);
        mrlColckDate = (RelativeLayout) rootView.findViewById(R.id.mrlColckDate);
        mrlFeedBack = (RelativeLayout) rootView.findViewById(R.id.mrlFeedBack);
        mrlAboutUs = (RelativeLayout) rootView.findViewById(R.id.mrlAboutUs);
        mrlSetting = (RelativeLayout) rootView.findViewById(R.id.mrlSetting);
        mimgHead = (ImageView) rootView.findViewById(R.id.mimgHead);
        mtextName = (TextView) rootView.findViewById(R.id.mtextName);
        mtextMessage = (TextView) rootView.findViewById(R.id.mtextMessage);
        // One click handler serves all ten views, including the name text, which opens renaming,
        // and the message line.
        for (View view : new View[]{mrlWordBook, mrlMyVocabulary, mrlLeaningCount, mrlChangeLearningPlan, mrlColckDate,
                mrlFeedBack, mrlAboutUs, mrlSetting, mtextName, mtextMessage}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mrlWordBook:
                startActivity(new Intent(mContext, WordBookActivity.class));
                break;
            case R.id.mrlMyVocabulary:
                // These two rows do not start an activity here; the host decides what to show from
                // the constant it receives.
                mineToMyVocabularyListener.mMinetomyVocabularylistener(ToMyVocabulary);
                break;
            case R.id.mrlChangeLearningPlan:
                mineToMyVocabularyListener.mMinetomyVocabularylistener(ToMyPlan);
                break;
            case R.id.mrlLeaningCount:
                startActivity(new Intent(mContext, StudyCountActivity.class));
                break;
            case R.id.mrlColckDate:
                startActivity(new Intent(mContext, ClockCalendarActivity.class));
                break;
            case R.id.mrlFeedBack:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.mrlAboutUs:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.mrlSetting:
                startActivity(new Intent(mContext, MySettingActivity.class));
                break;
            case R.id.mtextName:
                startActivity(new Intent(mContext, ChangeNickNameActivity.class));
                break;
            case R.id.mtextMessage:
                // Hidden before opening the conversations; initData shows it again on a later
                // start only if a sender is still saved.
                mtextMessage.setVisibility(View.GONE);
                listener.mOnLookMessageListener(true);
                startActivity(new Intent(mContext, ConversationListActivity.class));
                break;
        }
    }


}

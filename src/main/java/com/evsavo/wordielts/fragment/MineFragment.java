package com.evsavo.wordielts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;

public class MineFragment extends Fragment implements View.OnClickListener{
    private RelativeLayout mrlWordBook,mrlMyVocabulary,mrlLeaningCount, mrlChangeLearningPlan,
            mrlColckDate,mrlFeedBack, mrlAboutUs,mrlSetting;
    private ImageView mimgHead;
    private Context mContext;
    private TextView mtextName,mtextMessage;
    public static String ToMyVocabulary="toMyVocabulary";
    public static String ToMyPlan="toMyPlan";
    private MineToMyVocabularyListener mineToMyVocabularyListener;
    private OnLookMessageListener listener;
    /**
     * Created in a field initializer, so the handler binds to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler=new MineFragment$1(this);

    static {
        fixHelper.fixfunc(new int[]{1216, 1217, 1218, 1219, 1220, 1221, 1222, 1223, 1224, 1225});
    }

    //自定义一个接口，为是否查看消息
    public interface OnLookMessageListener{
        void mOnLookMessageListener(boolean isLook);
    }
    /**
     * Holds one listener only. A later call replaces the earlier one, and null clears it.
     */
    public void getmessageListener(OnLookMessageListener messageListener){
        this.listener=messageListener;
    }

    //自定义一个接口
    public interface MineToMyVocabularyListener{
        void mMinetomyVocabularylistener(String strType);
    }
    /**
     * Holds one listener only. A later call replaces the earlier one.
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
        // With a null parent, the root element's layout_ attributes are not applied, and container
        // is not used.
        rootView=inflater.inflate(R.layout.fragment_my,null);
        mContext=rootView.getContext();
        // Views are bound before initData runs.
        initView(rootView);
        initData();
        return rootView;
    }



    @Override
    public void onStart() {
        // initData also runs in onCreateView, so it runs twice on first display and must tolerate
        // repeats. Here it runs before super.onStart().
        initData();
        super.onStart();

    }

    //初始化数据
    private native void initData();
    //动态刷新头像
    public void refreshPic(){
    }

    //绑定视图
    private native void initView(View rootView);

    @Override
    public native void onClick(View v);


}

package com.evsavo.wordielts.activity.note;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.custom.LoadingDialog;

import java.util.HashMap;

/**
 * Screen whose click handler and share callbacks (complete, error, cancel) are all native, so none
 * of them can run until the static block below has bound them.
 */
public class ClockActivity extends BaseActivity implements View.OnClickListener,PlatformActionListener {
    public static String TAG;

    public static  String To_punch;
    public static String To_Clazz;
    private LoadingDialog dialog;

    private ImageView mimgToBack,mimgShareWechart,mimgShareFriend,mimgShareQq,mimgShareQzone,mimgShareSina;
    private TextView mtextDays;
    private Button mbtnPunchList;
    private Handler handler;
    private String strUrl;

    Context mContext;

    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{4504, 4505, 4506, 4507, 4508, 4509, 4510, 4511, 4512});
        // These fields are not final: they are set once at class load, but a later assignment
        // anywhere changes them for every user of the class.
        TAG=ClockActivity.class.getSimpleName();

        To_punch="punchList";
        To_Clazz="myClazz";
    }
    protected native void onCreate(Bundle savedInstanceState);

    private native void initView();

    public native void onClick(View view);

    @Override
    public native void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap);

    @Override public native void onError(Platform platform, int i, Throwable throwable);

    @Override public native void onCancel(Platform platform, int i);

    @Override protected native void onStart();

    @Override protected native void onRestart();
}

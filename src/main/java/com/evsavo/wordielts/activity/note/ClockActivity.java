/*
 * Shows the saved punch-in count after a punch, shares it, and tells its caller which follow-up
 * screen was picked. A share click opens a LoadingDialog and passes the text and link to a
 * ShareSDK Platform, with this activity as the listener. Each callback then posts code 1, 2 or 3
 * to ClockHandler, which closes that dialog through getDialog and shows a toast. The ranking and
 * class buttons finish with RESULT_OK and one boolean extra, which ReciteWordsActivity passes on
 * to its own caller.
 */
package com.evsavo.wordielts.activity.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.ali.fixHelper;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.util.Constants;

import java.util.HashMap;

/**
 * Punch-in result screen: the punch days, sharing to five platforms, and the way on to the ranking.
 * The share callbacks (complete, error, cancel) reach the screen through ClockHandler.
 */
public class ClockActivity extends BaseActivity implements View.OnClickListener,PlatformActionListener {
    public static String TAG;

    /**
     * Keys of the boolean result extra; ReciteWordsActivity defines the same two values.
     */
    public static  String To_punch;
    public static String To_Clazz;
    /**
     * A new one is made on each share click; ClockHandler closes it when a callback arrives, and
     * onStart closes it when the screen returns to the front.
     */
    private LoadingDialog dialog;

    private ImageView mimgToBack,mimgShareWechart,mimgShareFriend,mimgShareQq,mimgShareQzone,mimgShareSina;
    private TextView mtextDays;
    private Button mbtnPunchList;
    private Button mbtnClazz;
    private Handler handler;
    private String strUrl;

    Context mContext;

    static {
        // The packer's stand-in: fixfunc does nothing now that the bodies are Java
        fixHelper.fixfunc(new int[]{4504, 4505, 4506, 4507, 4508, 4509, 4510, 4511, 4512});
        TAG=ClockActivity.class.getSimpleName();

        To_punch="punchList";
        To_Clazz="myClazz";
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        mContext = ClockActivity.this;
        // The handler is created on the main thread, so handleMessage runs there, whatever thread
        // ShareSDK calls back on; the dialog and the toast are touched only from there.
        handler = new ClockHandler(this);
        initView();
    }

    private void initView() {
        mimgToBack = (ImageView) findViewById(R.id.mimgToBack);
        mimgShareWechart = (ImageView) findViewById(R.id.mimgShareWechart);
        mimgShareFriend = (ImageView) findViewById(R.id.mimgShareFriend);
        mimgShareQq = (ImageView) findViewById(R.id.mimgShareQq);
        mimgShareQzone = (ImageView) findViewById(R.id.mimgShareQzone);
        mimgShareSina = (ImageView) findViewById(R.id.mimgShareSina);
        mtextDays = (TextView) findViewById(R.id.mtextDays);
        mbtnPunchList = (Button) findViewById(R.id.mbtnPunchList);
        mbtnClazz = (Button) findViewById(R.id.mbtnClazz);
        for (View view : new View[]{mimgToBack, mimgShareWechart, mimgShareFriend, mimgShareQq, mimgShareQzone, mimgShareSina, mbtnPunchList, mbtnClazz}) {
            view.setOnClickListener(this);
        }
        // The count is written by ToPunchTask before this screen starts, and the same label is
        // sent as the share text.
        mtextDays.setText("已打卡" + SharedPreferencesUtil.getSaveUserPunchAll(mContext) + "天");
        // the punch-in result is share kind 2 (the ranking is 1)
        strUrl = String.format(Constants.URl_ShareLine, 2, SharedPreferencesUtil.getSaveUserId(mContext));
    }

    public void onClick(View view) {
        String strPlatform;
        switch (view.getId()) {
            case R.id.mimgToBack:
                finish();
                return;
            case R.id.mbtnPunchList:
            case R.id.mbtnClazz:
                // For example, the ranking button returns punchList=true. The back image finishes
                // without setResult, so the caller sees RESULT_CANCELED and no data.
                setResult(RESULT_OK, new Intent().putExtra(view == mbtnPunchList ? To_punch : To_Clazz, true));
                finish();
                return;
            case R.id.mimgShareWechart:
                strPlatform = "Wechat";
                break;
            case R.id.mimgShareFriend:
                strPlatform = "WechatMoments";
                break;
            case R.id.mimgShareQq:
                strPlatform = "QQ";
                break;
            case R.id.mimgShareQzone:
                strPlatform = "QZone";
                break;
            // Reached by the Sina image, the last registered view not handled above.
            default:
                strPlatform = "SinaWeibo";
        }
        dialog = new LoadingDialog(mContext, "正在分享");
        dialog.show();
        Platform platform = ShareSDK.getPlatform(strPlatform);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(mtextDays.getText().toString());
        params.setUrl(strUrl);
        // The listener is set before share so that the outcome reaches onComplete, onError or
        // onCancel.
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        handler.sendEmptyMessage(1);
    }

    @Override public void onError(Platform platform, int i, Throwable throwable) {
        handler.sendEmptyMessage(2);
    }

    @Override public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(3);
    }

    @Override protected void onStart() {
        super.onStart();
        // Coming back from a share app closes any dialog still open, whether or not a callback has
        // come.
        if (dialog != null) {
            dialog.close();
        }
    }

    @Override protected void onRestart() {
        super.onRestart();
    }

    static LoadingDialog getDialog(ClockActivity activity) {
        return activity.dialog;
    }
}

/*
 * Receives the result of a JPush alias request for MainActivity: it logs the alias and result
 * code, and only on code 6002 posts a SetAliasRunnable to run again after one minute.
 */
package com.evsavo.wordielts.activity;

import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.ali.fixHelper;

import java.util.Set;

//设置别名回调
class AliasCallback implements TagAliasCallback {
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7240, 7241});
    }

    AliasCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void gotResult(int i, String str, Set<String> set) {
        Log.i("MainActivity", "JPush alias " + str + " result " + i);
        if (i == 6002) {
            // 超时，一分钟后重试
            new Handler().postDelayed(new SetAliasRunnable(activity), 1000 * 60);
        }
    }
}

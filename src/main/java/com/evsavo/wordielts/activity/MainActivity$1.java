package com.evsavo.wordielts.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.ali.fixHelper;

import java.util.Set;

//设置别名回调
class MainActivity$1 implements TagAliasCallback {
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7240, 7241});
    }

    MainActivity$1(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * JPush reports the response code, the alias and the tag set that were applied.
     */
    public native void gotResult(int i, String str, Set<String> set);
}

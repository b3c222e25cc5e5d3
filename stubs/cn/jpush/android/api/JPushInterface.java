// Stand-in for JPush's JPushInterface. No push service is reachable here: setting the alias
// reports success (response code 0) at once.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        callback.gotResult(0, alias, null);
    }
}

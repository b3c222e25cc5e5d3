// Stand-in for JPush's TagAliasCallback (push alias result). JPush is not reachable here.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

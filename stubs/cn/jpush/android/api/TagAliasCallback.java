// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api): the answer to a setAlias or
// setAliasAndTags call of the JPushInterface stand-in.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** responseCode 0 means the alias (and tags) were set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}

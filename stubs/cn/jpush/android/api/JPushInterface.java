// Stand-in for JPush's JPushInterface (cn.jpush.android.api). There is no push service here:
// it keeps the push state of this device (started or stopped, alias, tags) and answers the
// alias calls with code 0 on the main thread. Messages reach the app's MyReceiver as broadcasts
// with the JPush action strings, sent by whoever plays the push service.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static boolean inited;
    private static String alias;
    private static Set<String> tags;

    public static void init(Context context) {
        inited = true;
    }

    public static boolean isPushStopped(Context context) {
        return !inited;
    }

    public static void resumePush(Context context) {
        inited = true;
    }

    /** Sets the alias and answers the callback with 0. */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        answer(callback, alias, tags);
    }

    /** Sets the alias; the sequence number only identifies the call. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** Sets the alias and, when tags is not null, the tags; answers the callback with 0. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        if (newAlias != null) alias = newAlias;
        if (newTags != null) tags = newTags;
        answer(callback, alias, tags);
    }

    private static void answer(final TagAliasCallback callback, final String currentAlias, final Set<String> currentTags) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, currentAlias, currentTags);
            }
        });
    }
}

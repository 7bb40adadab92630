/*
 * Keeps a static registry of open activities so that all of them can be closed at once; each
 * registration also prunes entries that are already finishing.
 */
package com.ixvafen.zsedu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtil {
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // drop the ones already finished
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                // Removing by index while walking from the end means no entry is skipped.
                activities.remove(i);
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭所有登记的界面
     */
    public static void finishActivitys() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

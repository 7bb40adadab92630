// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils). The app only
// declares one (LocationVideoActivity never makes it); there is no rotation sensor here, so it
// reports portrait and releaseListener has nothing to let go of.
package com.shuyu.gsyvideoplayer.utils;

import android.content.pm.ActivityInfo;

public class OrientationUtils {
    /** ActivityInfo.SCREEN_ORIENTATION_PORTRAIT (1). */
    public int getScreenType() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void releaseListener() {
    }
}

// Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer.listener): the
// player's event callback, with nothing done by default; screens override what they need.
// objects are (title, player).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** The source cannot be played. */
    public void onPlayError(String url, Object... objects) {
    }
}

// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): knows which player
// played last, and its position.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Called by a player when it starts or is released. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        current = player;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return current;
    }

    /** Position in ms of the player that played last, 0 when none. */
    public long getCurrentPosition() {
        return current == null ? 0 : current.getCurrentPositionWhenPlaying();
    }
}

// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a
// player view that decodes nothing. It keeps the player's state (source, playing or paused,
// position, thumb, full screen) and shows the thumb until playback starts, a back button, a
// start/pause button and a full-screen button (the screens set what back and full screen do).
// While "playing" the position follows the elapsed time and the progress listener hears it once
// a second. Full screen moves the view over the window's content and asks for landscape; asked
// again, it puts the view back where it was.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_ERROR = 7;

    private String url;
    private String title;
    private int state = STATE_NORMAL;
    private long positionMs;
    private long playingSince;
    private boolean pausedByLifecycle;
    private View thumb;

    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation;

    private GSYSampleCallBack callBack;
    private GSYVideoProgressListener progressListener;

    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) return;
            if (progressListener != null) progressListener.onProgress(0, 0, (int) getCurrentPositionWhenPlaying(), 0);
            handler.postDelayed(this, 1000);
        }
    };

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = button(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material, Gravity.TOP | Gravity.START);
        startButton = button(android.R.drawable.ic_media_play, Gravity.CENTER);
        fullscreenButton = button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING) pause();
                else if (state == STATE_PAUSE) play();
                else startPlayLogic();
            }
        });
    }

    private ImageView button(int image, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(image);
        button.setColorFilter(Color.WHITE);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /** Sets the source (stopping what played before); playback starts with startPlayLogic or the start button. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        stop();
        return true;
    }

    /** Starts the source from its beginning; a missing source or local file is a play error. */
    public void startPlayLogic() {
        stop();
        boolean playable = url != null && !url.trim().isEmpty();
        if (playable && url.startsWith("file://")) playable = new File(url.substring("file://".length())).isFile();
        else if (playable && !url.contains("://")) playable = new File(url).isFile();
        if (!playable) {
            state = STATE_ERROR;
            if (callBack != null) callBack.onPlayError(url, title, this);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        play();
    }

    private void play() {
        pausedByLifecycle = false;
        state = STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
        showState();
        handler.post(ticker);
    }

    private void pause() {
        positionMs = getCurrentPositionWhenPlaying();
        state = STATE_PAUSE;
        handler.removeCallbacks(ticker);
        showState();
    }

    private void stop() {
        handler.removeCallbacks(ticker);
        pausedByLifecycle = false;
        positionMs = 0;
        state = STATE_NORMAL;
        showState();
    }

    private void showState() {
        if (thumb != null) thumb.setVisibility(state == STATE_NORMAL || state == STATE_ERROR ? VISIBLE : GONE);
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Pauses when playing (the screen goes to the background). */
    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            pause();
            pausedByLifecycle = true;
        }
    }

    /** Plays on when onVideoPause paused it. */
    public void onVideoResume() {
        if (state == STATE_PAUSE && pausedByLifecycle) play();
    }

    /** True while a source is playing or paused. */
    public boolean isInPlayingState() {
        return state == STATE_PLAYING || state == STATE_PAUSE;
    }

    /** STATE_NORMAL, STATE_PLAYING, STATE_PAUSE or STATE_ERROR. */
    public int getCurrentState() {
        return state;
    }

    /** Stops playback and lets go of the source. */
    public void release() {
        stop();
        if (GSYVideoManager.instance().getCurrentPlayer() == this) GSYVideoManager.instance().setCurrentPlayer(null);
    }

    public void seekTo(long position) {
        if (!isInPlayingState()) return;
        positionMs = Math.max(0, position);
        playingSince = SystemClock.uptimeMillis();
    }

    /** Position in ms while a source is playing or paused, else 0. */
    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING) return positionMs + SystemClock.uptimeMillis() - playingSince;
        if (state == STATE_PAUSE) return positionMs;
        return 0;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The source given to setUp. */
    public String getUrl() {
        return url;
    }

    /** Shown over the picture until playback starts. */
    public void setThumbImageView(View view) {
        if (thumb != null) removeView(thumb);
        thumb = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    // The settings below are accepted and change nothing: this stand-in has no gestures, rotation
    // sensor, animation or video size.
    public void setIsTouchWiget(boolean touchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setSeekRatio(float seekRatio) {
    }

    /**
     * Moves this view over the window's content and asks for landscape; called again while in
     * full screen, it puts the view back where it was and restores the orientation. The bars are
     * left as they are.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return this;
        Activity activity = (Activity) context;
        if (fullscreen) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            if (normalParent != null) normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
            activity.setRequestedOrientation(normalOrientation);
        } else {
            normalParent = (ViewGroup) getParent();
            normalParams = getLayoutParams();
            if (normalParent != null) {
                normalIndex = normalParent.indexOfChild(this);
                normalParent.removeView(this);
            }
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            normalOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        fullscreen = !fullscreen;
        return this;
    }
}

// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a
// player view that decodes nothing. It keeps the player's state (source, title, playing or
// paused, position, thumb, full screen), shows the thumb until playback starts, a back button,
// the title, a start/pause button and a full-screen button. While "playing" the position follows
// the elapsed time and the progress listener hears it once a second. Full screen moves the view
// into the window's content and asks for landscape; going back restores it where it was.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_ERROR = 7;

    protected String url;
    protected boolean cacheWithPlay;
    protected String title = "";
    protected int state = STATE_NORMAL;
    private long positionMs;
    private long playingSince;
    private boolean pausedByLifecycle;

    private boolean touchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    private boolean autoFullWithSize;
    private boolean needLockFull;
    private float seekRatio = 1;

    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation;

    private GSYSampleCallBack callBack;
    private GSYVideoProgressListener progressListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) return;
            int position = (int) getCurrentPositionWhenPlaying();
            if (progressListener != null) progressListener.onProgress(0, 0, position, 0);
            handler.postDelayed(this, 1000);
        }
    };

    protected final FrameLayout thumbContainer;
    protected final LinearLayout topBar;
    protected final LinearLayout bottomBar;
    protected final ImageView backButton;
    protected final TextView titleTextView;
    protected final ImageView startButton;
    protected final ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setColorFilter(Color.WHITE);
        backButton.setPadding(pad, pad, pad, pad);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        topBar.addView(backButton);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        bottomBar.addView(fullscreenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING) pause();
                else if (state == STATE_PAUSE) resume();
                else startPlayLogic();
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) backFromWindowFull(getContext());
                else if (findActivity(getContext()) != null) findActivity(getContext()).onBackPressed();
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(getContext(), false, true);
            }
        });
        // a tap on the picture shows or hides the bars
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!touchWiget) return;
                int shown = topBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                topBar.setVisibility(shown);
                bottomBar.setVisibility(shown);
            }
        });
    }

    /** Sets the source (stopping what played before); playback starts with startPlayLogic or the start button. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        stop();
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
        positionMs = 0;
        state = STATE_NORMAL;
        showState();
        return true;
    }

    /** Starts the source from its beginning; a missing source or local file is a play error. */
    public void startPlayLogic() {
        stop();
        positionMs = 0;
        if (!playable()) {
            state = STATE_ERROR;
            showState();
            if (callBack != null) callBack.onPlayError(url, title, this);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        play();
        if (callBack != null) callBack.onPrepared(url, title, this);
    }

    private boolean playable() {
        if (url == null || url.trim().isEmpty()) return false;
        if (url.startsWith("file://")) return new File(url.substring("file://".length())).isFile();
        if (!url.contains("://")) return new File(url).isFile();
        return true;
    }

    private void play() {
        state = STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
        showState();
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    private void pause() {
        positionMs = getCurrentPositionWhenPlaying();
        state = STATE_PAUSE;
        handler.removeCallbacks(ticker);
        showState();
    }

    private void resume() {
        pausedByLifecycle = false;
        play();
    }

    private void stop() {
        handler.removeCallbacks(ticker);
        pausedByLifecycle = false;
        state = STATE_NORMAL;
    }

    private void showState() {
        thumbContainer.setVisibility(state == STATE_NORMAL || state == STATE_ERROR ? VISIBLE : GONE);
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
        if (state == STATE_PAUSE && pausedByLifecycle) resume();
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
        handler.removeCallbacks(ticker);
        pausedByLifecycle = false;
        positionMs = 0;
        state = STATE_NORMAL;
        if (GSYVideoManager.instance().getCurrentPlayer() == this) GSYVideoManager.instance().setCurrentPlayer(null);
        showState();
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
        thumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /** Whether a tap on the picture shows and hides the bars. */
    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    // The settings below are kept as given; with no rotation sensor and no video size here they
    // change nothing else in this stand-in.
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * Moves this view over the whole window and asks for landscape (hiding the status bar when
     * statusBar is true, the action bar when actionBar is true). Called again while in full
     * screen, it goes back.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null) return this;
        if (fullscreen) {
            backFromWindowFull(context);
            return this;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        if (normalParent != null) {
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar && activity.getActionBar() != null) activity.getActionBar().hide();
        normalOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fullscreen = true;
        if (callBack != null) callBack.onEnterFullscreen(url, title, this);
        return this;
    }

    /** Puts the view back where it was before full screen; false when it was not in full screen. */
    public boolean backFromWindowFull(Context context) {
        if (!fullscreen) return false;
        Activity activity = findActivity(context);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity.getActionBar() != null) activity.getActionBar().show();
            activity.setRequestedOrientation(normalOrientation);
        }
        fullscreen = false;
        normalParent = null;
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

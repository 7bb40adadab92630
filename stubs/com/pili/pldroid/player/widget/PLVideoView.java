// Stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player.widget): a black video
// surface that decodes nothing. It keeps the player state (path, playing, position, which grows
// with elapsed time while playing), shows the buffering indicator from the first start() of a
// path until "rendering" begins on the next main-loop turn, then reports
// MEDIA_INFO_VIDEO_RENDERING_START to the info listener. A tap shows or hides the controller.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private String path;
    private boolean rendering;
    private boolean playing;
    private long positionMs;
    private long playingSince;

    private View bufferingIndicator;
    private IMediaController controller;
    private PLOnInfoListener onInfoListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable renderingStart = new Runnable() {
        @Override
        public void run() {
            rendering = true;
            if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
            if (onInfoListener != null) onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    };

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller == null) return;
                if (controller.isShowing()) controller.hide();
                else controller.show();
            }
        });
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setMediaController(IMediaController mediaController) {
        controller = mediaController;
        if (controller != null) controller.setMediaPlayer(this);
    }

    /** Accepted and ignored: there is no picture to scale. */
    public void setDisplayAspectRatio(int ratio) {
    }

    /** Accepted and ignored: the stand-in's playback never reaches an end. */
    public void setLooping(boolean looping) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    /** A new source: stops what played before and starts from 0. */
    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
    }

    @Override
    public void start() {
        if (path == null || playing) return;
        if (!rendering) {
            if (bufferingIndicator != null) bufferingIndicator.setVisibility(VISIBLE);
            handler.removeCallbacks(renderingStart);
            handler.post(renderingStart);
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (!playing) return;
        positionMs = getCurrentPosition();
        playing = false;
    }

    /** Stops and lets go of the source; start() then needs a new setVideoPath. */
    public void stopPlayback() {
        handler.removeCallbacks(renderingStart);
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
        path = null;
        rendering = false;
        playing = false;
        positionMs = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? positionMs + SystemClock.uptimeMillis() - playingSince : positionMs;
    }

    /** The source given to setVideoPath, null after stopPlayback. */
    public String getVideoPath() {
        return path;
    }
}

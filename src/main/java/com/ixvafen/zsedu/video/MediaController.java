/*
 * The bar is built in code and starts hidden; a boolean mirrors its visibility, and a single
 * Runnable posted on the view hides it. Each show() refreshes the icon and time from the player
 * and restarts the three-second timer. It tells the listener only when the bar goes from hidden to
 * shown. The button toggles playback and then calls show(), so a tap also refreshes the icon and
 * keeps the bar up. With no player set, the button does nothing and show() only makes the bar
 * visible.
 */
package com.ixvafen.zsedu.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * The controller bar of VideoPlayerActivity's player (ui_activity_video): a play/pause button and
 * the position (mm:ss, as of when the bar was shown). PLVideoView hands itself over as the player
 * and shows or hides the bar when its picture is tapped; once shown, the bar hides itself after
 * three seconds.
 */
public class MediaController extends FrameLayout implements IMediaController {
    public interface OnShownListener {
        void onShown();
    }

    private MediaPlayerControl player;
    private OnShownListener onShownListener;
    private boolean showing;
    private final ImageButton iv_play;
    private final TextView tv_time;

    private final Runnable hideLater = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        iv_play = new ImageButton(context);
        iv_play.setBackgroundColor(Color.TRANSPARENT);
        iv_play.setImageResource(android.R.drawable.ic_media_play);
        tv_time = new TextView(context);
        tv_time.setTextColor(Color.WHITE);
        bar.addView(iv_play);
        bar.addView(tv_time);
        // Bottom-aligned and full width, so the bar sits over the lower edge of the video.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) player.pause();
                else player.start();
                show();
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    public void setOnShownListener(OnShownListener listener) {
        onShownListener = listener;
    }

    /** Shows the bar for three seconds. */
    @Override
    public void show() {
        boolean wasShowing = showing;
        showing = true;
        setVisibility(VISIBLE);
        if (player != null) {
            iv_play.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            long s = player.getCurrentPosition() / 1000;
            // Whole seconds are split into mm:ss, e.g. 125000 ms gives 02:05. Minutes are not
            // capped, so 3725 s shows 62:05.
            tv_time.setText(String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60));
        }
        // Dropping the pending hide first leaves at most one queued, so the bar stays up three
        // seconds after the latest show().
        removeCallbacks(hideLater);
        postDelayed(hideLater, 3000);
        if (!wasShowing && onShownListener != null) onShownListener.onShown();
    }

    @Override
    public void hide() {
        showing = false;
        removeCallbacks(hideLater);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}

package com.ixvafen.zsedu.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * The controller bar of VideoPlayerActivity's player (ui_activity_video): a play/pause button,
 * a seek bar and the time. PLVideoView hands itself over as the player and shows or hides the
 * bar when its picture is tapped; once shown, the bar hides itself after three seconds.
 */
public class MediaController extends FrameLayout implements IMediaController {
    private static final int SHOW_TIME = 3000;

    public interface OnShownListener {
        void onShown();
    }

    private MediaPlayerControl player;
    private OnShownListener onShownListener;
    private boolean showing;
    private boolean dragging;
    private final ImageButton iv_play;
    private final SeekBar sb_progress;
    private final TextView tv_time;

    private final Runnable hideLater = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (!showing) return;
            update();
            postDelayed(this, 1000);
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        iv_play = new ImageButton(context);
        iv_play.setBackgroundColor(Color.TRANSPARENT);
        iv_play.setImageResource(android.R.drawable.ic_media_play);
        sb_progress = new SeekBar(context);
        sb_progress.setMax(1000);
        tv_time = new TextView(context);
        tv_time.setTextColor(Color.WHITE);
        tv_time.setTextSize(12);
        tv_time.setPadding(8, 0, 16, 0);
        bar.addView(iv_play);
        bar.addView(sb_progress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tv_time);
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
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null && player.getDuration() > 0) {
                    player.seekTo(player.getDuration() * progress / 1000);
                    update();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                removeCallbacks(hideLater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                show();
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        update();
    }

    public void setOnShownListener(OnShownListener listener) {
        onShownListener = listener;
    }

    /** Shows the bar for three seconds (longer while the seek bar is dragged). */
    @Override
    public void show() {
        boolean wasShowing = showing;
        showing = true;
        setVisibility(VISIBLE);
        update();
        removeCallbacks(refresh);
        postDelayed(refresh, 1000);
        removeCallbacks(hideLater);
        if (!dragging) postDelayed(hideLater, SHOW_TIME);
        if (!wasShowing && onShownListener != null) onShownListener.onShown();
    }

    @Override
    public void hide() {
        showing = false;
        removeCallbacks(hideLater);
        removeCallbacks(refresh);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    private void update() {
        if (player == null) return;
        iv_play.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        sb_progress.setEnabled(duration > 0);
        if (!dragging) sb_progress.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
        tv_time.setText(duration > 0 ? time(position) + " / " + time(duration) : time(position));
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
}

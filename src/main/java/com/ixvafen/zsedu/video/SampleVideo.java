package com.ixvafen.zsedu.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.zsedu.beans.VideoBean;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's video player view (ui_head_video, ui_activity_locationvideo). It plays the first entry
 * of a playlist of VideoBean, exposes the back button as a field, and, once a screen makes it its
 * own progress listener, shows how far playback has got.
 */
public class SampleVideo extends StandardGSYVideoPlayer implements GSYVideoProgressListener {
    public ImageView back;
    public List<VideoBean> videoList = new ArrayList<>();
    /** Last position reported to the progress listener, in ms. */
    public int lastPosition;
    private TextView tv_position;

    public SampleVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        back = getBackButton();
        tv_position = new TextView(context);
        tv_position.setTextColor(Color.WHITE);
        tv_position.setTextSize(12);
        tv_position.setGravity(Gravity.CENTER_VERTICAL);
        tv_position.setPadding(16, 0, 16, 0);
        bottomBar.addView(tv_position, 0);
    }

    /**
     * Sets the playlist and sets up its first entry's videopath. The title is the given one, or
     * the entry's own when the given one is empty. False when the list is empty.
     */
    public boolean setUp(List<VideoBean> list, boolean cacheWithPlay, String title) {
        videoList = list == null ? new ArrayList<VideoBean>() : new ArrayList<>(list);
        if (videoList.isEmpty()) return false;
        VideoBean first = videoList.get(0);
        lastPosition = 0;
        tv_position.setText("");
        return setUp(first.videopath, cacheWithPlay, title == null || title.isEmpty() ? first.title : title);
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        lastPosition = currentPosition;
        String text = time(currentPosition);
        if (duration > 0) text += " / " + time(duration);
        tv_position.setText(text);
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
}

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

import java.util.List;
import java.util.Locale;

/**
 * The app's video player view (ui_head_video, ui_activity_locationvideo). It plays the first entry
 * of a playlist of VideoBean, exposes the back button as a field, and, once a screen makes it its
 * own progress listener, shows how far playback has got (mm:ss, bottom left).
 */
public class SampleVideo extends StandardGSYVideoPlayer implements GSYVideoProgressListener {
    public ImageView back;
    private final TextView tv_position;

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = getBackButton();
        tv_position = new TextView(context);
        tv_position.setTextColor(Color.WHITE);
        tv_position.setPadding(16, 16, 16, 16);
        addView(tv_position, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    /**
     * Sets up the playlist's first entry's videopath. The title is the given one, or the entry's
     * own when the given one is empty. False when the list is empty.
     */
    public boolean setUp(List<VideoBean> list, boolean cacheWithPlay, String title) {
        if (list == null || list.isEmpty()) return false;
        VideoBean first = list.get(0);
        tv_position.setText("");
        return setUp(first.videopath, cacheWithPlay, title == null || title.isEmpty() ? first.title : title);
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        int s = currentPosition / 1000;
        tv_position.setText(String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60));
    }
}

/*
 * Robolectric tests of the video player screen. The first test drives one activity through
 * loading, pausing and resuming through the media controller, and a landscape and portrait round
 * trip. It checks that the video view moves between its portrait frame and the full-screen group
 * and that playback survives the trip. The second test checks that the action buttons start
 * nothing for a video that fails to load, and that picking another video from the list gives that
 * video its own download task. The turn helper stands in for the device rotating after the
 * activity has requested an orientation.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.utils.MyDownLoadAsyncTask;
import com.ixvafen.zsedu.utils.MyDownLoadImageAsyncTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Second player screen. */
public class VideoPlayerActivityTest extends AppTest {
    /**
     * Copies the current configuration so that only the orientation differs, then hands it to the
     * controller as a configuration change. The idle call lets work posted in response run before
     * the caller asserts on the rearranged views.
     */
    private void turn(ActivityController<VideoPlayerActivity> c, int orientation) {
        Configuration conf = new Configuration(c.get().getResources().getConfiguration());
        conf.orientation = orientation;
        c.configurationChange(conf);
        idle();
    }

    @Test
    public void playsPausesAndGoesFullScreen() {
        signIn();
        // The activity is built through a controller rather than start because the test later
        // needs that controller to deliver configuration changes.
        ActivityController<VideoPlayerActivity> c = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("videoId", 5)).setup();
        VideoPlayerActivity a = c.get();
        // The title and the hidden cover arrive asynchronously, so both are awaited before any
        // assertion; checking either one earlier would race the load.
        waitUntil(() -> a.tv_title.getText().length() > 0 && a.coverImage.getVisibility() == View.GONE);
        assertEquals(server.data.video(5).title, a.tv_title.getText().toString());
        assertEquals("上传时间：2025-03-05", a.tv_time.getText().toString());
        assertEquals(Const.getHost() + "/Uploads/video/5.mp4", a.videoView.getVideoPath());
        assertTrue(a.videoView.isPlaying());
        assertEquals(View.GONE, a.findViewById(R.id.controller_stop_play).getVisibility());
        assertEquals(10, a.adapter.mData.size());

        click(a.videoView);
        View controller = a.findViewById(R.id.media_controller);
        assertEquals(View.VISIBLE, controller.getVisibility());
        // The play button is found by position, as the first child of the controller's first
        // child, so reordering the controller layout breaks this lookup.
        View play = ((ViewGroup) ((ViewGroup) controller).getChildAt(0)).getChildAt(0);
        click(play);
        assertFalse(a.videoView.isPlaying());
        click(play);
        assertTrue(a.videoView.isPlaying());

        ViewGroup frame = (ViewGroup) a.videoView.getParent();
        // Tapping the icon only requests landscape. The views are expected to move only after the
        // configuration change that turn delivers.
        click(a, R.id.full_screen_image);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        turn(c, Configuration.ORIENTATION_LANDSCAPE);
        View group = a.findViewById(R.id.full_screen_group);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertSame(group, a.videoView.getParent());
        assertSame(frame.getParent(), controller.getParent()); // the controls stay in the player frame
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        assertEquals(View.GONE, a.toolBar.getVisibility());

        // In full screen, Back requests portrait instead of finishing, and the activity is still
        // expected to be playing after the portrait change.
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        turn(c, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.GONE, group.getVisibility());
        assertSame(frame, a.videoView.getParent());
        // Back in portrait, the full-screen icon is expected to share a parent with the frame
        // again.
        assertSame(frame.getParent(), a.findViewById(R.id.full_screen_image).getParent());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertTrue(a.videoView.isPlaying());
    }

    @Test
    @Config(shadows = DownLoadActivityTest.Host.class)
    public void tapsWaitForTheDetailsAndEachVideoCachesOnItsOwn() {
        signIn();
        // The id 999 is expected to produce the snackbar text below, so the details never load for
        // this activity.
        VideoPlayerActivity none = start(VideoPlayerActivity.class, new Intent(app, VideoPlayerActivity.class).putExtra("videoId", 999));
        waitUntil(() -> "视频不存在".equals(snackbar(none)));
        // With no details loaded, each of the four buttons must start nothing, so next() stays
        // null after all four taps.
        for (View b : new View[]{none.ll_yinpin, none.ll_jiangyi, none.ll_huancun, none.ll_shoucang}) click(b);
        assertNull(next());

        VideoPlayerActivity a = start(VideoPlayerActivity.class, new Intent(app, VideoPlayerActivity.class).putExtra("videoId", 5));
        // The cache tap depends on the loaded details, so the test waits for videoDegitalBean
        // first.
        waitUntil(() -> a.videoDegitalBean != null);
        click(a.ll_huancun);
        // Video 5's download and cover tasks are kept so that what they stored can be removed at
        // the end of the test.
        MyDownLoadAsyncTask video5 = a.myDownLoadAsyncTask;
        MyDownLoadImageAsyncTask cover5 = a.myDownLoadImageAsyncTask;
        // Row 1 of the list is taken to open the first entry of mData, whose id the screen is then
        // expected to switch to.
        VideoDegitalActivityTest.tapRow(a.recyclerView, 1);
        int other = a.adapter.mData.get(0).videoId;
        waitUntil(() -> a.videoDegitalBean.video.videoId == other);
        click(a.ll_huancun);
        assertNotSame(video5, a.myDownLoadAsyncTask); // the other video's own download, not video 5's cancelled
        click(a.ll_huancun);
        // Removes what video 5's download and cover tasks stored, using the tasks' own remove
        // method.
        video5.remove(app);
        cover5.remove(app);
    }
}

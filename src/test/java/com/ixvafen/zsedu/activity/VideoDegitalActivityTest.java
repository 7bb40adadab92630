/*
 * Tests VideoDegitalActivity with DownLoadActivityTest.Host as a shadow. The first test creates an
 * empty cache file named after video 1 and opens video 3. It checks the title, time, player URL,
 * play state, cache label, related list and handout link. Tapping a related row switches to video
 * 1, which counts as cached and has no handout. The test then toggles a collect on and off, checks
 * that history holds both videos in the order opened, and checks that downloads for videos 2 and 3
 * get separate tasks. The second test checks that buttons do nothing before the details load.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.utils.MyDownLoadAsyncTask;
import com.ixvafen.zsedu.utils.MyDownLoadImageAsyncTask;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Video detail. */
@Config(shadows = DownLoadActivityTest.Host.class)
public class VideoDegitalActivityTest extends AppTest {
    /** Taps list row p (lays the list out first). */
    static void tapRow(RecyclerView rv, int p) {
        // EXACTLY mode (1 << 30) with a tall height makes the list lay out enough rows for
        // position p to have a holder.
        rv.measure(1080, 1 << 30 | 20000);
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    @Test
    public void playsShowsRelatedCollectsAndOpensFiles() throws Exception {
        signIn();
        String t1 = server.data.video(1).title;
        // An empty file named after the title in the external cache is enough for video 1 to be
        // treated as cached.
        assertTrue(new File(app.getExternalCacheDir(), t1 + ".mp4").createNewFile());
        VideoDegitalActivity a = start(VideoDegitalActivity.class, new Intent(app, VideoDegitalActivity.class)
                .putExtra("videoId", 3).putExtra("imageUrl", "/Uploads/img/video3.jpg"));
        waitUntil(() -> a.tv_title.getText().length() > 0);
        assertEquals(server.data.video(3).title, a.tv_title.getText().toString());
        assertEquals("上传时间：2025-03-03", a.tv_time.getText().toString());
        assertEquals(Const.getHost() + "/Uploads/video/3.mp4", a.detailPlayer.getUrl());
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, a.detailPlayer.getCurrentState());
        assertEquals("缓存", a.tv_huancun.getText().toString());
        assertEquals(10, a.adapter.mData.size());
        click(a.ll_jiangyi);
        assertEquals(Const.getHost() + "/Uploads/doc/3.pdf", next().getDataString());

        // While video 3 is shown, row 1 of the related list is video 1.
        tapRow(a.recyclerView, 1);
        waitUntil(() -> t1.equals(a.tv_title.getText().toString()));
        assertEquals(Const.getHost() + "/Uploads/video/1.mp4", a.detailPlayer.getUrl());
        assertEquals("已缓存", a.tv_huancun.getText().toString());
        click(a.ll_huancun);
        assertEquals("该视频已经缓存过了", toast());
        click(a.ll_yinpin);
        Intent audio = next();
        assertEquals(Intent.ACTION_VIEW, audio.getAction());
        assertEquals(Const.getHost() + "/Uploads/audio/1.mp3", audio.getDataString());
        click(a.ll_jiangyi);
        assertEquals("该视频没有可下载讲义", toast());

        click(a.ll_shoucang);
        waitUntil(() -> "已收藏".equals(toast()));
        assertEquals(1, server.data.collects.size());
        assertEquals(1, server.data.collects.get(0).videoId);
        click(a.ll_shoucang);
        waitUntil(() -> "已取消收藏".equals(toast()));
        assertTrue(server.data.collects.isEmpty());
        assertEquals(2, server.data.history.size());
        assertEquals(3, server.data.history.get(0).videoId);
        assertEquals(1, server.data.history.get(1).videoId);

        // the next videos are not cached: each starts with the layout's label and a fresh cache button
        tapRow(a.recyclerView, 1);
        // Row 1 now gives video 2, because the related list changes with the video being shown.
        waitUntil(() -> a.videoDegitalBean.video.videoId == 2);
        assertEquals("缓存", a.tv_huancun.getText().toString());
        click(a.ll_huancun);
        MyDownLoadAsyncTask video2 = a.myDownLoadAsyncTask;
        MyDownLoadImageAsyncTask cover2 = a.myDownLoadImageAsyncTask;
        tapRow(a.recyclerView, 2);
        waitUntil(() -> a.videoDegitalBean.video.videoId == 3);
        click(a.ll_huancun);
        assertNotSame(video2, a.myDownLoadAsyncTask); // video 3's own download, not video 2's cancelled
        click(a.ll_huancun); // the downloads end: video 3's by a second tap, video 2's as the host's would
        video2.remove(app);
        cover2.remove(app);
    }

    @Test
    public void tapsBeforeTheDetailsDoNothing() {
        signIn();
        // Id 999 does not exist on the fake server, so the details never load and the error
        // appears in the snackbar.
        VideoDegitalActivity a = start(VideoDegitalActivity.class, new Intent(app, VideoDegitalActivity.class).putExtra("videoId", 999));
        waitUntil(() -> "视频不存在".equals(snackbar(a)));
        // None of these buttons may start a screen while no details are loaded.
        for (View b : new View[]{a.ll_yinpin, a.ll_jiangyi, a.ll_huancun, a.ll_shoucang}) click(b);
        assertNull(next());
    }
}

/*
 * Opens two videos' detail screens, which records them as watched, then checks the order of the
 * history list and what tapping a row passes on.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;

import com.ixvafen.zsedu.AppTest;

import org.junit.Test;

import static com.ixvafen.zsedu.activity.VideoDegitalActivityTest.tapRow;
import static org.junit.Assert.assertEquals;

/** History. */
public class HistoryActivityTest extends AppTest {
    @Test
    public void listsWatchedVideosNewestFirstAndOpensOne() {
        signIn();
        // Video 7 is watched before video 2, so video 2 should head the list.
        for (int id : new int[]{7, 2}) {
            VideoDegitalActivity v = start(VideoDegitalActivity.class, new Intent(app, VideoDegitalActivity.class).putExtra("videoId", id));
            waitUntil(() -> v.videoDegitalBean != null);
        }
        HistoryActivity a = start(HistoryActivity.class);
        waitUntil(() -> a.adapter.mData.size() == 2);
        assertEquals(server.data.video(2).title, a.adapter.mData.get(0).title);
        assertEquals(server.data.video(7).title, a.adapter.mData.get(1).title);
        tapRow(a.recyclerView, 1);
        Intent i = next();
        assertEquals(VideoDegitalActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("videoId", 0));
        // The image extra is a path relative to the host.
        assertEquals("/Uploads/img/video7.jpg", i.getStringExtra("imageUrl"));
    }
}

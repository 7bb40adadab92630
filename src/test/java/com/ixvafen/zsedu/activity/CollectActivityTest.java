/*
 * Favourites three videos through their detail screens, then checks that the favourites screen
 * lists them newest first and opens a row. In edit mode it deletes one selected row and then all
 * rows, comparing the adapter with the server's store after each step.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.view.View;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.beans.HistoryBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixvafen.zsedu.activity.VideoDegitalActivityTest.tapRow;
import static org.junit.Assert.assertEquals;

/** Favourites. */
public class CollectActivityTest extends AppTest {
    /**
     * Video ids in the adapter's row order; collected gives the server's ids in its stored order.
     */
    private List<Integer> shown(CollectActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (HistoryBean b : a.adapter.mData) ids.add(b.videoId);
        return ids;
    }

    private List<Integer> collected() {
        List<Integer> ids = new ArrayList<>();
        server.data.collects.forEach(c -> ids.add(c.videoId));
        return ids;
    }

    @Test
    public void listsOpensEditsAndDeletesFavourites() {
        signIn();
        for (int id : new int[]{4, 5, 6}) {
            VideoDegitalActivity v = start(VideoDegitalActivity.class, new Intent(app, VideoDegitalActivity.class).putExtra("videoId", id));
            waitUntil(() -> v.videoDegitalBean != null);
            click(v.ll_shoucang);
            // Each tap adds one favourite: video 4 makes one, video 5 two, video 6 three.
            waitUntil(() -> collected().size() == id - 3);
        }
        CollectActivity a = start(CollectActivity.class);
        waitUntil(() -> a.adapter.mData.size() == 3);
        assertEquals(Arrays.asList(6, 5, 4), shown(a));
        assertEquals(server.data.video(6).title, a.adapter.mData.get(0).title);
        tapRow(a.recyclerView, 0);
        Intent i = next();
        assertEquals(VideoDegitalActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(6, i.getIntExtra("videoId", 0));

        // tv_edit enters edit mode: its text turns to 取消 and the delete bar ll_setting shows.
        click(a, R.id.tv_edit);
        assertEquals("取消", a.tv_edit.getText().toString());
        assertEquals(View.VISIBLE, a.ll_setting.getVisibility());
        click(a, R.id.tv_del);
        assertEquals("至少选择一个收藏删除", toast());
        // Row 1 is video 5, so the server keeps 4 and 6 and the list shows 6 then 4.
        tapRow(a.recyclerView, 1);
        click(a, R.id.tv_del);
        waitUntil(() -> a.adapter.mData.size() == 2);
        assertEquals(Arrays.asList(4, 6), collected());
        assertEquals(Arrays.asList(6, 4), shown(a));
        click(a, R.id.tv_all);
        click(a, R.id.tv_del);
        waitUntil(() -> a.adapter.mData.isEmpty());
        assertEquals(0, collected().size());
        // Leaving edit mode sets the button text to 确定 and hides the bar.
        click(a, R.id.tv_edit);
        assertEquals("确定", a.tv_edit.getText().toString());
        assertEquals(View.GONE, a.ll_setting.getVisibility());
    }
}

/*
 * Tests caching videos for offline use, with a replacement for the host's DownloadManager that
 * records each enqueued request in queued. A test finishes a download by writing the file and
 * filling in its sizes. One test caches a video and its cover, lists them beside an unrelated
 * file, plays the video and deletes entries. Another fails both downloads and waits for both tasks
 * to finish, and the last passes a title containing ../ and expects no request. queued is static,
 * so each test clears it first.
 */
package com.ixvafen.zsedu.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.AsyncTask;
import android.view.View;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.beans.VideoBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.utils.MyDownLoadAsyncTask;
import com.ixvafen.zsedu.utils.MyDownLoadImageAsyncTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Offline cache (download tasks, DownLoadActivity, LocationVideoActivity). */
@Config(shadows = DownLoadActivityTest.Host.class)
public class DownLoadActivityTest extends AppTest {
    /**
     * Requests in enqueue order; tests index into this list, so its order decides which request is
     * the video and which the cover.
     */
    static final List<DownloadManager.Request> queued = new CopyOnWriteArrayList<>();

    /** The host's download manager as Android's: the size is -1 until known, and the cursor reads sizes with getInt. */
    @Implements(DownloadManager.class)
    public static class Host extends ShadowDownloadManager {
        @Implementation
        protected long enqueue(DownloadManager.Request r) {
            long id = super.enqueue(r);
            // A new request reports a total size of -1 until complete sets the real one.
            req(r).setTotalSize(-1);
            queued.add(r);
            return id;
        }

        @Implementation
        protected Cursor query(DownloadManager.Query q) {
            // Only these three columns are copied into a new cursor, the sizes as long and the
            // status as int; the original cursor is then closed.
            String[] cols = {DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_STATUS};
            Cursor c = super.query(q);
            MatrixCursor m = new MatrixCursor(cols);
            while (c.moveToNext()) m.addRow(new Object[]{c.getLong(c.getColumnIndex(cols[0])), c.getLong(c.getColumnIndex(cols[1])), c.getInt(c.getColumnIndex(cols[2]))});
            c.close();
            return m;
        }
    }

    /**
     * The Robolectric shadow behind a request, which holds its id, URI, destination, sizes and
     * status.
     */
    static ShadowDownloadManager.ShadowRequest req(DownloadManager.Request r) {
        return Shadow.extract(r);
    }

    /** The host's part: writes the downloaded file and reports all its bytes. */
    private File complete(DownloadManager.Request r, byte[] bytes) throws Exception {
        // Writes to the request's own destination path, so the app finds the file where it asked
        // for it.
        File f = new File(req(r).getDestination().getPath());
        Files.write(f.toPath(), bytes);
        synchronized (ShadowDownloadManager.class) {
            req(r).setTotalSize(bytes.length);
            req(r).setBytesSoFar(bytes.length);
        }
        return f;
    }

    @Test
    public void cachesListsPlaysAndDeletesVideos() throws Exception {
        queued.clear();
        signIn();
        VideoDegitalActivity v = start(VideoDegitalActivity.class, new Intent(app, VideoDegitalActivity.class).putExtra("videoId", 2));
        waitUntil(() -> v.tv_title.getText().length() > 0);
        String title = server.data.video(2).title;
        File dir = app.getExternalCacheDir();
        click(v.ll_huancun);
        assertEquals("正在缓存", toast());
        waitUntil(() -> queued.size() == 1);
        // A second tap while caching cancels: the first request is gone from the download manager.
        click(v.ll_huancun);
        assertNull(((ShadowDownloadManager) Shadow.extract(app.getSystemService(DownloadManager.class)))
                .getRequest(req(queued.get(0)).getId()));

        // Tapping again starts caching anew; the test waits for three queued requests and treats
        // the third as the new video download.
        click(v.ll_huancun);
        waitUntil(() -> queued.size() == 3);
        DownloadManager.Request video = queued.get(2);
        assertEquals(Const.getHost() + "/Uploads/video/2.mp4", req(video).getUri().toString());
        assertEquals(new File(dir, title + ".mp4").getPath(), req(video).getDestination().getPath());
        // A varied pattern, so any rewrite of the file shows: byte i is i*7 cut to 8 bits, so i=40
        // gives 280, stored as 24.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        File f = complete(video, bytes);
        waitUntil(() -> "缓存完成".equals(toast()));
        waitUntil(() -> queued.size() == 4);
        // After completion the file on disk no longer holds the downloaded bytes, and the cover's
        // request is queued as the fourth.
        assertFalse(Arrays.equals(bytes, Files.readAllBytes(f.toPath())));
        DownloadManager.Request cover = queued.get(3);
        assertEquals(new File(dir, "image/" + title + ".jpg").getPath(), req(cover).getDestination().getPath());
        File c = complete(cover, new byte[]{1, 2, 3});
        waitUntil(() -> v.myDownLoadImageAsyncTask.getStatus() == AsyncTask.Status.FINISHED);
        // Unrelated files in the cache folders: the stray mp4 becomes a second row with no image,
        // and the png is matched to no row.
        assertTrue(new File(dir, "其他.mp4").createNewFile());
        assertTrue(new File(dir, "image/无关.png").createNewFile());

        DownLoadActivity d = start(DownLoadActivity.class);
        assertEquals(2, d.adapter.mData.size());
        // Row order is not relied on; the cached video's row is found by its title.
        int row = title.equals(d.adapter.mData.get(0).title) ? 0 : 1;
        assertEquals(c.getPath(), d.adapter.mData.get(row).imagepath);
        assertNull(d.adapter.mData.get(1 - row).imagepath);
        VideoDegitalActivityTest.tapRow(d.recyclerView, row);
        Intent i = next();
        assertEquals(LocationVideoActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<LocationVideoActivity> lc = Robolectric.buildActivity(LocationVideoActivity.class, i).setup();
        // Playback opens the local file by its file URL, and the file holds the original bytes
        // while playing; pausing changes them again and resuming restores them.
        waitUntil(() -> ("file://" + f.getPath()).equals(lc.get().detailPlayer.getUrl()));
        assertArrayEquals(bytes, Files.readAllBytes(f.toPath()));
        lc.pause();
        assertFalse(Arrays.equals(bytes, Files.readAllBytes(f.toPath())));
        lc.resume(); // decoded again to play on
        assertArrayEquals(bytes, Files.readAllBytes(f.toPath()));
        lc.pause();

        click(d, R.id.tv_edit);
        assertEquals("取消", d.tv_edit.getText().toString());
        assertEquals(View.VISIBLE, d.ll_setting.getVisibility());
        VideoDegitalActivityTest.tapRow(d.recyclerView, row);
        // Deleting a selected row removes both its video file and its cover file.
        click(d, R.id.tv_del);
        assertFalse(f.exists());
        assertFalse(c.exists());
        assertEquals(1, d.adapter.mData.size());
        click(d, R.id.tv_all);
        click(d, R.id.tv_del);
        assertEquals(0, d.adapter.mData.size());
        // Select all followed by delete also removes the stray file.
        assertFalse(new File(dir, "其他.mp4").exists());
    }

    @Test
    public void aFailedDownloadEndsItsTasks() {
        queued.clear();
        signIn();
        VideoDegitalActivity v = start(VideoDegitalActivity.class, new Intent(app, VideoDegitalActivity.class).putExtra("videoId", 2));
        waitUntil(() -> v.tv_title.getText().length() > 0);
        click(v.ll_huancun);
        for (int n = 1; n <= 2; n++) { // the video's download, then the cover's
            // A copy of n for the lambda, which needs an effectively final value.
            int k = n;
            waitUntil(() -> queued.size() == k);
            req(queued.get(k - 1)).setStatus(DownloadManager.STATUS_FAILED);
        }
        waitUntil(() -> v.myDownLoadAsyncTask.getStatus() == AsyncTask.Status.FINISHED
                && v.myDownLoadImageAsyncTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void titlesLeavingTheCacheFolderEnqueueNothing() {
        queued.clear();
        // A title with ../ would put the destination outside the cache folder; both tasks are
        // expected to enqueue nothing and to leave locationVideo unset.
        VideoBean b = new VideoBean();
        b.title = "../x";
        b.videopath = "http://127.0.0.1/Uploads/video/1.mp4";
        b.imagepath = "http://127.0.0.1/Uploads/img/video1.jpg";
        new MyDownLoadAsyncTask(app, b).downloadByDownloadManager(app, b.videopath);
        new MyDownLoadImageAsyncTask(app, b).downloadByDownloadManager(app, b.imagepath);
        assertTrue(queued.isEmpty());
        assertNull(b.locationVideo);
    }
}

/*
 * Downloads one video through the system DownloadManager on an AsyncTask background thread, then
 * passes the finished file's path to ToolsUtils.encrypt. doInBackground calls
 * downloadByDownloadManager, which names the file from the bean's title and the URL's extension,
 * stores the target path in videoBean.locationVideo, enqueues the request and blocks in
 * getDownloadProgress. That loop polls the download, publishing a percentage that onProgressUpdate
 * turns into a completion toast. remove() can be called from another thread to cancel the system
 * download and clear the volatile flag that ends the loop.
 */
package com.ixvafen.zsedu.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixvafen.zsedu.beans.VideoBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 下载视频
 */

public class MyDownLoadAsyncTask extends AsyncTask<Integer, Integer, String> {

    private Context mContext;
    /**
     * Its title names the saved file, and its locationVideo receives the destination path once the
     * name passes the directory check.
     */
    public VideoBean videoBean;
    // 声明一个当前下载请求的ID，根据这个ID可以获取到下载文件的下载地址，下载状态等等
    private long currentDownloadID;
    private ProgressBar pbarDownLoad;
    public ArrayList<VideoBean> list;
    /**
     * The polling loop runs while this is true; remove() or an interrupt clears it to stop the loop.
     */
    private volatile boolean isDownloading = true;


    public MyDownLoadAsyncTask(Context mContext,VideoBean videoBean) {
        this.mContext = mContext;
        this.videoBean= videoBean;
    }

    @Override
    protected String doInBackground(Integer... params) {

        // Blocks this background thread until the download reaches 100% or fails, or remove() is
        // called. The result is always null.
        downloadByDownloadManager(mContext,videoBean.videopath);
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, which is why the toast can be shown
        // here.
        Toast.makeText(mContext, "正在缓存",
                       Toast.LENGTH_SHORT).show();
        super.onPreExecute();
    }

    /**
     * Receives on the UI thread the percentages published by getDownloadProgress; only exactly 100
     * shows a toast, and other values do nothing.
     */
    @Override
    protected void onProgressUpdate(final Integer... values) {
        int progress = values[0];
        if (progress <= 100 ) {
            if (progress == 100) {
                Toast.makeText(mContext, "缓存完成",
                               Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 下载的主体方法
     *
     * @param context     上下文
     * @param videoUrl 下载链接
     */
    public void downloadByDownloadManager(Context context, String videoUrl) {

        // DownloadManager.Request accepts only http or https URIs and throws
        // IllegalArgumentException for any other scheme.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        //为下载的资源设置文件名
        String tmpFileName =PublicMethodUtils.regGetFileFormat(videoUrl).trim();
        Log.e("TAG","文件后缀====="+tmpFileName);
        // Keeps the text from the last dot of the trimmed format, so title "lesson" with format
        // ".mp4" gives "lesson.mp4"; a format with no dot makes lastIndexOf return -1 and
        // substring throw.
        String fileName =videoBean.title+tmpFileName.substring(tmpFileName.lastIndexOf("."));
        Log.e("TAG","文件名====="+fileName);

        // 获取手机存储目录并切换到当前应用的私有目录
        String directory = getDiskCacheDir(context);
        Log.e("TAG","文件路径====="+directory);
        File destination = new File(directory, fileName);
        // The title may hold separators or "..", so the canonical destination must lie inside the
        // cache directory; otherwise nothing is enqueued and locationVideo keeps its old value.
        if (!isInsideDirectory(new File(directory), destination)) {
            Log.e("TAG","文件名无效====="+fileName);
            return;
        }
        // Joined with "/" from the uncanonicalized directory; this is the path later handed to
        // ToolsUtils.encrypt.
        videoBean.locationVideo=directory+"/"+fileName;
        Log.e("TAG","文件绝对路径====="+videoBean.locationVideo);
        request.setTitle("缓存"+fileName);

        request.setDestinationUri(Uri.fromFile(destination));

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // currentDownloadID可以获取到下载文件的下载地址，下载状态等等
        currentDownloadID = downloadManager.enqueue(request);
        Log.e("e", "DownloadManager start downloading ---------");
        // Blocks the calling thread until the polling loop ends, so this method returns only after
        // completion, failure, interrupt or remove().
        getDownloadProgress(downloadManager, currentDownloadID, fileName);

    }

    /**
     * 通过query查询下载状态，包括已下载数据和总大小
     */
    public void getDownloadProgress(DownloadManager manager, long downloadId, String fileName) {
        // Each pass opens a fresh cursor for the one download ID and closes it on every way out of
        // the pass.
        while (isDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = manager.query(query);

            // No row for this ID, as after remove() deleted the request; the loop retries at once,
            // without sleeping, until isDownloading turns false.
            if (!c.moveToFirst()) {
                c.close();
                continue;
            }
            // A failed download ends the polling.
            if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                c.close();
                break;
            }
            int downloadBytesIdx = c.getColumnIndex(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalBytesIdx = c.getColumnIndex(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadBytes = c.getInt(downloadBytesIdx);
            int totalBytes = c.getInt(totalBytesIdx);

            // Multiplying by 100L first keeps the product in long; for example 5,242,880 of
            // 10,485,760 bytes gives 50.
            int progress = (int) ((downloadBytes * 100L) / totalBytes);
            publishProgress(progress);
            Log.e("e", fileName + ":缓存进度: " + progress + "%");
            // Reached only when downloaded bytes equal the total; encryption runs here on the
            // background thread, and the ID is reset to -1 so a later remove() leaves the finished
            // download alone.
            if (progress == 100) {//下载完成
                //加密视频
                ToolsUtils.encrypt(videoBean.locationVideo);
                currentDownloadID=-1;
                c.close();
                break;
            }
            // Sleeps half a second between polls that found a row; an interrupt clears the flag so
            // the loop exits after this pass.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                isDownloading = false;
            }
            if (c != null) {
                c.close();
            }
        }
    }

    //删除下载中的附件
    public void remove(Context context){
        //删除下载中的附件
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Removing the request cancels the system download and deletes its file, after which the
        // polling query finds no row.
        if (currentDownloadID >= 0) {//如果不等于-1则说明有下载的线程
            manager.remove(currentDownloadID);
        }
        // Written after the removal; being volatile, the polling thread sees it at its next loop
        // check and stops.
        isDownloading= false;
    }

    /**
     * 获取缓存目录
     *
     * @param context
     * @return
     */

    public String getDiskCacheDir(Context context) {
        String cachePath;
        // Uses the app's external cache when external storage is mounted or is not removable,
        // otherwise the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
            !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }


    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The appended separator stops a sibling such as "cache2" from matching base "cache"
            // and rejects the directory itself; a canonicalization error counts as outside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the same encryption step that getDownloadProgress applies at 100%, for a bean whose
     * locationVideo is already set.
     */
    public void huancun(VideoBean videoBean) {
        ToolsUtils.encrypt(videoBean.locationVideo);
    }

    /**
     * DES加密
     * @param input
     * @return
     */
    private String encryptPassword(String input) {
        // DES-encrypts the UTF-8 input with a fixed key using the provider's default mode and
        // padding. It returns Base64 with every "/" replaced so the text can sit in a file name;
        // Base64.DEFAULT also appends a newline. Any exception is logged and the input is returned
        // unchanged.
        DESKeySpec desKeySpec;
        try {
            desKeySpec = new DESKeySpec("changeme".getBytes("UTF-8"));
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey key = factory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(input.getBytes("UTF-8"));
            return Base64.encodeToString(result, Base64.DEFAULT).replace("/","feng");
        } catch (Exception e) {
            Log.e("TAG","加密文件名====="+input);
            return input;
        }
    }

}

/*
 * Downloads one bean's image through DownloadManager into an "image" subfolder of the app cache.
 * It follows the same enqueue-then-poll steps as the video task, but without toasts, published
 * progress or encryption. doInBackground blocks in downloadByDownloadManager until
 * getDownloadProgress sees completion or failure, or until remove() or an interrupt clears the
 * volatile flag. It then returns the first execute argument as a string.
 */
package com.ixvafen.zsedu.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvafen.zsedu.beans.VideoBean;

import java.io.File;
import java.io.IOException;

/**
 * 下载Image
 */

public class MyDownLoadImageAsyncTask extends AsyncTask<Integer, Integer, String> {

    private Context mContext;
    /**
     * Only its title and imagepath are read; the saved image path is not written back into it.
     */
    public VideoBean videoBean;
    // 声明一个当前下载请求的ID，根据这个ID可以获取到下载文件的下载地址，下载状态等等
    private long currentDownloadID;
    private ProgressBar pbarDownLoad;
    private TextView tvTitle;
    /**
     * Cleared by remove() from another thread or by an interrupt during sleep; volatile so the
     * polling loop sees the change.
     */
    private volatile boolean isDownloading = true;


    public MyDownLoadImageAsyncTask(Context mContext,VideoBean videoBean) {
        this.mContext = mContext;
        this.videoBean= videoBean;
    }

    @Override
    protected String doInBackground(Integer... params) {
        downloadByDownloadManager(mContext,videoBean.imagepath);
        // Requires at least one argument to execute, since params[0] is read; the result does not
        // say whether the download succeeded.
        return String.valueOf(params[0].intValue());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Left empty; getDownloadProgress in this class never calls publishProgress.
     */
    @Override
    protected void onProgressUpdate(final Integer... values) {

    }

    /**
     * 下载的主体方法
     *
     * @param context     上下文
     * @param imagepath 下载链接
     */
    public void downloadByDownloadManager(Context context, String imagepath) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imagepath));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        //为下载的资源设置文件名
        String tmpFileName =PublicMethodUtils.regGetFileFormat(imagepath);
        // Same naming rule as the video task, title plus the text from the last dot of the format,
        // though the format is not trimmed here.
        String fileName =videoBean.title+tmpFileName.substring(tmpFileName.lastIndexOf("."));

        FileUtils.createFile(mContext);//判断文件目录是否存在，不存在创建
        // 获取手机存储目录并切换到当前应用的私有目录
        String directory =getDiskCacheDir(context);
        File destination = new File(directory, fileName);
        // Rejects a title whose canonical path leaves the image directory, so nothing is enqueued
        // for it.
        if (!isInsideDirectory(new File(directory), destination)) {
            Log.e("TAG", "文件名无效=====" + fileName);
            return;
        }
        request.setDestinationUri(Uri.fromFile(destination));

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // currentDownloadID可以获取到下载文件的下载地址，下载状态等等
        currentDownloadID = downloadManager.enqueue(request);
        Log.e("e", "DownloadManager start downloading ---------");
        // Blocks until the polling loop ends, keeping doInBackground busy for the whole download.
        getDownloadProgress(downloadManager, currentDownloadID, fileName);

    }

    /**
     * 通过query查询下载状态，包括已下载数据和总大小
     */
    public void getDownloadProgress(DownloadManager manager, long downloadId, String fileName) {
        // Polls until the download completes or fails, or remove() or an interrupt sets the flag
        // to false.
        while (isDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = manager.query(query);

            // No row for this ID, as after remove(); the loop retries immediately until the flag
            // turns false.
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

            // Used only to detect completion; at 100 the ID is reset so a later remove() leaves
            // the finished image in place.
            int progress = (int) ((downloadBytes * 100L) / totalBytes);
            if (progress == 100) {//下载完成
                currentDownloadID=-1;
                c.close();
                break;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                isDownloading = false;
            }
            // Closes this pass's cursor before the next query opens a new one.
            c.close();
        }
    }

    //删除下载中的附件
    public void remove(Context context){
        //删除下载中的附件
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Cancels the system download and deletes its file, which ends the loop through the
        // cleared flag.
        if (currentDownloadID >= 0) {//如果不等于-1则说明有下载的线程
            manager.remove(currentDownloadID);
        }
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
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
            !Environment.isExternalStorageRemovable()) {
            // Appends "/image" to whichever cache root is chosen, keeping images apart from
            // videos, which the video task saves in the cache root itself.
            cachePath = context.getExternalCacheDir().getPath()+"/image";
        } else {
            cachePath = context.getCacheDir().getPath()+"/image";
        }
        return cachePath;
    }

    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as "image2" and the directory itself
            // from passing; an IOException counts as outside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}

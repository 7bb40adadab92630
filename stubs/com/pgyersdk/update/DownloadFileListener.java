// Stand-in for Pgyer's DownloadFileListener (com.pgyersdk.update): progress and outcome of
// PgyUpdateManager.downLoadApk.
package com.pgyersdk.update;

import android.net.Uri;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... integers);
}

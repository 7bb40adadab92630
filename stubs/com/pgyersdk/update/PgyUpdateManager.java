// Stand-in for Pgyer's update manager (com.pgyersdk.update.PgyUpdateManager). No update service
// is reachable from here, so it publishes no newer build: register() checks and reports
// onNoUpdateAvailable on the main thread; downLoadApk has no build to fetch and reports
// downloadFailed; installApk has nothing to install and logs that.
package com.pgyersdk.update;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PgyUpdateManager {
    private static final String TAG = "PgyUpdateManager";
    private static Builder current;

    public static void downLoadApk(final String downloadURL) {
        final DownloadFileListener listener = current == null ? null : current.downloadFileListener;
        Log.w(TAG, "no build to download at " + downloadURL);
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.downloadFailed();
            }
        });
    }

    public static void installApk(Uri uri) {
        Log.w(TAG, "no downloaded build to install: " + uri);
    }

    public static class Builder {
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        // With no update ever available, these three settings change nothing.
        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            downloadFileListener = listener;
            return this;
        }

        /** Runs the check: there is no newer build. */
        public void register() {
            current = this;
            Log.i(TAG, "update check: no newer build");
            final UpdateManagerListener listener = updateManagerListener;
            if (listener == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoUpdateAvailable();
                }
            });
        }
    }
}

// Stand-in for Pgyer's UpdateManagerListener (com.pgyersdk.update): the outcome of an update
// check made by PgyUpdateManager.
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}

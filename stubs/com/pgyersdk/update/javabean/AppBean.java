// Stand-in for Pgyer's AppBean (com.pgyersdk.update.javabean): a published build as the update
// check describes it. The PgyUpdateManager stand-in publishes no build, so it never makes one and
// the getters have nothing to return.
package com.pgyersdk.update.javabean;

public class AppBean {
    public String getVersionCode() {
        return null;
    }

    public String getDownloadURL() {
        return null;
    }
}

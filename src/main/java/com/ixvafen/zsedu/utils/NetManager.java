/*
 * Checks, through the context it was built with, whether the device has an active, connected
 * network.
 */
package com.ixvafen.zsedu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetManager {
    private Context context;

    public NetManager(Context context) {
        this.context = context;
    }

    /**
     * 是否有可用的网络
     */
    public boolean isOpenNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as offline, just like a
        // network that is not yet connected.
        return info != null && info.isConnected();
    }
}

// Stand-in for AndroidVideoCache's CacheListener (com.danikula.videocache): told how much of a
// video the cache proxy holds. No cache proxy runs here, so nothing calls it.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}

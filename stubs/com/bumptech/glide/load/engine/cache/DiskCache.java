/* Stand-in for Glide 3's DiskCache (Glide is kept off the class path), in the form merged code implements it. */
package com.bumptech.glide.load.engine.cache;

import androidx.constraintlayout.core.Cache;
import com.bumptech.glide.load.Key;

import java.io.File;

public interface DiskCache {
    File get(Key key);

    /**
     * Glide's put takes a DiskCache.Writer instead.
     */
    void put(Key key, Cache value);

    void delete(Key key);
}

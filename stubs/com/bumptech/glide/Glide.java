/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: the loader's shared parts; images are fetched with OkHttp. */
package com.bumptech.glide;

import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import okhttp3.OkHttpClient;

public class Glide {
    static final Glide INSTANCE = new Glide();

    public final Object bitmapPool = new Object();
    final OkHttpClient client = new OkHttpClient();

    /**
     * Builds an empty transcoder for any pair, where Glide looks one up in its registry.
     */
    public ResourceTranscoder buildTranscoder(Class<?> from, Class<?> to) {
        return new ResourceTranscoder(from, to);
    }

    public DataLoadProvider buildDataProvider(Class<?> data, Class<?> resource) {
        return new DataLoadProvider(data, resource);
    }
}

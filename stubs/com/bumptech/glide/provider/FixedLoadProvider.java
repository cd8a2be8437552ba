/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: a loader with its transcoder and decoder. */
package com.bumptech.glide.provider;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class FixedLoadProvider {
    /**
     * Keeps none of its arguments and rejects no null, unlike Glide's.
     */
    public FixedLoadProvider(ModelLoader loader, ResourceTranscoder transcoder, DataLoadProvider dataLoadProvider) {
    }
}

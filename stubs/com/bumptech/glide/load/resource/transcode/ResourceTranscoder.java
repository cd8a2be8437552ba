/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: turns a decoded resource into what is shown. */
package com.bumptech.glide.load.resource.transcode;

public class ResourceTranscoder {
    /**
     * Ignores both classes; Glide's ResourceTranscoder is an interface with transcode.
     */
    public ResourceTranscoder(Class<?> from, Class<?> to) {
    }
}

/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: turns a decoded resource into what is shown. */
package com.bumptech.glide.load.resource.transcode;

public class ResourceTranscoder {
    public final Class<?> from;
    public final Class<?> to;

    public ResourceTranscoder(Class<?> from, Class<?> to) {
        this.from = from;
        this.to = to;
    }
}

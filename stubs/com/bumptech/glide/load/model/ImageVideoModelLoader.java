/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: a loader of an image from a stream or a file descriptor. */
package com.bumptech.glide.load.model;

public class ImageVideoModelLoader implements ModelLoader {
    /**
     * Ignores both loaders, which Glide's keeps for loading.
     */
    public ImageVideoModelLoader(ModelLoader streamLoader, ModelLoader fileDescriptorLoader) {
    }
}

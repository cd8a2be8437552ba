/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: a request decoded as a GIF (its first frame here). */
package com.bumptech.glide;

import com.bumptech.glide.provider.FixedLoadProvider;

public class GifTypeRequest extends GenericRequestBuilder {
    public GifTypeRequest(FixedLoadProvider provider, Class<?> type, DrawableTypeRequest request) {
        // The type is ignored: loads decode a still bitmap, never an animated GIF as in Glide.
        super(provider, request);
    }
}

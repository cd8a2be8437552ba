/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: a request for the image at a URL. */
package com.bumptech.glide;

import android.app.Activity;

import com.bumptech.glide.load.model.ModelLoader;

public class DrawableTypeRequest {
    public final Glide glide = Glide.INSTANCE;
    public final ModelLoader streamModelLoader = new ModelLoader() { };
    public final ModelLoader fileDescriptorModelLoader = null;
    final Activity activity;
    final String url;

    DrawableTypeRequest(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}

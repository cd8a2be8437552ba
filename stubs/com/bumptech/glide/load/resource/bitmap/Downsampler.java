/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: the pool of decode options. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.BitmapFactory;

import java.util.ArrayDeque;

public final class Downsampler {
    public static final ArrayDeque<BitmapFactory.Options> OPTIONS_QUEUE = new ArrayDeque<>();
}

/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: the pool of decode options, under the name GlideAdapter reads it by. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.BitmapFactory;

import java.util.ArrayDeque;

public final class Downsampler$1 {
    public static final ArrayDeque<BitmapFactory.Options> OPTIONS_QUEUE = new ArrayDeque<>();
}

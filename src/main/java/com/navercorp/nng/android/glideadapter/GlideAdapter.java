/*
 * Loads an image URL into an ImageView through Glide, using either an animated-GIF path or a
 * static bitmap path. Each path gets a DrawableTypeRequest from the activity's request manager. It
 * then builds a FixedLoadProvider from that request's model loaders, plus a transcoder and data
 * provider made by the same Glide instance. The provider is wrapped in a typed request that starts
 * the load into the view. A null URL returns before any Glide work happens.
 */
package com.navercorp.nng.android.glideadapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.core.Cache;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ImageVideoModelLoader;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.FixedLoadProvider;

import java.io.InputStream;
import java.util.ArrayDeque;

public class GlideAdapter {

    public static void loadImage(Activity activity, String url, ImageView imageView, boolean gifAnimation) {

        if (url == null) {
            return;
        }

        FixedLoadProvider provider = null;
        // The GIF path runs only when animation is asked for and the lowercased URL contains
        // ".gif" anywhere, so "a.GIF?x=1" matches; a GIF URL with gifAnimation false takes the
        // bitmap path.
        if (gifAnimation && (url.toLowerCase().contains(".gif"))) {
            // Animated GIF: decode the stream as a GifDrawable
            DrawableTypeRequest request = RequestManagerRetriever.INSTANCE.get(activity).load(url);
            ModelLoader streamModelLoader = request.streamModelLoader;
            // With no stream loader, provider stays null when it reaches GifTypeRequest.
            if (streamModelLoader != null) {
                Glide glide = request.glide;
                ResourceTranscoder transcoder = glide.buildTranscoder(GifDrawable.class, GifDrawable.class);
                DataLoadProvider dataLoadProvider = glide.buildDataProvider(InputStream.class, GifDrawable.class);
                provider = new FixedLoadProvider(streamModelLoader, transcoder, dataLoadProvider);
            }
            GenericRequestBuilder requestBuilder = new GifTypeRequest(provider, GifDrawable.class, request);
            requestBuilder.animationFactory = new Cache(17);
            requestBuilder.into(imageView);
        } else {
            // Static image: decode as a Bitmap from a stream or file descriptor
            DrawableTypeRequest request = RequestManagerRetriever.INSTANCE.get(activity).load(url);
            ModelLoader streamModelLoader = request.streamModelLoader;
            ModelLoader fileDescriptorModelLoader = request.fileDescriptorModelLoader;
            Glide glide = request.glide;
            // One available loader is enough, since ImageVideoModelLoader takes both and either
            // may be null; if both are null, provider stays null.
            if (streamModelLoader != null || fileDescriptorModelLoader != null) {
                ResourceTranscoder transcoder = glide.buildTranscoder(Bitmap.class, Bitmap.class);
                DataLoadProvider dataLoadProvider = glide.buildDataProvider(ImageVideoWrapper.class, Bitmap.class);
                ImageVideoModelLoader loader = new ImageVideoModelLoader(streamModelLoader, fileDescriptorModelLoader);
                provider = new FixedLoadProvider(loader, transcoder, dataLoadProvider);
            }
            GenericRequestBuilder requestBuilder = new BitmapTypeRequest(provider, Bitmap.class, request);
            ArrayDeque optionsQueue = Downsampler.OPTIONS_QUEUE;
            Object bitmapPool = request.glide.bitmapPool;
            // Starting the load here begins the bitmap request for this view.
            requestBuilder.into(imageView);
        }

    }

}

/*
 * Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: loads the request's URL into an ImageView. The bytes are fetched with
 * OkHttp off the main thread, decoded with BitmapFactory and set on the view on the main thread;
 * a failed load leaves the view as it was.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.provider.FixedLoadProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

public class GenericRequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Object animationFactory;
    final DrawableTypeRequest request;

    GenericRequestBuilder(FixedLoadProvider provider, DrawableTypeRequest request) {
        this.request = request;
    }

    /**
     * Unlike Glide 3, whose into returns a Target and serves repeat loads from its memory and disk
     * caches, this stub returns nothing and fetches the URL afresh on every call.
     */
    public void into(final ImageView imageView) {
        final String url = request.url;
        imageView.setTag(imageView.getId(), url);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (Response response = request.glide.client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    byte[] bytes = response.body().bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (Exception ignored) {
                // the view keeps what it showed
            }
            final Bitmap loaded = bitmap;
            if (loaded != null) {
                MAIN.post(() -> {
                    if (url.equals(imageView.getTag(imageView.getId()))) {
                        imageView.setImageBitmap(loaded);
                    }
                });
            }
        });
    }
}

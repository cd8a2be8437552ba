/* Stand-in for Firebase messaging's ImageDownload (not on the class path): reads an image from a URL. */
package com.google.firebase.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownload {
    private final URL url;

    public ImageDownload(URL url) {
        this.url = url;
    }

    public Bitmap blockingDownload() throws IOException {
        try (InputStream in = url.openStream()) {
            // Gives null for bad image bytes; Firebase's version throws IOException.
            return BitmapFactory.decodeStream(in);
        }
    }
}

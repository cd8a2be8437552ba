/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: starts requests for one Activity. */
package com.bumptech.glide;

import android.app.Activity;

public class RequestManager {
    private final Activity activity;

    RequestManager(Activity activity) {
        this.activity = activity;
    }

    public static RequestManager create(Activity activity) {
        return new RequestManager(activity);
    }

    /**
     * Unlike Glide, the request isn't tied to the Activity's lifecycle.
     */
    public DrawableTypeRequest load(String url) {
        return new DrawableTypeRequest(activity, url);
    }
}

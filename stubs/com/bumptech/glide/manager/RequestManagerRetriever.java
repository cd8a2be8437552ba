/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: hands out the request manager of an Activity. */
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public static final RequestManagerRetriever INSTANCE = new RequestManagerRetriever();

    /**
     * A new manager on each call, where Glide keeps one per Activity.
     */
    public RequestManager get(Activity activity) {
        return RequestManager.create(activity);
    }
}

/* Stand-in for Glide 3's Request (Glide is kept off the class path). */
package com.bumptech.glide.request;

public interface Request {
    void begin();

    void clear();

    boolean isComplete();

    boolean isCancelled();
}

/* Stand-in for Glide 3's ResourceDecoder (Glide is kept off the class path), in the form merged code implements it. */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {
    /**
     * Glide's decode takes the source first, then width and height.
     */
    Resource decode(int width, Object data, int height);

    String getId();
}

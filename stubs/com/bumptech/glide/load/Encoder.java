/* Stand-in for Glide 3's Encoder (Glide is kept off the class path), in the form merged code implements it. */
package com.bumptech.glide.load;

import java.io.BufferedOutputStream;

public interface Encoder {
    boolean encode(Object data, BufferedOutputStream os);

    String getId();
}

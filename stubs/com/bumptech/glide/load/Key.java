/* Stand-in for Glide 3's Key (Glide is kept off the class path). */
package com.bumptech.glide.load;

public interface Key {
}

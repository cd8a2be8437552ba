/* Stand-in for Glide 3's Resource (Glide is kept off the class path). */
package com.bumptech.glide.load.engine;

public interface Resource {
}

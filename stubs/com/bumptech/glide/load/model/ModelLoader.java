/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: a source of an image's data. */
package com.bumptech.glide.load.model;

public interface ModelLoader {
}

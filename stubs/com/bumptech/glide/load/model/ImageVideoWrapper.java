/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: the data an image is decoded from. */
package com.bumptech.glide.load.model;

public class ImageVideoWrapper {
}

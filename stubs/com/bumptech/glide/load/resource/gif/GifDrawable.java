/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: an animated GIF (here its first frame). */
package com.bumptech.glide.load.resource.gif;

public class GifDrawable {
}

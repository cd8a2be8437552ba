/* Stand-in for Glide 3's Util (Glide is kept off the class path). */
package com.bumptech.glide.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Util {
    public static <T> List<T> getSnapshot(Collection<T> other) {
        return new ArrayList<>(other);
    }
}

/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: decodes one data type into one resource type. */
package com.bumptech.glide.provider;

public class DataLoadProvider {
    public DataLoadProvider(Class<?> data, Class<?> resource) {
    }
}

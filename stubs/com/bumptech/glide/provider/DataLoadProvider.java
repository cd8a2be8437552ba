/* Stand-in for Glide 3 (Glide is kept off the class path), with the members GlideAdapter calls: decodes one data type into one resource type. */
package com.bumptech.glide.provider;

public class DataLoadProvider {
    public final Class<?> data;
    public final Class<?> resource;

    public DataLoadProvider(Class<?> data, Class<?> resource) {
        this.data = data;
        this.resource = resource;
    }
}

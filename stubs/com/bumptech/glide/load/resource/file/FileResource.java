/* Stand-in for Glide 3's FileResource (Glide is kept off the class path). */
package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileResource implements Resource {
    public final File file;

    public FileResource(File file) {
        this.file = file;
    }
}

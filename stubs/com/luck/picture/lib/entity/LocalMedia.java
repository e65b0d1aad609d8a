// Replaces the PictureSelector gallery library for this build: one picked file, and its compressed copy.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The compressed copy when compression was asked for and done, else the file itself. */
    public String getCompressPath() {
        return compressPath;
    }
}

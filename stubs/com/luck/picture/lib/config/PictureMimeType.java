// Replaces the PictureSelector gallery library for this build: what the gallery lists (0 all, 1 images, 2 videos).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}

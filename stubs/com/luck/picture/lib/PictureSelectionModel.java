// Replaces the PictureSelector gallery library for this build: the picker's settings; forResult starts PictureSelectorActivity.
package com.luck.picture.lib;

import android.content.Intent;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        intent = new Intent(selector.activity, PictureSelectorActivity.class).putExtra("mimeType", mimeType);
    }

    public PictureSelectionModel isGif(boolean gif) {
        intent.putExtra("isGif", gif);
        return this;
    }

    /** No camera here: the picker only lists the folder. */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    /**
     * Ignored, unlike the library, whose option offers a full-size preview before picking.
     */
    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra("maxSelectNum", max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra("minSelectNum", min);
        return this;
    }

    /**
     * Ignored: nothing is cropped, unlike the library with crop on.
     */
    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra("compress", compress);
        return this;
    }

    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(intent, requestCode);
    }
}

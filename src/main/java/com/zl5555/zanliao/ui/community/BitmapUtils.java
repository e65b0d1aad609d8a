/*
 * Grabs one frame of a video file as a thumbnail Bitmap, or returns null when the source can't be
 * read.
 */
package com.zl5555.zanliao.ui.community;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import lombok.SneakyThrows;

public class BitmapUtils {

    @SneakyThrows
    public static Bitmap createVideoThumbnail(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // With no time argument the retriever picks a representative frame. A RuntimeException
            // from a bad path or format gives null, and the finally block still releases the
            // retriever.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException ignored) {
            }
        }
    }
}

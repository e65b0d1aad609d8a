/*
 * Replaces RichText (com.zzhoujay.richtext) for this build: HTML shown in a TextView through
 * android.text.Html; <img> pictures are fetched with okhttp3 (kept in the cache dir when one is
 * set), scaled by size(width, height) (widths past the view's width fill it, a height of 0 or less
 * keeps the aspect ratio) and put in place when they arrive.
 */
package com.zzhoujay.richtext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RichText {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static File cacheDir;
    private final String source;
    private Object owner;
    private boolean border = true;
    private int width = Integer.MAX_VALUE, height = Integer.MIN_VALUE;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    /** Pictures are kept under the app's cache dir from now on. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) cacheDir = dir;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Pictures that arrive after the owner (an Activity) has finished are dropped. */
    public RichText bind(Object owner) {
        this.owner = owner;
        return this;
    }

    public RichText showBorder(boolean border) {
        this.border = border;
        return this;
    }

    public RichText size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        final Handler main = new Handler(Looper.getMainLooper());
        textView.setText(Html.fromHtml(source, src -> {
            final Picture picture = new Picture();
            if (src == null || src.isEmpty()) return picture;
            LOADER.execute(() -> {
                final Bitmap bitmap = load(src);
                if (bitmap == null) return;
                main.post(() -> {
                    if (owner instanceof Activity && ((Activity) owner).isFinishing()) return;
                    int avail = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (avail <= 0) avail = textView.getResources().getDisplayMetrics().widthPixels;
                    int w = Math.min(avail, width > 0 ? width : bitmap.getWidth());
                    int h = height > 0 ? height : Math.max(1, w * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
                    picture.bitmap = bitmap;
                    picture.setBounds(0, 0, w, h);
                    textView.setText(textView.getText());
                });
            });
            return picture;
        }, null));
    }

    private static Bitmap load(String src) {
        try {
            if (!src.startsWith("http")) return BitmapFactory.decodeFile(src);
            File file = cacheDir == null ? null : new File(cacheDir, Integer.toHexString(src.hashCode()) + "_" + src.length());
            if (file != null && file.isFile()) return BitmapFactory.decodeFile(file.getPath());
            try (Response response = CLIENT.newCall(new Request.Builder().url(src).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return null;
                byte[] bytes = response.body().bytes();
                if (file != null) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                }
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** An <img> in the text: empty until its bitmap has arrived. */
    private class Picture extends Drawable {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint stroke = new Paint();
        Bitmap bitmap;

        Picture() {
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(0xFFCCCCCC);
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap == null) return;
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
            if (border) canvas.drawRect(getBounds(), stroke);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

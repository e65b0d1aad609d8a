// Replaces the PictureSelector gallery library for this build: lists the images (or videos) of the
// folder named by system property "picture.dir" (default: the device's Pictures folder), newest
// first; the user ticks up to maxSelectNum of them and "完成" answers the caller with them. With
// compress, images larger than 1280 px are scaled down into a JPEG copy in the cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private Button doneButton;
    private int max, min;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra("mimeType", 1);
        boolean gif = getIntent().getBooleanExtra("isGif", false);
        max = Math.max(1, getIntent().getIntExtra("maxSelectNum", 9));
        min = Math.max(0, getIntent().getIntExtra("minSelectNum", 0));
        String dir = System.getProperty("picture.dir");
        File folder = dir != null ? new File(dir) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // listFiles does not descend into subfolders, so only this one folder is listed, unlike
        // the library, which reads the media store across all albums.
        File[] all = folder.listFiles();
        if (all != null) {
            for (File f : all) {
                String name = f.getName().toLowerCase();
                String ext = name.substring(name.lastIndexOf('.') + 1);
                boolean image = IMAGES.contains(ext) || (gif && ext.equals("gif"));
                if (f.isFile() && ((mode != 2 && image) || (mode != 1 && VIDEOS.contains(ext)))) files.add(f);
            }
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "你最多可以选择" + max + (mode == 2 ? "个视频" : "张图片"), Toast.LENGTH_SHORT).show();
            }
            updateDone();
        });
        TextView empty = new TextView(this);
        empty.setText(mode == 2 ? "没有视频" : "没有图片");
        empty.setPadding(24, 24, 24, 24);
        root.addView(empty);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> done());
        buttons.addView(doneButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        int n = listView.getCheckedItemCount();
        doneButton.setText("完成(" + n + "/" + max + ")");
        doneButton.setEnabled(n > 0 && n >= min);
    }

    private void done() {
        boolean compress = getIntent().getBooleanExtra("compress", false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (!checked.get(i)) continue;
            String path = files.get(i).getAbsolutePath();
            // Without compress the compress path is the original path itself; the library leaves
            // it null for files it did not compress.
            result.add(new LocalMedia(path, compress ? compress(files.get(i)) : path));
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private String compress(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        int side = Math.max(o.outWidth, o.outHeight);
        if (f.getName().toLowerCase().endsWith(".gif") || side <= 1280) return f.getAbsolutePath();
        o = new BitmapFactory.Options();
        o.inSampleSize = 1;
        while (side / o.inSampleSize > 1280) o.inSampleSize *= 2;
        Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        if (b == null) return f.getAbsolutePath();
        File dir = new File(getCacheDir(), "picture_compress");
        File out = new File(dir, System.currentTimeMillis() + "_" + f.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) return f.getAbsolutePath();
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return f.getAbsolutePath();
        }
    }
}

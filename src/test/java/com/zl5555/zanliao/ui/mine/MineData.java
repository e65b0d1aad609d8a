package com.zl5555.zanliao.ui.mine;

import com.zl5555.server.AppServer;
import com.zl5555.server.Store;
import com.zl5555.zanliao.Session;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Records that the Mine tests store in the server stand-in (posts, likes, comments, pictures). */
final class MineData {

    private MineData() {
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> insert(String table, Object... kv) {
        Store store = Session.store();
        synchronized (store) {
            return store.insert(table, map(kv));
        }
    }

    static Map<String, Object> post(Map<String, Object> author, String content) {
        return insert("dynamics", "userId", author.get("id"), "content", content, "photos", "", "videoUrl", "",
                "type", "1", "isShow", "1", "createDate", System.currentTimeMillis() + Session.store().table("dynamics").size(),
                "readCount", 0);
    }

    static void like(Map<String, Object> user, Map<String, Object> post) {
        insert("thumbs", "dynamicId", post.get("id"), "userId", user.get("id"), "createDate", System.currentTimeMillis());
    }

    static void comment(Map<String, Object> user, Map<String, Object> post, String content) {
        insert("comments", "dynamicId", post.get("id"), "userId", user.get("id"), "content", content,
                "targetId", post.get("userId"), "sourceId", "", "createDate", System.currentTimeMillis());
    }

    /** A small PNG put into the stand-in's object store; returns its URL. */
    static String picture(String name) {
        try {
            int w = 30, h = 20;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w * 3; x++) raw.write(x % 3 == 0 ? 255 : 0);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            String url = AppServer.shared().baseUrl() + "pics/" + name;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.getOutputStream().write(png.toByteArray());
            if (c.getResponseCode() != 200) throw new IOException("PUT " + c.getResponseCode());
            return url;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}

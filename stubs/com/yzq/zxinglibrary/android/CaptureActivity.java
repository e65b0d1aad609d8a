// Replaces the zxing camera scanner for this build (no camera here): "scans" the text of system
// property "zxing.result" and returns it to the caller as the extra "codedContent"; when that is
// unset nothing is recognised and the screen waits to be closed (no result).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setText("将二维码放入框内，即可自动扫描");
        status.setPadding(24, 24, 24, 24);
        root.addView(status);
        Button close = new Button(this);
        close.setText("取消");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
        root.post(() -> {
            String text = System.getProperty("zxing.result");
            if (text == null || text.isEmpty()) {
                status.setText("未识别到二维码");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
            finish();
        });
    }
}

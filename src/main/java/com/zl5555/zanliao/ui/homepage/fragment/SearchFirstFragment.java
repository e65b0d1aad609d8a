/*
 * Search landing fragment with three entry points. Pressing the keyboard's search key in the input
 * opens the nearby-data search by name. The map icon opens the map search screen, and the QR icon
 * opens a camera scanner. The scan path checks for camera permission on Android 6.0 and above,
 * asks for it with request code 0x01 if needed and resumes in onRequestPermissionsResult. It then
 * starts the scanner for a result, and onActivityResult opens a person's page with the scanned
 * text as the user id.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.homepage.ui.GdMapSearchActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.homepage.ui.SearchNearDataActivity;
import com.zl5555.zanliao.util.T;

public class SearchFirstFragment extends BaseFragment {

    @Bind(R.id.iv_search_first_map)
    ImageView iv_search_first_map;
    @Bind(R.id.iv_search_first_qr)
    ImageView iv_search_first_qr;
    @Bind(R.id.et_search_first_input)
    EditText et_search_first_input;

    /**
     * 扫码请求码
     */
    public static final int REQUEST_CODE_SCAN = 0x02;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_search_first_fragment;
    }

    @Override
    protected void initView() {
        et_search_first_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // The extras tell the search screen to look up by name with the typed text; an
                    // empty input is passed on as an empty string.
                    startActivity(new Intent(getActivity(), SearchNearDataActivity.class)
                            .putExtra("where","name")
                            .putExtra("keys",et_search_first_input.getText().toString()));
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search screen is started.
                return false;
            }
        });
    }

    @Override
    protected void doFitsrData() {

    }

    @OnClick({R.id.iv_search_first_map, R.id.iv_search_first_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_first_map:
                startActivity(new Intent(getActivity(), GdMapSearchActivity.class));
                break;
            case R.id.iv_search_first_qr:
                // 申请CAMERA请求权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The answer arrives later in this fragment's onRequestPermissionsResult
                        // under request code 0x01, which calls goScan when access is granted.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0x01);
                    } else {
                        goScan();
                    }
                } else {
                    goScan();
                }
                break;
        }
    }


    /**
     * 执行扫码操作
     */
    private void goScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        /*扫码配置：提示音和震动*/
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0x01:
                // An empty grantResults array happens when the request is interrupted; it is
                // treated like a denial and shows the message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goScan();
                } else {
                    Toast.makeText(getActivity(), "你拒绝了权限申请，无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
            default:

                break;
        }
    }

    /**
     * 二维码解析回调函数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*处理扫描结果*/
        if (requestCode == REQUEST_CODE_SCAN) {
            // Only data decides the outcome here: a null intent reports a scan error, and any
            // non-null intent is treated as a scan result.
            if (data == null) {
                T.show("扫描出错，请您重新扫描！");
            } else {
                String content = data.getStringExtra("codedContent");
                // The decoded text is forwarded unchanged as userId; if the codedContent extra is
                // absent, null is passed.
                startActivity(new Intent(getActivity(), PeopleMainActivity.class).putExtra("userId", content));
            }
        }
    }

}

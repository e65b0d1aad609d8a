/*
 * Shows the user's own QR code and lets them scan someone else's. initView sets up the toolbar,
 * wires the menu button to a camera-permission check that leads to the scanner, and starts a POST
 * for task 73. onSuccess then loads the value from getBody().getEncode2() into the bound image
 * view. A scan comes back through onActivityResult, and its decoded text is passed as "userId" to
 * PeopleMainActivity. The request codes 0x0001 and REQUEST_CODE_SCAN tie each request to its
 * callback.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.mine.bean.MineQrcodeBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.HashMap;

public class MineQrCodeActivity extends BaseToolbarActivity implements HttpCallBack{
    @Bind(R.id.iv_mine_qr_image)
    ImageView iv_mine_qr_image;

    /**
     * Request code for the scanner activity; onActivityResult acts only on results that carry this
     * value.
     */
    public static final int REQUEST_CODE_SCAN = 0x0002;

    @Override
    protected void initView() {
        super.initView();
        setTitleName("我的二维码");
        setTopMenuIcon(R.drawable.icon_mine_qr);
        final Activity activity = this;
        mBtnMenu.setOnClickListener(v -> {
            // Runtime permission checks exist only from API 23; below that the camera permission
            // is granted at install, so the scanner opens directly. When permission is missing,
            // the answer arrives in onRequestPermissionsResult under code 0x0001.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0x0001);
                } else {
                    goScan();
                }

            } else {
                goScan();
            }
        });
        getQrCodeData();
    }

    private void getQrCodeData() {
        HashMap<String, String> params=new HashMap<>();
        // The token is read with an empty-string default, so the request is still sent, with an
        // empty token, when none is stored.
        params.put("token", SP.get(MineQrCodeActivity.this, SpContent.userToken,"")+"");
        // Task id 73 is echoed back to onSuccess, which uses it to pick the parser; the cache mode
        // falls back to cached data when the request fails.
        HttpUtils.doPost(MineQrCodeActivity.this, 73, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int taskId, String data) {
        switch (taskId) {
            case 73:
                MineQrcodeBean mineQrcodeBean= GsonUtil.toObj(data,MineQrcodeBean.class);
                // Only errorCode "0" counts as success; any other code shows the server's msg
                // instead of loading an image.
                if (mineQrcodeBean.getErrorCode().equals("0")) {

                    Glide.with(this).load(mineQrcodeBean.getBody().getEncode2()).into(iv_mine_qr_image);
                }else {
                    T.show(mineQrcodeBean.getMsg());
                }
                break;
       }

    }

    private void goScan() {
        Intent intent = new Intent(MineQrCodeActivity.this, CaptureActivity.class);
        // The config goes to the scanner under the "zxingConfig" key and turns on beep and
        // vibration for a scan.
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0x0001:
                // An empty grantResults array means the request was interrupted, so it is handled
                // the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goScan();
                } else {
                    T.show("你拒绝了权限申请，无法打开相机扫码哟！");
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN) {
            // A null Intent arrives when the scanner closes without delivering data; a message is
            // shown and nothing opens.
            if (data == null) {
                T.show("扫描出错，请您重新扫描！");
                return;
            } else {
                // The decoded text under "codedContent" is forwarded unchanged as the "userId"
                // extra.
                String scanResult = data.getStringExtra("codedContent");
                startActivity(new Intent(MineQrCodeActivity.this, PeopleMainActivity.class).putExtra("userId",scanResult));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_qr_code;
    }
}

package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.activity.PreviewAgreementActivity;

public class AboutUsActivity extends BaseToolbarActivity {

    @Bind(R.id.tv_about_us_app_versionName)
    TextView tv_versionName;

    @Bind(R.id.tv_about_us_copyright)
    TextView tv_copyright;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("关于我们");

        // Stays empty if the package lookup fails, so the label then shows only the "版本" prefix;
        // with a version name of "x.y" it reads "版本x.y".
        String version = "";
        try {
            PackageInfo packageInfo = this.getApplicationContext().getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        tv_versionName.setText(String.format("版本%s", version));
        tv_copyright.setText("Copyright \u00A9 2019-2020\n示例公司sample.example版权所有");

    }

    /**
     * Both buttons share this handler: the user-agreement button sends "_type" = "userAgreement"
     * and the privacy button sends "privacyPolicy". Any other id does nothing.
     */
    @OnClick({R.id.btn_about_us_check_user_agreement, R.id.btn_about_us_check_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_about_us_check_user_agreement:
                startActivity(new Intent(this, PreviewAgreementActivity.class)
                        .putExtra("_type", "userAgreement"));
                break;
            case R.id.btn_about_us_check_privacy_policy:
                startActivity(new Intent(this, PreviewAgreementActivity.class)
                        .putExtra("_type", "privacyPolicy"));
                break;
            default:
                break;
        }
    }

}

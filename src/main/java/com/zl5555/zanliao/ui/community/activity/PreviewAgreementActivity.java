/*
 * Shows a user agreement or a privacy policy by reading a UTF-8 text file from the app assets into
 * a text view, with the "_type" extra choosing which one.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 协议、隐私权政策之类说明
 */
public class PreviewAgreementActivity extends BaseToolbarActivity{
    public static final String USER_AGREEMENT_TYPE="userAgreement";
    public static final String PRIVACY_POLICY_TYPE="privacyPolicy";

    @Bind(R.id.tv_preview_agreement_content)
    TextView tv_content;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_agreement;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing or unrecognised type falls back to the user agreement file but sets no title.
        String fileName="DocUserAgreement.txt";

        String targetType=getIntent().getStringExtra("_type");
        if (USER_AGREEMENT_TYPE.equalsIgnoreCase(targetType)){
            fileName="DocUserAgreement.txt";
            setTitleName("用户协议");
        }else if(PRIVACY_POLICY_TYPE.equalsIgnoreCase(targetType)){
            fileName="DocPrivacyPolicy.txt";
            setTitleName("隐私权政策");
        }

        InputStream in;
        BufferedReader reader = null;
        try {
            in =getAssets().open(fileName);
            InputStreamReader inputReader = new InputStreamReader(in,"UTF-8");
            reader = new BufferedReader(inputReader);
            String line = "";
            StringBuffer result = new StringBuffer();
            // readLine strips line endings, so a newline is appended after every line, including
            // the last one.
            while((line = reader.readLine()) != null){
                result.append(line);
                result.append("\n");
            }
            tv_content.setText(result.toString());
        } catch (IOException e) {
            // If the asset cannot be opened or read, the error is only logged and setText is never
            // called.
            e.printStackTrace();
        }finally {
            // Closing the BufferedReader also closes the asset stream it wraps.
            if (reader!=null){
                try{
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }


    }
}

package com.zl5555.zanliao.ui.community.network;

import android.text.TextUtils;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.zl5555.zanliao.app.App;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields of one APIService request. The session token travels as the field "token".
 */
public class RequestParams {

    /**
     * A LinkedHashMap sends the fields in the order they were added, and a repeated key overwrites
     * the earlier value.
     */
    private final Map<String, String> mParams = new LinkedHashMap<>();

    /** A null value is left out, as an absent field. */
    public RequestParams addParam(String key, Object value) {
        if (value != null) {
            // Numbers and booleans become text, e.g. 3 becomes "3" and true becomes "true".
            mParams.put(key, String.valueOf(value));
        }
        return this;
    }

    /** Adds the given token, or the saved one when it is empty. */
    public RequestParams addToken(String token) {
        // Without an App instance a null token stays null, and addParam then leaves the field out.
        if (TextUtils.isEmpty(token) && App.getInstance() != null) {
            token = (String) SP.get(App.getInstance(), SpContent.userToken, "");
        }
        return addParam("token", token);
    }

    /** The fields for an @FieldMap parameter. */
    public Map<String, String> body() {
        // This is the live map and not a copy, so later addParam calls change what it holds.
        return mParams;
    }
}

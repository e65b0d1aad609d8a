package com.zl5555.zanliao.ui.fragment.bean;

/**
 * Reply to the location update (api/home/setUserMassage): status only.
 */
public class ChangeLocationBean {
    /**
     * Filled by Gson; reply fields not named here are dropped.
     */
    private String errorCode;
    private String msg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}

package com.zl5555.zanliao.ui.login.bean;

/**
 * Reply to the SMS code request: status only (the code itself goes by SMS).
 */
public class LoginCodeBean {
    /**
     * A string, so it is compared as text rather than as a number.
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

package com.zl5555.zanliao.ui.lisoSquare.bean;

/**
 * Status-only reply (publish, comment, like, follow...).
 */
public class ReleaseSuccessBean {
    /**
     * Shared by several actions; where checked, errorCode "0" marks success.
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

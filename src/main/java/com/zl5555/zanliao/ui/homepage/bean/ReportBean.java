package com.zl5555.zanliao.ui.homepage.bean;

/**
 * Reply of action 86 (report a user).
 */
public class ReportBean {
    /**
     * Status only; nothing else in the reply is read.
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

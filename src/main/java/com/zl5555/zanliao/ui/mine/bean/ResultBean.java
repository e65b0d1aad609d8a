package com.zl5555.zanliao.ui.mine.bean;

/**
 * Status that every server reply carries: errorCode "0" means success, msg is the server's text.
 */
public class ResultBean {

    /**
     * Testing "0".equals(errorCode) also works when errorCode is null.
     */
    private String errorCode;
    private String msg;

    public String getErrorCode() { return errorCode; }

    public String getMsg() { return msg; }
}

package com.zl5555.zanliao.ui.homepage.bean;

/**
 * Reply of action 16 (apply to join a group).
 */
public class ShenqingAddGroupBean {
    /**
     * Only the status fields are read from this reply.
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

/*
 * Maps a status-only reply: errorCode and msg, with no body carrying results.
 */
package com.zl5555.zanliao.ui.homepage.bean;

/**
 * Reply of action 85 (advanced search).
 */
public class SearchResultGaojiBean {
    private String errorCode;
    private String msg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}

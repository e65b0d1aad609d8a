package com.zl5555.zanliao.ui.community.model;

/**
 * The same envelope as HttpResult, with the body kept as raw JSON text for a second parse
 * (fastjson turns an object body into its JSON string).
 */
public class HttpResultTimp<T> {

    private String errorCode;
    private String msg;
    /**
     * Kept as text so the caller can parse it into the type it needs afterwards.
     */
    private String body;

    /**
     * Same rule as HttpResult: only errorCode "0" succeeds, and null means failure.
     */
    public boolean isOk() {
        return "0".equals(errorCode);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

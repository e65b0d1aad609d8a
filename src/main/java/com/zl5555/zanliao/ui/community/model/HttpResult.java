package com.zl5555.zanliao.ui.community.model;

/**
 * Reply envelope of the community API: errorCode "0" means success, msg explains a failure, body
 * holds the payload.
 */
public class HttpResult<T> {

    private String errorCode;
    private String msg;
    /**
     * Null when the reply has no body field, even on success.
     */
    private T body;

    /**
     * Only the exact text "0" counts as success; a null or missing errorCode is a failure.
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

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}

package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of account/status (101): "1" bound, "0" not bound, for phone, Weibo and WeChat.
 */
public class ManagerCodeBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Compare these as the strings "1" and "0". A key absent from the reply leaves its field
         * null.
         */
        private String phoneStatus;
        private String wbStatus;
        private String wxStatus;

        public String getPhoneStatus() { return phoneStatus; }

        public String getWbStatus() { return wbStatus; }

        public String getWxStatus() { return wxStatus; }
    }
}

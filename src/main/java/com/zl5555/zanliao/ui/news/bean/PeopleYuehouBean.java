package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of qrcode/selectSetting (88): shield "2" when I turned off this friend's message alerts,
 * "1" otherwise.
 */
public class PeopleYuehouBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Kept as the server's string, so compare it with "2" rather than reading it as a number.
         */
        private String shield;

        public String getShield() { return shield; }
    }
}

package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of group/selectUserIsAdmin (49): status 1 when I muted the group's messages.
 */
public class CanSendMessageBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * An Integer, so it is null when absent, and unboxing it straight into an int throws.
         */
        private Integer status;

        public Integer getStatus() { return status; }
    }
}

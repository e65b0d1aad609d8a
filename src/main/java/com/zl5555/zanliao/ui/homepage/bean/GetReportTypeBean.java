/*
 * Holds the reply listing the report reasons beside the error code and message. Each reason, under
 * body.complains, has an id and its display text.
 */
package com.zl5555.zanliao.ui.homepage.bean;

import java.util.List;

/**
 * Reply of action 87: the report reasons.
 */
public class GetReportTypeBean {
    private String errorCode;
    private String msg;
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ComplainsBean> complains;

        /**
         * Null, not an empty list, when the reply has no complains key.
         */
        public List<ComplainsBean> getComplains() {
            return complains;
        }

        public static class ComplainsBean {
            private String id;
            private String reason;

            public String getId() {
                return id;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}

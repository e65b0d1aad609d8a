/*
 * Holds one page of my comment records. Body wraps a list, and each entry pairs my comment (id,
 * author avatar and name, date, text) with the post it sits under, through dynamicId and the
 * target fields.
 */
package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * One page of dynamic/getCommentRecord (69): my comments, each with the post it was written on
 * (target*, tcontent).
 */
public class MineCommentListBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            /**
             * commentId and dynamicId are separate keys: one for the comment itself, one for the
             * post it belongs to.
             */
            private String commentId;
            private String dynamicId;
            private String headPic;
            private String nickName;
            /**
             * Kept as the String the server sends; nothing here parses it as a date.
             */
            private String createDate;
            private String content;
            private String targetHeadPic;
            private String targetName;
            private String tcontent;

            public String getCommentId() { return commentId; }

            public String getDynamicId() { return dynamicId; }

            public String getHeadPic() { return headPic; }

            public String getNickName() { return nickName; }

            public String getCreateDate() { return createDate; }

            public String getContent() { return content; }

            public String getTargetHeadPic() { return targetHeadPic; }

            public String getTargetName() { return targetName; }

            public String getTcontent() { return tcontent; }
        }
    }
}

/*
 * Maps the reply listing one post's comments: status fields and a body with a list of entries,
 * each giving the commenter's nickName and headPic, the text and createDate as strings. It has the
 * same shape as SquareVideoCommentList but is a separate type, so a list of one cannot be handed
 * to code typed for the other.
 */
package com.zl5555.zanliao.ui.lisoSquare.bean;

import java.util.List;

/**
 * Reply of action 21: a post's comments.
 */
public class SquareDetailBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickName;
            private String headPic;
            private String content;
            private String createDate;

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}

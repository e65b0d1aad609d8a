/*
 * Maps the reply for a single post: status fields and a body holding one dynamic with the author's
 * details, the text, media, place, time and counters. Every value is a string, counts and flags
 * included, so showing a value needs no parsing while doing arithmetic or comparisons on it does.
 */
package com.zl5555.zanliao.ui.lisoSquare.bean;

/**
 * Reply of action 25: one post.
 */
public class SquareDetailTopBean {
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
        private DynamicBean dynamic;

        public DynamicBean getDynamic() {
            return dynamic;
        }

        /**
         * type 2 is a video post; photos is a comma-separated list of URLs; ifThumb 1 when liked by the caller.
         */
        public static class DynamicBean {
            private String userId;
            private String nickName;
            private String headPic;
            private String sex;
            private String age;
            private String content;
            /**
             * One string, so callers split it on commas to get separate picture addresses.
             */
            private String photos;
            /**
             * Read together with type: for a video post this holds the clip's address.
             */
            private String videoUrl;
            private String type;
            private String location;
            private String createDate;
            /**
             * Counts arrive as text, e.g. "12"; arithmetic needs Integer.parseInt, which throws on
             * null or non-digit text.
             */
            private String thumbCount;
            private String commentCount;
            /**
             * Compared as text, so "1" means liked and any other value, null included, does not.
             */
            private String ifThumb;

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getContent() {
                return content;
            }

            public String getPhotos() {
                return photos;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getType() {
                return type;
            }

            public String getLocation() {
                return location;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getThumbCount() {
                return thumbCount;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public String getIfThumb() {
                return ifThumb;
            }
        }
    }
}

/*
 * Holds the reply for a page of posts: error code, message and body.list. Each post carries its
 * author's details, its text, date, read count, place, like and comment counts, like state, type,
 * photos and video URL.
 */
package com.zl5555.zanliao.ui.fragment.bean;

import java.util.List;

/**
 * A page of square posts (square, attention, community dynamics).
 */
public class HomeSquareListBean {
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

        /**
         * Null, not an empty list, when the reply has no list key.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String userId;
            private String headPic;
            private String nickName;
            private String age;
            /** "1" man, "2" woman. */
            private String sex;
            private String content;
            /**
             * createDate is kept as the raw text of the reply; no date parsing happens here.
             */
            private String createDate;
            /**
             * readCount is a String while thumbCount and commentCount are ints, so only those two
             * default to 0 when their keys are missing.
             */
            private String readCount;
            private String location;
            private int thumbCount;
            private int commentCount;
            /** "1" when the signed-in user has liked the post. */
            private String ifThumb;
            /** "2" for a video post. */
            private String type;
            /** Comma-separated image URLs (for a video, its cover). */
            private String photos;
            /**
             * By the type rule above, only a video post needs videoUrl; it stays null whenever its
             * key is absent.
             */
            private String videoUrl;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getReadCount() {
                return readCount;
            }

            public String getLocation() {
                return location;
            }

            public int getThumbCount() {
                return thumbCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getIfThumb() {
                return ifThumb;
            }

            public String getType() {
                return type;
            }

            public String getPhotos() {
                return photos;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}

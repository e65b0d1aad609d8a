/*
 * Holds one page of liked posts. Body wraps a list whose entries carry the author (avatar, name,
 * age, sex), the post text, date and place, the media matching its type, and the like and comment
 * totals.
 */
package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * One page of users/hasThumb (37): posts I liked. type "1" photo post, "2" video; photos is a
 * comma-separated URL list; ifThumb "1" when I like it.
 */
public class MineZanActiveBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            /**
             * Picks which media field matters: photos when it is "1", videoUrl when it is "2".
             */
            private String type;
            private String ifThumb;
            private String headPic;
            private String nickName;
            /**
             * age and sex are kept as the Strings sent, not as numbers.
             */
            private String age;
            private String sex;
            private String content;
            private String createDate;
            private String location;
            /**
             * One String rather than a list: splitting on commas gives each URL, e.g.
             * "a.jpg,b.jpg" yields two entries.
             */
            private String photos;
            private String videoUrl;
            /**
             * thumbCount and commentCount are ints, so a missing value reads as 0 rather than
             * null, unlike the String fields.
             */
            private int thumbCount;
            private int commentCount;

            public String getId() { return id; }

            public String getType() { return type; }

            public String getIfThumb() { return ifThumb; }

            public String getHeadPic() { return headPic; }

            public String getNickName() { return nickName; }

            public String getAge() { return age; }

            public String getSex() { return sex; }

            public String getContent() { return content; }

            public String getCreateDate() { return createDate; }

            public String getLocation() { return location; }

            public String getPhotos() { return photos; }

            public String getVideoUrl() { return videoUrl; }

            public int getThumbCount() { return thumbCount; }

            public int getCommentCount() { return commentCount; }
        }
    }
}

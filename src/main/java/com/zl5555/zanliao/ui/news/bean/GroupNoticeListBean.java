package com.zl5555.zanliao.ui.news.bean;

import com.zl5555.zanliao.ui.mine.bean.ResultBean;

/**
 * Reply of group/getGroupAnnouncement (56): the group's notice, who wrote it, when, and how many
 * members read it; message is "" when there is none.
 */
public class GroupNoticeListBean extends ResultBean {

    /**
     * Gson fills this from the reply's "body" key. It stays null when the reply has none, so check
     * it before reading the announcement.
     */
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private AnnouncementBean announcement;

        public AnnouncementBean getAnnouncement() { return announcement; }

        public static class AnnouncementBean {
            private String message;
            private String headPic;
            private String nikeName;
            private String date;
            /**
             * The count of members who read the notice. If the reply omits the key, it stays 0.
             */
            private int number;

            public String getMessage() { return message; }

            public String getHeadPic() { return headPic; }

            public String getNikeName() { return nikeName; }

            public String getDate() { return date; }

            public int getNumber() { return number; }
        }
    }
}

/*
 * Carries two reply shapes in one class: a list of notices, or a single notice with a read count.
 * The fields of the shape that was not filled stay null, so callers check the one they need. Each
 * notice is a flat set of text fields, and callers parse its numbers and timestamps themselves.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the notice list (notitys) and of one notice (notify with its readcount).
 */
public class CommunityNoticeData {

    /**
     * Null when only the single-notice fields were set; the getter returns this list object
     * itself, not a copy.
     */
    private List<NoticeBean> notitys;
    private NoticeBean notify;
    /**
     * Top-level count as text, separate from NoticeBean.readCount, whose name differs only in
     * case; parse it first, so Integer.parseInt("12") gives 12.
     */
    private String readcount;

    public List<NoticeBean> getNotitys() {
        return notitys;
    }

    public void setNotitys(List<NoticeBean> notitys) {
        this.notitys = notitys;
    }

    public NoticeBean getNotify() {
        return notify;
    }

    public void setNotify(NoticeBean notify) {
        this.notify = notify;
    }

    public String getReadcount() {
        return readcount;
    }

    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }

    /**
     * One community notice; createDate is epoch milliseconds as text, files the comma-joined media URLs.
     */
    public static class NoticeBean {

        private String id;
        private String communityId;
        private String type;
        private String title;
        private String content;
        /**
         * Split on commas to get the URLs: "a.jpg,b.jpg" yields two entries, while calling split
         * on a null value throws NullPointerException.
         */
        private String files;
        private String nickName;
        private String headPic;
        /**
         * Parse with Long.parseLong before comparing, since text order puts "9" after "10".
         */
        private String createDate;
        private String readCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

    }
}

/*
 * Holds a page of community posts; each post keeps its author id, name and avatar beside its text,
 * media and creation time, all as strings.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the community posts: list.
 */
public class DynamicData {

    /**
     * Null until setList runs; getList returns this very list, so adding or removing through it
     * changes the bean.
     */
    private List<DynamicBean> list;

    public List<DynamicBean> getList() {
        return list;
    }

    public void setList(List<DynamicBean> list) {
        this.list = list;
    }

    /**
     * One community post; createDate is epoch milliseconds as text.
     */
    public static class DynamicBean {

        private String id;
        /**
         * Author id as text; compare with equals, not ==, since two equal ids may be different
         * String objects.
         */
        private String userId;
        private String nickName;
        private String headPic;
        private String content;
        private String files;
        /**
         * Parse with Long.parseLong before sorting, because as text "999" sorts after "1000".
         */
        private String createDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

    }
}

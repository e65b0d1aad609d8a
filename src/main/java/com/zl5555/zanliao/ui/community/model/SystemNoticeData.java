/*
 * Models platform messages. The body wraps a list of SystemNoticeBean, each with a time, a type
 * code and text, plus a goods picture and name for goods messages.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the platform messages: list.
 */
public class SystemNoticeData {

    /**
     * Null when the reply has no list.
     */
    private List<SystemNoticeBean> list;

    public List<SystemNoticeBean> getList() {
        return list;
    }

    public void setList(List<SystemNoticeBean> list) {
        this.list = list;
    }

    /**
     * One platform message; date is epoch milliseconds, goodsImg and goodsName are set for goods messages.
     */
    public static class SystemNoticeBean {

        /**
         * Primitive long, so an absent date reads as 0, the epoch start.
         */
        private long date;
        /**
         * Type code as text; this class gives its values no meaning.
         */
        private String type;
        private String content;
        /**
         * Null for messages that are not about goods, so check before loading it.
         */
        private String goodsImg;
        private String goodsName;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

    }
}

/*
 * Holds a status block and a list of user entries, each with an id, avatar URL, nickname and
 * online flag. Accessors store and return values as given, with no checks or copying.
 */
package com.zl5555.zanliao.ui.news.bean;

import java.util.List;

public class ShowOnlineBean {

    /**
     * State, Message and RespCode mirror the same three fields in InteractNewsListBean, and Data
     * stays null until set.
     */
    private boolean State;
    private String Message;
    private int RespCode;
    private List<DataBean> Data;

    public boolean isState() {
        return State;
    }

    public void setState(boolean State) {
        this.State = State;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getRespCode() {
        return RespCode;
    }

    public void setRespCode(int RespCode) {
        this.RespCode = RespCode;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String id;
        private String hearUrl;
        private String nikeName;
        /**
         * Its accessors are named isIsOnline and setIsOnline after the field, so callers must use
         * those names; unset, it reads false.
         */
        private boolean isOnline;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHearUrl() {
            return hearUrl;
        }

        public void setHearUrl(String hearUrl) {
            this.hearUrl = hearUrl;
        }

        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public boolean isIsOnline() {
            return isOnline;
        }

        public void setIsOnline(boolean isOnline) {
            this.isOnline = isOnline;
        }
    }
}

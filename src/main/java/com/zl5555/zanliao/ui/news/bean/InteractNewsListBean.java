/*
 * Holds one page of interaction notices together with paging and status fields. The DataBean
 * entries in Data are what InteractNewsAdapter renders. Accessors store and return values as
 * given, with no checks, so unset ints read 0, booleans read false and references read null.
 */
package com.zl5555.zanliao.ui.news.bean;

import java.util.List;

public class InteractNewsListBean {

    /**
     * These counts and the two Has flags describe where this page sits within the full result.
     * Nothing here keeps them consistent with each other or with the size of Data.
     */
    private int TotalCount;
    private int TotalPages;
    private int PageIndex;
    private int PageSize;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * Typed as Object, so any value is held with no shape that the shown code relies on.
     */
    private Object ExtensionParameters;
    private Object ExtensionData;
    private boolean State;
    private String Message;
    private int RespCode;
    private List<DataBean> Data;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public Object getExtensionParameters() {
        return ExtensionParameters;
    }

    public void setExtensionParameters(Object ExtensionParameters) {
        this.ExtensionParameters = ExtensionParameters;
    }

    public Object getExtensionData() {
        return ExtensionData;
    }

    public void setExtensionData(Object ExtensionData) {
        this.ExtensionData = ExtensionData;
    }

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

    /**
     * One notice. InteractNewsAdapter picks its label from Type: 1 liked, 2 commented, 3
     * collected, 4 replied, 5 followed. PraiseType refines Type 1 (1 post, 2 comment, 3 reply),
     * and SNType refines Types 2 and 3 (1 dynamic, 2 square). Neither subcode is read for the
     * other types.
     */
    public static class DataBean {

        private String userName;
        /**
         * Read through getHeadrUrl as the avatar URL that Glide loads.
         */
        private String HeadrUrl;
        private String userid;
        private int Type;
        private int PraiseType;
        private int SNType;
        /**
         * Shown as the row's content text.
         */
        private String Content;
        private String SoureId;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHeadrUrl() {
            return HeadrUrl;
        }

        public void setHeadrUrl(String HeadrUrl) {
            this.HeadrUrl = HeadrUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getPraiseType() {
            return PraiseType;
        }

        public void setPraiseType(int PraiseType) {
            this.PraiseType = PraiseType;
        }

        public int getSNType() {
            return SNType;
        }

        public void setSNType(int SNType) {
            this.SNType = SNType;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getSoureId() {
            return SoureId;
        }

        public void setSoureId(String SoureId) {
            this.SoureId = SoureId;
        }
    }
}

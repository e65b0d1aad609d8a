/*
 * Wraps one InviteInfoBean, which holds an inviteCode, a totalFee and a personCount as strings,
 * plus a list of InviteRecordBean entries, each pairing a nickName with an inviteTime stored as a
 * long.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

public class InviteInfoData {

    private InviteInfoBean inviteInfo;

    public InviteInfoBean getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(InviteInfoBean inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public static class InviteInfoBean {

        private String inviteCode;

        private String totalFee;//邀请获得钱数

        private String personCount;//邀请人数

        /**
         * The list reference is stored and returned as given, with no copy; it is null until set.
         */
        private List<InviteRecordBean> list;

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getPersonCount() {
            return personCount;
        }

        public void setPersonCount(String personCount) {
            this.personCount = personCount;
        }

        public List<InviteRecordBean> getList() {
            return list;
        }

        public void setList(List<InviteRecordBean> list) {
            this.list = list;
        }
    }

    /**
     * A sibling of InviteInfoBean rather than nested in it, so outside code refers to it as
     * InviteInfoData.InviteRecordBean.
     */
    public static class InviteRecordBean {

        private String nickName;

        /**
         * A raw long; this class applies no unit or time zone, so any formatting happens where it
         * is read.
         */
        private long inviteTime;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(long inviteTime) {
            this.inviteTime = inviteTime;
        }
    }

}

/*
 * Holds the parsed reply of an identity check. IdAuthData wraps a single application under title,
 * and IdAuthBean carries its fields as plain strings. Both are bare holders with getters and
 * setters, filled by a JSON parser and read by the screens; nothing is validated or derived here.
 */
package com.zl5555.zanliao.ui.community.model;

/**
 * Reply body of the community status query: title holds the user's identity application.
 */
public class IdAuthData {

    /**
     * Stays null when the reply has no title, so callers must check it before reading the bean.
     */
    private IdAuthBean title;

    public IdAuthBean getTitle() {
        return title;
    }

    public void setTitle(IdAuthBean title) {
        this.title = title;
    }

    /**
     * An identity application; status "0" refused, "1" approved, "2" pending; cardType "0" asks to be admin.
     */
    public static class IdAuthBean {

        /**
         * Id of this application record, separate from communityId, which names the community it
         * is for.
         */
        private String id;
        private String communityId;
        private String communityName;
        private String memberName;
        /**
         * Kept as text. With the Gson from RetrofitClient a numeric 0 in the reply still arrives
         * as "0", so compare with equals rather than parse it.
         */
        private String cardType;
        private String cardName;
        private String applyReason;
        private String realName;
        /**
         * Held exactly as received; this class does no format check or masking.
         */
        private String idCard;
        private String picture;
        private String phone;
        private String cancelFlag;
        /**
         * Same text rule as cardType: a reply value 2 reads as "2". An absent key leaves null,
         * which matches none of the codes.
         */
        private String status;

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

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(String cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}

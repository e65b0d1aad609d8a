/*
 * Holds the account list of one reply and, for each account, its id, shown number, kind code,
 * verification flag and a local selection flag; callers read type and ifCheck as text codes.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the bound withdrawal accounts: list.
 */
public class BankCardData {

    /**
     * Null until setList is called; getList hands back the same list object, so changes made
     * through it change this bean.
     */
    private List<BankCardBean> list;

    public List<BankCardBean> getList() {
        return list;
    }

    public void setList(List<BankCardBean> list) {
        this.list = list;
    }

    /**
     * One account: bankCard is the shown number or name, type "3" an Alipay account, ifCheck "1" when its owner is verified.
     */
    public static class BankCardBean {

        private String id;
        private String bankCard;
        private String type;
        private String ifCheck;
        /**
         * Defaults to false and is a plain boolean, unlike the text codes beside it; setChecked is
         * the only way it changes.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIfCheck() {
            return ifCheck;
        }

        public void setIfCheck(String ifCheck) {
            this.ifCheck = ifCheck;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    }
}

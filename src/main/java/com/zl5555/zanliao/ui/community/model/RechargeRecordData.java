/*
 * Models the money and gold history. The body holds a list of months, and each RechargeRecordBean
 * pairs a month title with its RechargeAmountBean entries, so a screen can render a header
 * followed by its rows.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the recharge and gold records: list, grouped by month.
 */
public class RechargeRecordData {

    /**
     * Null when the reply lacks it; an empty list means there are no records.
     */
    private List<RechargeRecordBean> list;

    public List<RechargeRecordBean> getList() {
        return list;
    }

    public void setList(List<RechargeRecordBean> list) {
        this.list = list;
    }

    /**
     * The records of one month (time is its title).
     */
    public static class RechargeRecordBean {

        /**
         * Month title as sent; it is not parsed into a date here.
         */
        private String time;
        /**
         * Entries for this month in reply order; this class does not sort them.
         */
        private List<RechargeAmountBean> recordList;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<RechargeAmountBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RechargeAmountBean> recordList) {
            this.recordList = recordList;
        }

    }

    /**
     * One record; rechargeConsume "1" is money in, anything else money out.
     */
    public static class RechargeAmountBean {

        /**
         * Direction code as text. A null, or any value other than "1", counts as money out under
         * the rule above.
         */
        private String rechargeConsume;
        /**
         * Amount as text. No sign is applied here; the direction comes from rechargeConsume.
         */
        private String chargeAmount;
        private String date;

        public String getRechargeConsume() {
            return rechargeConsume;
        }

        public void setRechargeConsume(String rechargeConsume) {
            this.rechargeConsume = rechargeConsume;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

    }
}

/*
 * Models the order replies. OrderDetailsData is one body whose fields are filled according to
 * which order call answered: a single orderDetail, one list per order state, a store list, and a
 * payment deadline. Every entry is an OrderDetailsBean. A field the reply omits keeps its Java
 * default, null for objects and lists and 0 for numbers. Readers therefore pick the field that
 * matches their call and check it for null.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the order calls: orderDetail, the order lists by state, list (store orders), delayDate (payment deadline, epoch ms).
 */
public class OrderDetailsData {

    /**
     * Null unless the reply carries a single order.
     */
    private OrderDetailsBean orderDetail;
    /**
     * Each getter hands back the parsed list itself, not a copy. Adding to it or clearing it
     * changes what every holder of this object sees.
     */
    private List<OrderDetailsBean> orderList;
    private List<OrderDetailsBean> unPayOrderList;
    private List<OrderDetailsBean> refundOrderList;
    private List<OrderDetailsBean> receiveOrderList;
    private List<OrderDetailsBean> sendOrderList;
    /**
     * Store orders; by the bean's rule, these are the entries that have orderSn set.
     */
    private List<OrderDetailsBean> list;
    /**
     * A primitive, so a reply without it reads as 0, the epoch start, rather than as missing. A
     * caller taking delayDate minus System.currentTimeMillis() gets a large negative number in
     * that case, so check for 0 first.
     */
    private long delayDate;

    public OrderDetailsBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailsBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public List<OrderDetailsBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderDetailsBean> orderList) {
        this.orderList = orderList;
    }

    public List<OrderDetailsBean> getUnPayOrderList() {
        return unPayOrderList;
    }

    public void setUnPayOrderList(List<OrderDetailsBean> unPayOrderList) {
        this.unPayOrderList = unPayOrderList;
    }

    public List<OrderDetailsBean> getRefundOrderList() {
        return refundOrderList;
    }

    public void setRefundOrderList(List<OrderDetailsBean> refundOrderList) {
        this.refundOrderList = refundOrderList;
    }

    public List<OrderDetailsBean> getReceiveOrderList() {
        return receiveOrderList;
    }

    public void setReceiveOrderList(List<OrderDetailsBean> receiveOrderList) {
        this.receiveOrderList = receiveOrderList;
    }

    public List<OrderDetailsBean> getSendOrderList() {
        return sendOrderList;
    }

    public void setSendOrderList(List<OrderDetailsBean> sendOrderList) {
        this.sendOrderList = sendOrderList;
    }

    public List<OrderDetailsBean> getList() {
        return list;
    }

    public void setList(List<OrderDetailsBean> list) {
        this.list = list;
    }

    public long getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(long delayDate) {
        this.delayDate = delayDate;
    }

    /**
     * One order; orderSn is set only for store orders, createDate is epoch milliseconds.
     */
    public static class OrderDetailsBean {

        /**
         * orderId, orderSn and orderNo are three separate keys as sent; none of them is derived
         * from another here.
         */
        private String orderId;
        private String orderSn;
        private String orderNo;
        /**
         * Status as text rather than an enum, so an unfamiliar value from the server still parses.
         */
        private String orderStatus;
        private String goodsName;
        private String goodsFormatPic;
        private String goodsDetailsName;
        private String goodsDetailsName2;
        /**
         * Unit price as a double. orderAmount is taken as sent and is not computed here from
         * salePrice times goodsNumber, so the two are not tied together.
         */
        private double salePrice;
        /**
         * Item count; 0 when the key is absent.
         */
        private int goodsNumber;
        private double orderAmount;
        private String receiveName;
        private String address;
        /**
         * Epoch milliseconds; formatting is left to the reader. An absent value gives 0.
         */
        private long createDate;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsFormatPic() {
            return goodsFormatPic;
        }

        public void setGoodsFormatPic(String goodsFormatPic) {
            this.goodsFormatPic = goodsFormatPic;
        }

        public String getGoodsDetailsName() {
            return goodsDetailsName;
        }

        public void setGoodsDetailsName(String goodsDetailsName) {
            this.goodsDetailsName = goodsDetailsName;
        }

        public String getGoodsDetailsName2() {
            return goodsDetailsName2;
        }

        public void setGoodsDetailsName2(String goodsDetailsName2) {
            this.goodsDetailsName2 = goodsDetailsName2;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

    }
}

/*
 * Carries one event as a key plus an optional payload. The static constants are key strings for
 * actions such as creating or dissolving a community, payment and login results, and user or order
 * updates. Keys are plain strings, so two keys match only when their text is equal; changing a
 * constant's value changes the key that any code using it sends or checks.
 */
package com.zl5555.zanliao.ui.community.model;

/**
 * 事件传递数据
 */
public class EventData {

    //修改身份认证
    public static final String ACTION_ALTER_ID_AUTH = "alterIdAuth";

    /**
     * 创建社区的广播动作
     */
    public static final String ACTION_CREATE_GROUP = "createGroup";

    /**
     * 解散社区的广播动作
     */
    public static final String ACTION_DISSOLVE_GROUP = "dissolveGroup";

    /**
     * 提现成功的广播动作
     */
    public static final String ACTION_EXTRACT_SUC = "ExtractSuc";

    /**
     * 支付宝支付成功的广播动作
     */
    public static final String ACTION_ALIPAY_SUC = "AliPaySuc";

    /**
     * 微信支付拒绝的广播动作
     */
    public static final String ACTION_WXPAY_DENIED = "wxPayDenied";

    /**
     * 微信支付取消的广播动作
     */
    public static final String ACTION_WXPAY_CANCEL = "wxPayCancel";

    /**
     * 微信支付成功的广播动作
     */
    public static final String ACTION_WXPAY_SUC = "wxPaySuc";

    /**
     * 微信登录拒绝的广播动作
     */
    public static final String ACTION_WECHAT_DENIED = "wechatDenied";

    /**
     * 微信登录取消的广播动作
     */
    public static final String ACTION_WECHAT_CANCEL = "wechatCancel";

    /**
     * 微信登录成功的广播动作
     */
    public static final String ACTION_WECHAT_LOGIN = "wechatLogin";

    /**
     * 用户登录成功的广播动作
     */
    public static final String ACTION_USER_LOGIN = "userLogin";


    /**
     * 用户退出登录成功的广播动作
     */
    public static final String ACTION_USER_LOGOUT = "userLogout";

    /**
     * 更新个人用户信息的广播动作
     */
    public static final String ACTION_UPDATE_USER_INFO = "updateUserInfo";

    /**
     * 更新订单列表的广播动作
     */
    public static final String ACTION_UPDATE_ORDER_LIST = "updateOrderList";

    //身份认证广播标志
    public static final String ACTION_CREATE_ID_AUTH = "createIdAuth";

    /**
     * Not checked against the constants; any string is accepted, and the no-arg constructor leaves
     * it null.
     */
    private String key;//事件key

    /**
     * Typed as Object, so a reader must know from the key which type to cast to; a wrong cast
     * fails at run time with ClassCastException.
     */
    private Object value;//传递对象

    public EventData() {
    }

    /**
     * For events that carry no payload; value stays null.
     */
    public EventData(String key) {
        this.key = key;
    }

    public EventData(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}

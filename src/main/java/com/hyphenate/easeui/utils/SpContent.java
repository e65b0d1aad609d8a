/*
 * Shared static settings: the names under which user details are cached, a debug flag, a page
 * size, the server and object-storage addresses, and WeChat-related names. ENDPOINT reads the same
 * system property as SERVER, so setting that one property moves both.
 */
package com.hyphenate.easeui.utils;

public class SpContent {
    /**
     * Parsing the literal "true" always gives true, so DEBUG is a fixed true constant.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    //缓存用户消息
    public static String isMIITDialog = "isMIITDialog";
    public static String isLogin = "isLogin";
    public static String IsFirst = "isFirst";
    public static String userToken = "userToken";
    public static String userLat = "userLat";
    public static String userLong = "userLong";
    public static String userAddress = "userAddress";
    public static String userId = "userId";
    public static String userCity = "userCity";
    public static String  userCityCode = "userCityCode";
    /**
     * The field is called userNick but its value is "nickName", so callers must reference this
     * field rather than build the name from the field's own name.
     */
    public static String userNick = "nickName";
    public static String userHxinid = "userHxinid";
    public static String userPic = "userPic";
    public static String userSign = "userSign";
    public static String userSex = "userSex";
    public static String userBirth = "userBirth";
    public static String userLike = "userLike";
    public static String userPush = "userPush";
    public static String userVisible = "userVisible";
    public static String userName = "userName";
    public static String userShowId = "userShowId";
    /**
     * The app server's base URL. The system property "zanliao.server" overrides it (runs and
     * tests point it at the server stand-in on this machine), and then stands for the OSS
     * endpoint too.
     */
    public static String SERVER = System.getProperty("zanliao.server", "http://203.0.113.10:8084/");
    /**
     * oss存储
     */
    public static String ENDPOINT = System.getProperty("zanliao.server", "http://oss-cn-shanghai.aliyuncs.com").replaceFirst("/$", "");
    public static String ENDPOINTS = ENDPOINT.replaceFirst("^https?://", "");
    public static String BUCKET = "example-bucket";

    /**
     * Held as text, not a number, so any arithmetic on it needs parsing first.
     */
    public static String pageSize = "10";

    public static String voiceNick = "voiceNick";
    public static String voiceHead = "voiceHead";
    /**
     * 微信相关
     */
    public static String wxChange = "wxChange";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String wxStatus = "wxStatus";
}

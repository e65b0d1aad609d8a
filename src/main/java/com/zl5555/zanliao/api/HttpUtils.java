/*
 * Wraps OkGo so that screens can call a backend by an integer action code. getUrl turns the code
 * into SpContent.SERVER plus a relative path. Each request method uses that address to build a
 * GET, a JSON POST, a form POST or a multipart upload, then runs it asynchronously. Results come
 * back through HttpCallBack or UploadCallBack: onBefore may ask for a loading dialog, onSuccess in
 * most methods parses the body for an errorCode before forwarding it, and onError maps HTTP status
 * codes to fixed messages passed to T.show. Several methods attach an Authorization bearer header
 * plus Longitude and Latitude headers, fetched through SP.get with SpContent keys on every call.
 */
package com.zl5555.zanliao.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * http请求封装的工具类
 */

public class HttpUtils {

    /**
     * get没有加密的请求
     *
     * @param context  上下文
     * @param action   标识接口的参数
     * @param maps     传入的map参数
     * @param isLoding 是否显示加载框
     * @param callBack 回调接口
     */
    public static void doGet(final Context context, final int action, Map<String, String> maps, CacheMode cacheMode, final boolean isLoding, final HttpCallBack callBack) {
        // The full URL, query string included, serves as the cache key, so each distinct parameter
        // set gets its own cache entry. The tag is the bare endpoint without the query, so every
        // GET to one action shares a tag that OkGo can use to cancel them together.
        String url = getGetUrl(action, maps);
        // The header values are fetched with SP.get while the request is being built, not when it
        // is sent. A token that changes after this line has no effect on this request.
        GetRequest getRequest = OkGo.get(url)
                .cacheKey(url)
                .tag(getUrl(action).toString()).
                        headers("Authorization", "bearer " + SP.get(context, SpContent.userToken, "").toString()).
                        headers("Longitude", SP.get(context, SpContent.userLong, "").toString()).
                        headers("Latitude",SP.get(context, SpContent.userLat, "").toString());
        // The caller's cacheMode is applied here. execute returns at once, and the callbacks below
        // run later, after the network or cache answers.
        getRequest.cacheMode(cacheMode)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        L.e("url:" + request.getUrl());
                        L.e("method:" + request.getMethod());
                        // The loading dialog is requested before the request goes out. No method
                        // in this class hides it again, so closing it is left to the HttpCallBack
                        // implementation.
                        if (isLoding) {
                            callBack.showLoadingDialog();//显示加载框
                        }
                    }

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        L.e("??????result:" + result);
                        try {
                            // The body must be a JSON object with an integer errorCode. If parsing
                            // fails or the key is missing, getInt throws, the catch only prints
                            // the stack trace, and callBack.onSuccess is never reached.
                            JSONObject errorJo=new JSONObject(result);
                            int errorCode=errorJo.getInt("errorCode");
                            // An errorCode of 6 stops the result here: the caller gets no
                            // onSuccess, and the session-expired message goes to T.show instead.
                            // Any other value, 0 included, forwards the raw body unchanged, so a
                            // body with errorCode 0 reaches callBack.onSuccess(action, result) as
                            // the same string.
                            if (errorCode==6){
                                T.show("登录会话过期,请重新登录");
                            }else {
                                callBack.onSuccess(action, result);//加载数据
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // With a null response nothing below runs. Otherwise only the seven listed
                        // status codes produce a message, and any other code, such as 502, falls
                        // through to the final L.e call alone.
                        if (null != response) {
                            switch (response.code()) {
                                case 503:
                                    L.e("服务器停机或正在维护");
                                    T.show("服务器停机或正在维护");
                                    break;
                                case 500:
                                    L.e("服务器错误");
                                    T.show("服务器错误");
                                    break;
                                case 408:
                                    L.e("请求超时");
                                    T.show("请求超时");
                                    break;
                                case 404:
                                    L.e("请求的接口不存在");
                                    T.show("请求的接口不存在");
                                    break;
                                case 403:
                                    L.e("请求被拒绝");
                                    T.show("请求被拒绝");
                                    break;
                                case 401:
                                    L.e("未授权");
                                    T.show("未授权");
                                    break;
                                case 400:
                                    L.e("请求的语法出错");
                                    T.show("请求的语法出错");
                                    break;
                            }
                            L.e(e.getMessage());
                        }
                    }
                });
    }

    /**
     * post请求，参数以json上传
     *
     * @param context  上下文
     * @param action   标识接口的参数
     * @param maps     传入的map参数
     * @param isLoding 是否显示加载框
     * @param callBack 回调接口
     */
    public static void doPost(final Context context, final int action, Map<String, String> maps, CacheMode cacheMode, final boolean isLoding, final HttpCallBack callBack) {
        // Unlike doGet, the map is never added to the URL. fastjson serialises it into a JSON
        // object body, so {phone=123} becomes {"phone":"123"}, and a null map becomes the text
        // null.
        String url = getUrl(action).toString();
        final String jsonParams = JSON.toJSONString(maps);
        // No Authorization or location headers are attached here. The cache key and the tag are
        // both the action number as text, so every post to one action shares one cache entry
        // whatever its body holds.
        PostRequest postRequest = OkGo.post(url)
                .cacheKey(String.valueOf(action))
                .tag(String.valueOf(action))
                .cacheMode(cacheMode)
                .upJson(jsonParams);

        postRequest.execute(new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                L.e("url:" + request.getUrl());
                L.e("method:" + request.getMethod());
                L.e("params:" + request.getParams().toString());
                if (isLoding) {
                    callBack.showLoadingDialog();//显示加载框
                }
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                L.e("result:" + result);
                // Of the request methods, only this one checks its callback for null before using
                // it in onSuccess.
                if (null == callBack) return;
                try {
                    JSONObject errorJo=new JSONObject(result);
                    int errorCode=errorJo.getInt("errorCode");
                    // This applies the same errorCode 6 rule as doGet, but the expiry message goes
                    // to callBack.showErrorMessage instead of T.show.
                    if (errorCode==6){
                        callBack.showErrorMessage("登录会话过期,请重新登录");
                    }else {
                        callBack.onSuccess(action, result);//加载数据
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Unlike doGet, a null response gets a network-state message here. A non-null
                // response is matched against the same seven codes.
                if (null == response) {
                    T.show("网络状态不佳，请稍后再试！");//网络断开
                } else {
                    switch (response.code()) {
                        case 503:
                            T.show("服务器停机或正在维护");
                            break;
                        case 500:
                            T.show("服务器错误");
                            break;
                        case 408:
                            T.show("请求超时");
                            break;
                        case 404:
                            T.show("请求的接口不存在");
                            break;
                        case 403:
                            T.show("请求被拒绝");
                            break;
                        case 401:
                            T.show("未授权");
                            break;
                        case 400:
                            T.show("请求的语法出错");
                            break;
                    }
                    L.e(e.getMessage());
                }
            }
        });
    }

    /**
     * post请求——————————传输token
     *  @param context    上下文
     * @param action     标识接口的参数
     * @param maps       传入的map参数
     * @param cacheMode  缓存模式
     * @param showLoding 是否显示加载框
     * @param callBack1   回调接口
     */

    public static void doPostToken(final Context context, final int action, Map<String, String> maps, CacheMode cacheMode, final boolean showLoding, final HttpCallBack callBack1) {
        // The map is sent as form parameters. The true argument tells OkGo to replace any existing
        // value under the same key rather than add a second one. The headers are built as in
        // doGet.
        PostRequest postRequest = OkGo.post(getUrl(action).toString())
                .cacheKey(String.valueOf(action))
                .tag(String.valueOf(action))
                .cacheMode(cacheMode)
                .params(maps, true).
                        headers("Authorization", "bearer "+SP.get(context, SpContent.userToken,"").toString()).
                        headers("Longitude",SP.get(context, SpContent.userLong,"").toString()).
                        headers("Latitude",SP.get(context, SpContent.userLat,"").toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                L.e("url:" + request.getUrl());
                L.e("method:" + request.getMethod());
                L.e("params:" + request.getParams().toString());
                if (showLoding) {
                    callBack1.showLoadingDialog();//显示加载框
                }
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                L.e("result:" + result);
                try {
                    // No errorCode check happens here, so every body goes straight to
                    // callBack1.onSuccess. The try only guards against exceptions thrown by that
                    // callback.
                    callBack1.onSuccess(action, result);//加载数据
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // With a null response this method shows nothing and returns. Only non-null
                // responses reach the status-code messages.
                if (null == response) {
                    return;
                } else {
                    switch (response.code()) {
                        case 503:
                            T.show("服务器停机或正在维护");
                            break;
                        case 500:
                            T.show("服务器错误");
                            break;
                        case 408:
                            T.show("请求超时");
                            break;
                        case 404:
                            T.show("请求的接口不存在");
                            break;
                        case 403:
                            T.show("请求被拒绝");
                            break;
                        case 401:
                            T.show("未授权");
                            break;
                        case 400:
                            T.show("请求的语法出错");
                            break;
                    }
                    L.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Sends files as a multipart form to the action's URL together with the text fields in maps,
     * and reports upload progress through UploadCallBack. Only the Authorization header is set,
     * and no cacheMode is applied, so OkGo's default mode is used.
     */
    public static void uploadHeadOrBack(final Context context, final int action, Map<String, String> maps,
                                        ArrayList<File> files, final UploadCallBack callBack) {

        // Every file in the list is added under the one field name file, so the server receives
        // repeated parts with that name in list order. The text fields from maps replace any
        // earlier value under the same key.
        PostRequest postRequest = OkGo.post(getUrl(action).toString())
                .cacheKey(String.valueOf(action))
                .isMultipart(true)
                .headers("Authorization", "bearer "+ SP.get(context, SpContent.userToken,"").toString())
                .tag(String.valueOf(action))
                .addFileParams("file",files)
                .params(maps, true);
        postRequest.execute(new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                // Unlike the other methods, this one makes no L.e calls and requests no loading
                // dialog; UploadCallBack declares no loading method.
                super.onBefore(request);
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                L.e("result:" + result);
                try {
                    callBack.onSuccess(action, result);//加载数据
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // OkGo calls this repeatedly as bytes are written, and the values pass through
                // unchanged. progress is a fraction of totalSize: for example, 512000 of 1024000
                // bytes gives 0.5.
                callBack.onProgress( currentSize,  totalSize,  progress,  networkSpeed);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Failures are reported in two places. The callback always gets a message first:
                // the network-state text for a null response, or the failure prefix plus the code,
                // such as 请求失败：500. For a non-null response, the switch below may then also pass a
                // message to T.show.
                callBack.showErrorMessage(null == response ? "网络状态不佳，请稍后再试！" : "请求失败：" + response.code());
                if (null == response) {
                    return;
                } else {
                    switch (response.code()) {
                        case 503:
                            T.show("服务器停机或正在维护");
                            break;
                        case 500:
                            T.show("服务器错误");
                            break;
                        case 408:
                            T.show("请求超时");
                            break;
                        case 404:
                            T.show("请求的接口不存在");
                            break;
                        case 403:
                            T.show("请求被拒绝");
                            break;
                        case 401:
                            T.show("未授权");
                            break;
                        case 400:
                            T.show("请求的语法出错");
                            break;
                    }
                    L.e(e.getMessage());
                }
            }
        });

    }


    /**
     * post请求，参数以json上传并传输token
     *  @param context    上下文
     * @param action     标识接口的参数
     * @param maps       传入的map参数
     * @param cacheMode  缓存模式
     * @param showLoding 是否显示加载框
     * @param callBack1   回调接口
     */
    public static void doPost1(final Context context, final int action, Map<String, Object> maps, CacheMode cacheMode,
                               final boolean showLoding, final HttpCallBack callBack1) {
        // Uses the same JSON-body approach as doPost, but maps holds Object values, so numbers and
        // nested maps serialise with their own JSON types: an Integer 3 becomes 3 rather than "3".
        // The token and location headers are added as in doPostToken.
        String url = getUrl(action).toString();
        String data = JSON.toJSONString(maps);
        PostRequest postRequest = OkGo.post(url)
                .cacheKey(String.valueOf(action))
                .tag(String.valueOf(action))
                .cacheMode(cacheMode)
                .upJson(data).
                headers("Authorization", "bearer "+ SP.get(context, SpContent.userToken,"").toString()).
                headers("Longitude",SP.get(context, SpContent.userLong,"").toString()).
                headers("Latitude",SP.get(context, SpContent.userLat,"").toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                L.e("url:" + request.getUrl());
                L.e("method:" + request.getMethod());
                L.e("params:" + request.getParams().toString());
                if (showLoding) {
                    callBack1.showLoadingDialog();//显示加载框
                }
            }

            @Override
            public void onSuccess(String result, Call call, Response response) {
                L.e("result:" + result);
                try {
                    JSONObject errorJo=new JSONObject(result);
                    int errorCode=errorJo.getInt("errorCode");
                    // Here the expiry check is errorCode 401 rather than 6. A body carrying 6 is
                    // forwarded to callBack1.onSuccess like any other.
                    if (errorCode==401){
                        T.show("登录会话过期,请重新登录");
                    }else {
                        callBack1.onSuccess(action, result);//加载数据
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (null == response) {
                    T.show("网络状态不佳，请稍后再试！");//网络断开
                } else {
                    switch (response.code()) {
                        case 503:
                            T.show("服务器停机或正在维护");
                            break;
                        case 500:
                            T.show("服务器错误");
                            break;
                        case 408:
                            T.show("请求超时");
                            break;
                        case 404:
                            T.show("请求的接口不存在");
                            break;
                        case 403:
                            T.show("请求被拒绝");
                            break;
                        case 401:
                            T.show("未授权");
                            break;
                        case 400:
                            T.show("请求的语法出错");
                            break;
                    }
                    L.e(e.getMessage());
                }
            }
        });
    }

    /**
     * @param action 标识接口的参数
     * @param maps   拼接到地址后的参数
     * @return 返回访问url
     */
    public static String getGetUrl(int action, Map<String, String> maps) {
        // getUrl returns a new builder on each call, so appending the query here never changes the
        // address another caller gets.
        StringBuilder url = getUrl(action);
        // A null or empty map yields the bare endpoint with no question mark.
        if (null == maps || maps.isEmpty()) {
            return url.toString();
        } else {
            url.append("?");
            // Pairs follow the map's own key iteration order, and values are appended as given,
            // with an & after every pair including the last. For example, action 19 with page=1
            // then size=10 gives SpContent.SERVER + api/dynamic/list?page=1&size=10&.
            for (String k : maps.keySet()) {
                url.append(k)
                        .append("=")
                        .append(maps.get(k))
                        .append("&");
            }
        }
        return url.toString();
    }

    /**
     * action 根据action获取地址
     *
     * @return 接口地址
     */
    public static StringBuilder getUrl(int action) {
        // Every address starts with SpContent.SERVER, and the paths below are appended directly
        // after it without a separator.
        StringBuilder url = new StringBuilder(SpContent.SERVER);
        String url1 = "";
        // 29300 is matched before the switch. An action with no case leaves url1 empty, so the
        // result is SpContent.SERVER alone and the request goes to that base address.
        if (action == 29300) {
            url1 = "api/square/attentionList";
        }else{
            // Each case assigns one relative path. Two codes can share a path: 41 and 55 both give
            // api/users/getuserfriend.
            switch (action) {
                case 9528:
                    url1 = "api/users/follow";
                    break;
                case 9527:
                    url1 = "api/c/square/list";
                    break;
                case 82:
                    url1 = "api/group/fuzzyQuery";
                    break;
                case 1:
                    url1 = "api/user/login";
                    break;
                case 2:
                    url1 = "api/user/getVerificationCode";
                    break;
                case 3:
                    url1 = "api/users/getHobby";
                    break;
                case 4:
                    url1 = "api/users/changeUser";
                    break;
                case 5:
                    url1 = "api/home/getUserByPage";
                    break;
                case 6:
                    url1 = "api/user/logout";
                    break;
                case 7:
                    url1 = "api/group/getGroupList";
                    break;
                case 8:
                    url1 = "api/group/getGroup";
                    break;
                case 9:
                    url1 = "api/group/getgroupinfo";
                    break;
                case 16:
                    url1 = "api/group/addgroupuser";
                    break;
                case 17:
                    url1 = "api/users/viewOthers";
                    break;
                case 18:
                    url1 = "api/users/getUserDetail";
                    break;
                case 19:
                    url1 = "api/dynamic/list";
                    break;
                case 20:
                    url1 = "api/square/list";
                    break;
                case 21:
                    url1 = "api/square/dynamicDetail";
                    break;
                case 22:
                    url1 = "api/dynamic/send";
                    break;
                case 23:
                    url1 = "api/group/groupstype";
                    break;
                case 24:
                    url1 = "api/group/creatchatgroups";
                    break;
                case 32:
                    url1 = "api/user/black/list";
                    break;
                case 33:
                    url1 = "api/shortVideo/getComments";
                    break;
                case 34:
                    url1 = "api/imuser/getFriends";
                    break;
                case 35:
                    url1 = "api/dynamic/comment";
                    break;
                case 36:
                    url1 = "api/dynamic/thumb";
                    break;
                case 37:
                    url1 = "api/users/hasThumb";
                    break;
                case 38:
                    url1 = "api/qrcode/followaddfriend";
                    break;
                case 39:
                    url1 = "api/qrcode/removeFriend";
                    break;
                case 40:
                    url1 = "api/follow/list";
                    break;
                case 41:
                    url1 = "api/users/getuserfriend";
                    break;
                case 25:
                    url1 = "api/dynamic/detail";
                    break;
                case 48:
                    url1 = "api/qrcode/addblackuser";
                    break;
                case 49:
                    url1 = "api/group/selectUserIsAdmin";
                    break;
                case 50:
                    url1 = "api/home/getUserLocation";
                    break;
                case 51:
                    url1 = "api/group/dissolveGroup";
                    break;
                case 52:
                    url1 = "api/group/exitGroup";
                    break;
                case 53:
                    url1 = "api/group//addOrDelAdminUser";
                    break;
                case 54:
                    url1 = "api/group/updateGroups";
                    break;
                case 55:
                    url1 = "api/users/getuserfriend";
                    break;
                case 56:
                    url1 = "api/group/getGroupAnnouncement";
                    break;
                case 57:
                    url1 = "api/group/addGroupAnnouncement";
                    break;
                case 64:
                    url1 = "api/alipay/orderAliPay";
                    break;
                case 65:
                    url1 = "api/users/my";
                    break;
                case 66:
                    url1 = "api/follow/fans";
                    break;
                case 67:
                    url1 = "api/group/groupOfNotice";
                    break;
                case 68:
                    url1 = "api/group/consentGroups";
                    break;
                case 69:
                    url1 = "api/dynamic/getCommentRecord";
                    break;
                case 70:
                    url1 = "api/users/jobList";
                    break;
                case 71:
                    url1 = "api/group/delAnnouncement";
                    break;
                case 72:
                    url1 = "api/user/black/out";
                    break;
                case 73:
                    url1 = "api/qrcode/generateQRcode";
                    break;
                case 80:
                    url1 = "api/group/getGroupTagsList";
                    break;
                case 81:
                    url1 = "api/group/inviteUsers";
                    break;
                case 83:
                    url1 = "api/group/typeQuery";
                    break;
                case 84:
                    url1 = "api/user/selectUserByNameOrUid";
                    break;
                case 85:
                    url1 = "api/home/getAdvancedUserByPage";
                    break;
                case 86:
                    url1 = "api/complain/addComplainRecord";
                    break;
                case 87:
                    url1 = "api/complain/getComplainList";
                    break;
                case 88:
                    url1 = "api/qrcode/selectSetting";
                    break;
                case 89:
                    url1 = "api/qrcode/updateSetting";
                    break;
                case 96:
                    url1 = "api/chatgroups/removesingleChatGroupUser";
                    break;
                case 97:
                    url1 = "api/group/makeOverGroup";
                    break;
                case 98:
                    url1 = "api/sina/wbLogin";
                    break;
                case 99:
                    url1 = "api/wx/wxLogin";
                    break;
                case 100:
                    url1 = "api/other/insertSuggestion";
                    break;
                case 101:
                    url1 = "api/account/status";
                    break;
                case 102:
                    url1 = "api/account/phone";
                    break;
                case 103:
                    url1 = "api/account/wb";
                    break;
                case 104:
                    url1 = "api/account/wx";
                    break;
                case 112:
                    url1 = "api/users/invisibility";
                    break;
                case 113:
                    url1 = "api/dynamic/show";
                    break;
                case 114:
                    url1 = "api/dynamic/delComment";
                    break;
                case 105:
                    url1 = "api/home/setUserMassage";
                    break;
                default:
                    break;
            }
        }
        url.append(url1);
        return url;
    }


    /**
     * Callback for uploadHeadOrBack. Its onSuccess receives the raw body with no errorCode check,
     * and showErrorMessage receives every failure reported by that method's onError.
     */
    public interface UploadCallBack {
        void onSuccess(int action, String json);//成功回调

        void showErrorMessage(String message);//失败回调

        /**
         * Called from OkGo's upProgress with its four values passed through unchanged, possibly
         * many times before onSuccess or showErrorMessage.
         */
        void onProgress(long currentSize, long totalSize, float progress, long networkSpeed);
    }

}

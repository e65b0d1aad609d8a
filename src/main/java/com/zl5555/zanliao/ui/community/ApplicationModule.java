/*
 * Keeps one process-wide holder for the signed-in user's data and a shared Retrofit API service.
 * The constructor loads user data from UserPreference. When that gives null, it rebuilds the data
 * from separate SP entries and writes it back through storeUserLoginData. logoutUserTask clears
 * both the store and the cached field, and the next getUserLoginData call then reads the store
 * again.
 */
package com.zl5555.zanliao.ui.community;

import android.content.Context;

import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.zl5555.zanliao.app.App;
import com.zl5555.zanliao.ui.community.api.APIService;
import com.zl5555.zanliao.ui.community.network.RetrofitClient;
import com.zl5555.zanliao.ui.community.preference.UserPreference;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;

public class ApplicationModule {

    private Context appContext;

    private UserLoginData mUserLoginData;
    private APIService mApiService;

    private ApplicationModule() {
        appContext = App.getInstance();
        mUserLoginData = UserPreference.readUserData(appContext);
        // Fallback path: each field is read from its own SP key with an empty-string default, so a
        // missing key yields "" rather than null.
        if (mUserLoginData == null) {
            mUserLoginData = new UserLoginData();

            // 初始化登录数据
            mUserLoginData.setToken((String) SP.get(appContext, SpContent.userToken, ""));
            mUserLoginData.setUserId((String) SP.get(appContext, SpContent.userId, ""));
            UserLoginData.UserBean user = new UserLoginData.UserBean();
            user.setUid((String) SP.get(appContext, SpContent.userShowId, ""));
            user.setUserName((String) SP.get(appContext, SpContent.userName, ""));
            user.setNickName((String) SP.get(appContext, SpContent.userNick, ""));
            user.setHeadPic((String) SP.get(appContext, SpContent.userPic, ""));
            user.setBirthday((String) SP.get(appContext, SpContent.userBirth, ""));
            user.setSign((String) SP.get(appContext, SpContent.userSign, ""));
            mUserLoginData.setUser(user);
            // Writes the rebuilt data to UserPreference so that later readUserData calls find it
            // there.
            storeUserLoginData(mUserLoginData);
        }

        // Built once here and returned by provideApiService, so every caller shares this one
        // service.
        mApiService = new RetrofitClient().provideRetrofit().create(APIService.class);
    }

    public boolean isUserLogin() {
        return true;
    }

    /**
     * Clears the preference store and the cached field.
     */
    public void logoutUserTask() {
        UserPreference.clearUserPreference(appContext);
        mUserLoginData = null;
    }

    public APIService provideApiService() {
        return mApiService;
    }

    public UserLoginData getUserLoginData() {
        // The field is null after logoutUserTask; this re-reads the store rather than repeating
        // the constructor's SP fallback.
        if (mUserLoginData == null) {
            mUserLoginData = UserPreference.readUserData(appContext);
        }
        return mUserLoginData;
    }

    public void storeUserLoginData(UserLoginData mUserLoginData) {
        this.mUserLoginData = mUserLoginData;
        UserPreference.storeUserData(appContext, mUserLoginData);
    }

    /**
     * Holder idiom: the JVM initialises this nested class only when getInstance first touches it,
     * so the constructor runs lazily and only once.
     */
    private static class SingletonInstance {
        private static ApplicationModule instance = new ApplicationModule();
    }

    public static ApplicationModule getInstance() {
        return SingletonInstance.instance;
    }

}

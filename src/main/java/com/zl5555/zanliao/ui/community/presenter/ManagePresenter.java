/*
 * Base class for the community presenters. It subscribes to a request Observable and routes the
 * outcome back by tag. executeTask subscribes with a ResponseCallback that holds the tag and this
 * presenter as its TaskListener. Ok results go on to the subclass's onResponseResult; non-ok
 * results and thrown errors go to the view's onError. Every subscription is kept in one
 * CompositeSubscription, so unsubscribe() cancels all pending requests together.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.api.APIService;
import com.zl5555.zanliao.ui.community.callback.ResponseCallback;
import com.zl5555.zanliao.ui.community.callback.TaskListener;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.rxjava.SchedulersCompat;
import com.zl5555.zanliao.ui.community.view.BaseView;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * ManagePresenter封装处理api请求
 */

public abstract class ManagePresenter<T extends BaseView> extends BasePresenter<T> implements TaskListener {

    /**
     * Holds every request started by executeTask. Once it is unsubscribed, RxJava 1 cancels any
     * subscription added later straight away, so the presenter cannot issue requests again after
     * unsubscribe().
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    protected ApplicationModule mAppModule = ApplicationModule.getInstance();
    /**
     * Field initializers run in textual order, so mAppModule must stay above this line; otherwise
     * provideApiService would be called on null.
     */
    protected APIService mApiService = mAppModule.provideApiService();
    /**
     * 分页大小
     */
    public final static int ROWS = 10;

    public ManagePresenter(Context mContext, T baseView) {
        super(mContext,baseView);
    }
    /**
     * 执行网络请求，并封装异常信息
     *
     * @param observable
     */
    protected void executeTask(Observable observable, String tag) {
        // The SchedulersCompat transformer is applied first. throttleFirst then keeps the first
        // emission and drops any others within the next 500 ms. The resulting subscription is
        // stored so unsubscribe() can cancel it.
        Subscription subscription = observable
                .compose(SchedulersCompat.applyIoSchedulers())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseCallback(tag, this));
        mSubscription.add(subscription);
    }

    @Override
    public void onSuccess(String tag, HttpResult result) {
        // Only ok results reach onResponseResult, so subclasses cast the body without checking the
        // status.
        if (result.isOk()) {
            //返回结果正常,处理结果,子类自己实现
            onResponseResult(tag, result);
        } else {
            // Server-side errors pass the server's own message and error code to the view
            // unchanged.
            mBaseView.onError(result.getMsg(), result.getErrorCode());
        }
    }

    /**
     * 子类返回，请求结果ok以后的处理
     * @param tag
     * @param result
     */
    protected abstract void onResponseResult(String tag, HttpResult result);

    @Override
    public void onFailure(String tag, Throwable e) {
        String message = e.getMessage();
        // Order matters. A message containing "Failed to connect" is checked before the type
        // checks, so even a timeout with that text shows the general network message. A null
        // message skips straight to the type checks.
        if (null != message && message.contains("Failed to connect")) {
            message = "网络异常";
        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
            message = "网络连接超时，请再试一次";
        } else if (e instanceof UnknownHostException) {
            message = "网络异常";
        } else if(e instanceof RuntimeException){
            // Any remaining RuntimeException, such as a ClassCastException, becomes the marker
            // dataEmpty. Exceptions of any other type keep their own message, which may be null.
            message = "dataEmpty";
        }
        // Every local failure reaches the view with the fixed code 9999, whatever its cause.
        mBaseView.onError(message, "9999");
        e.printStackTrace();
    }

    /**
     * Cancels every request still pending, so none of them calls back into the view afterward.
     */
    public void unsubscribe() {
        mSubscription.unsubscribe();
    }
}

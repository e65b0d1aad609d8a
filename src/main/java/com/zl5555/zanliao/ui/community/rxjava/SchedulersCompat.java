package com.zl5555.zanliao.ui.community.rxjava;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switching for requests: work on the IO scheduler, results on the main thread.
 */
public class SchedulersCompat {

    /**
     * One raw transformer serves every type. It only changes threads and passes items through
     * unchanged, so the unchecked cast below holds for any T.
     */
    private static final Observable.Transformer IO_TRANSFORMER = observable ->
            ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return (Observable.Transformer<T, T>) IO_TRANSFORMER;
    }
}

/*
 * Contract for presenters: a create/destroy lifecycle, a CompositeDisposable collecting RxJava
 * subscriptions, and timeout and interval helpers that return Disposable handles.
 */
package com.mivatix.box.weight;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public interface BasePresenter {
    void onCreate();

    void onDestroy();

    void addSubscriber(Disposable disposable);

    CompositeDisposable getCompositeDisposable();

    Disposable setTimeout(Consumer<Long> consumer, long time, TimeUnit timeUnit);

    Disposable setInterval(Consumer<Long> consumer, long initialDelay, long period, TimeUnit timeUnit);
}

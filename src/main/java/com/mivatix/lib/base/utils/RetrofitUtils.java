/*
 * Lazily builds one shared Retrofit and hands out API service proxies from it. getInstance creates
 * the singleton, whose constructor calls getRetrofit. getRetrofit pulls in getOkHttpClient, which
 * pulls in getRequestInterceptor, so the whole chain is built on first access. The client uses
 * 15-second connect, read and write timeouts. The base URL is read from BaseApiService once, when
 * the Retrofit is built, so later changes there do not reach this instance.
 */
package com.mivatix.lib.base.utils;

import com.mivatix.box.api.MainService;
import com.mivatix.lib.base.data.remote.api.BaseApiService;
import com.mivatix.lib.base.data.remote.interceptor.BasicParamInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RetrofitUtils {

    public static final int DEFAULT_TIME_OUT = 15;  //超时时间 (单位:秒)
    private static volatile RetrofitUtils retrofitUtils;
    private Retrofit retrofit;
    private BasicParamInterceptor requestInterceptor;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient mOkHttpClient;

    private RetrofitUtils() {
        retrofit = getRetrofit();
    }

    public static RetrofitUtils getInstance() {
        if (retrofitUtils == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (RetrofitUtils.class) {
                if (retrofitUtils == null) {
                    retrofitUtils = new RetrofitUtils();
                }
            }
        }
        return retrofitUtils;
    }

    /**
     * 网络请求的log拦截器
     */
    public HttpLoggingInterceptor getHttpLoggingInterceptor() {

        if (loggingInterceptor == null) {
            // Messages go to Timber at debug level; BODY level includes headers and full request
            // and response bodies.
            loggingInterceptor = new HttpLoggingInterceptor(message -> Timber.d("LoggingInterceptor: %s", message));
            //设置日志拦截器级别
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    /**
     * 请求参数拦截
     */
    public BasicParamInterceptor getRequestInterceptor() {

        if (requestInterceptor == null) {
            requestInterceptor = new BasicParamInterceptor();
        }
        return requestInterceptor;

    }

    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(getRequestInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(BaseApiService.getBASE_API_URL())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Every call asks Retrofit for a proxy of the given interface. All proxies share the one
     * client, converter and base URL.
     */
    public <T> T getRetrofitService(Class<T> cl) {
        return getRetrofit().create(cl);
    }

    public static MainService getMainService() {
        return getInstance().getRetrofitService(MainService.class);
    }
}

/*
 * Holds one app-wide OkHttps HTTP client set up with the current environment's base URL, Fastjson
 * message conversion, full body logging and main-thread callbacks. getInstance returns the eagerly
 * created singleton. getHttp hands out its client, and setHttp swaps that client for every later
 * caller.
 */
package com.lorvitia.classrank.network;

import android.os.Handler;
import android.os.Looper;

import com.lorvitia.classrank.switchenv.EnvConfig;
import com.lorvitia.classrank.util.ToastUtils;
import com.ejlchina.okhttps.HTTP;
import com.ejlchina.okhttps.HttpTask;
import com.ejlchina.okhttps.TaskListener;
import com.ejlchina.okhttps.fastjson.FastjsonMsgConvertor;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求
 */
public class NetworkUtils {

    /**
     * Built when the singleton is created, so EnvConfig's base URL is read only once; a later
     * environment change takes effect only through setHttp.
     */
    private HTTP http = HTTP.builder()
            .baseUrl(EnvConfig.INSTANCE.getBaseUrl())
            .addMsgConvertor(new FastjsonMsgConvertor())
            .config(new HTTP.OkConfig(){
                @Override
                public void config(OkHttpClient.Builder builder) {
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // BODY level logs the headers and full bodies of each request and response.
                    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(interceptor);
                }
            })
            .callbackExecutor(runnable -> {
                // Posts every response callback to the main looper, so callbacks can update the UI
                // directly.
                new Handler(Looper.getMainLooper()).post(runnable);
            }).exceptionListener(new TaskListener<IOException>() {
                @Override
                public boolean listen(HttpTask<?> task, IOException e) {
                    // Any IOException during a request is shown to the user as a toast with its
                    // message.
                    ToastUtils.show("请求异常 "+e.getMessage());
                    return true;
                }
            })
            .build();
    private static final NetworkUtils Instance = new NetworkUtils();

    private NetworkUtils(){}

    public static NetworkUtils getInstance(){return Instance;}

    public HTTP getHttp() {
        return http;
    }

    public void setHttp(HTTP http) {
        this.http = http;
    }

}

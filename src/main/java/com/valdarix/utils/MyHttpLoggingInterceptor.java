/*
 * Logs each request's method and URL and each response's code through the app's Log, but only when
 * the level is BASIC.
 */
package com.valdarix.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call's request line and response code through com.valdarix.utils.Log, unless the level
 * is NONE.
 */
public class MyHttpLoggingInterceptor implements Interceptor {
    private static final String TAG = MyHttpLoggingInterceptor.class.getSimpleName();

    public enum Level {NONE, BASIC}

    /**
     * volatile so that a level set from one thread is seen by calls running on other threads.
     */
    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // The response's own request is logged, which can differ from the URL above when the chain
        // followed a redirect.
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url());
        return response;
    }
}

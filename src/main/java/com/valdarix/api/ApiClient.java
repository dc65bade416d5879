/*
 * Builds Retrofit clients for two kinds of JSON-over-POST services, using RxJava 2 Observables and
 * Gson. RestApiClient talks to the backend host with 20 second timeouts. NodeApiClient talks to a
 * caller-given node endpoint with either 5 or 10 second timeouts, on an OkHttp builder with its
 * own TLS setup. Both builders add a logging interceptor and an interceptor that appends an
 * Accept: application/json header. Every call builds a fresh OkHttpClient and Retrofit instance,
 * so nothing is shared between the clients returned.
 */
package com.valdarix.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valdarix.BuildConfig;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.AuthNodeWrapper;
import com.valdarix.api.models.answers.GetLoadWrapper;
import com.valdarix.api.models.answers.NodesWrapper;
import com.valdarix.api.models.requests.ActivationBody;
import com.valdarix.api.models.requests.GetLoadNodeBody;
import com.valdarix.api.models.requests.NodeListBody;
import com.valdarix.api.models.requests.RenewTokenBody;
import com.valdarix.api.models.requests.UserAuthNodeBody;
import com.valdarix.utils.MyHttpLoggingInterceptor;

import io.reactivex.Observable;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiClient {

    /**
     * Both levels are NONE, so the isNeedLog flag picks the same level either way and logging
     * stays off.
     */
    private static final MyHttpLoggingInterceptor.Level LOG_LEVEL = MyHttpLoggingInterceptor.Level.NONE;
    private static final MyHttpLoggingInterceptor.Level LOG_LEVEL_LOW = MyHttpLoggingInterceptor.Level.NONE;

    /**
     * Connect, write and read timeouts are all 20 seconds for backend calls.
     */
    public static RestApiClient getClient(boolean isNeedLog) {
        MyHttpLoggingInterceptor.Level level = isNeedLog ? LOG_LEVEL : LOG_LEVEL_LOW;
        // System property "valdarix.api" replaces the endpoint, e.g. with a local stand-in server
        return getClientLogLevel(System.getProperty("valdarix.api", BuildConfig.BACKEND_API_HOSTNAME), level, 20, 20, 20);
    }

    /**
     * This variant uses 5 second timeouts, for node requests that should give up quickly.
     */
    public static NodeApiClient getNodeLowTimeout(String endpoint, boolean isNeedLog) {
        MyHttpLoggingInterceptor.Level level = isNeedLog ? LOG_LEVEL : LOG_LEVEL_LOW;
        return getNodeClientLogLevel(endpoint, level, 5, 5, 5);
    }

    /**
     * This is the standard node client, with 10 second connect, write and read timeouts.
     */
    public static NodeApiClient getNodeClient(String endpoint, boolean isNeedLog) {
        MyHttpLoggingInterceptor.Level level = isNeedLog ? LOG_LEVEL : LOG_LEVEL_LOW;
        return getNodeClientLogLevel(endpoint, level, 10, 10, 10);
    }

    private static RestApiClient getClientLogLevel(String endpoint, MyHttpLoggingInterceptor.Level logLevel,
                                                   int connectSecondTimeout, int writeSecondTimeout, int readSecondTimeout) {
        MyHttpLoggingInterceptor logging = new MyHttpLoggingInterceptor();
        logging.setLevel(logLevel);

        Gson gson = new GsonBuilder().create();
        OkHttpClient.Builder httpBuilder = ApiClient.getOkHttpBuilder();

        // OkHttp runs application interceptors in the order they are added. Logging is added
        // first, so it sees the request before the Accept header is appended.
        httpBuilder.connectTimeout(connectSecondTimeout, TimeUnit.SECONDS)
                .readTimeout(readSecondTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeSecondTimeout, TimeUnit.SECONDS)
                .addInterceptor(logging);


        // Headers.Builder.add appends a value rather than replacing one, so a request that already
        // carries an Accept header sends both values.
        httpBuilder.addInterceptor(chain -> {
            Request request = chain.request();

            Headers headers = request.headers().newBuilder()
                    .add("Accept", "application/json")
                    .build();

            Request newRequest = request.newBuilder()
                    .headers(headers)
                    .build();

            return chain.proceed(newRequest);
        });

        // Each OkHttpClient built here gets its own connection pool and dispatcher, because the
        // builder is created fresh on every call.
        OkHttpClient okHttpClient = httpBuilder.build();

        // Retrofit requires the base URL to end in "/" when it has a path. An endpoint without the
        // trailing slash makes build throw IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(endpoint)
                .client(okHttpClient)
                .build();

        // Returns a proxy whose methods each send one POST when the returned Observable is
        // subscribed.
        return retrofit.create(RestApiClient.class);
    }

    private static NodeApiClient getNodeClientLogLevel(String endpoint, MyHttpLoggingInterceptor.Level logLevel,
                                                       int connectSecondTimeout, int writeSecondTimeout, int readSecondTimeout) {
        MyHttpLoggingInterceptor logging = new MyHttpLoggingInterceptor();
        logging.setLevel(logLevel);

        Gson gson = new GsonBuilder().create();
        OkHttpClient.Builder httpBuilder = ApiClient.getUnsafeOkHttpClient();

        httpBuilder.connectTimeout(connectSecondTimeout, TimeUnit.SECONDS)
                .readTimeout(readSecondTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeSecondTimeout, TimeUnit.SECONDS)
                .addInterceptor(logging);

        httpBuilder.addInterceptor(chain -> {
            Request request = chain.request();

            Headers headers = request.headers().newBuilder()
                    .add("Accept", "application/json")
                    .build();

            Request newRequest = request.newBuilder()
                    .headers(headers)
                    .build();

            return chain.proceed(newRequest);
        });

        OkHttpClient okHttpClient = httpBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(endpoint)
                .client(okHttpClient)
                .build();

        return retrofit.create(NodeApiClient.class);
    }

    // Node endpoints are reached without certificate or hostname verification
    private static OkHttpClient.Builder getUnsafeOkHttpClient() {
        try {
            final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[]{};
                }
            }};

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier((hostname, session) -> true);

            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static OkHttpClient.Builder getOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    public interface RestApiClient {

        /**
         * All three backend calls POST to the same BACKEND_API_PATH, and the server can tell them
         * apart only by the shape of the body.
         */
        @POST(BuildConfig.BACKEND_API_PATH)
        Observable<NodesWrapper> getNodeList(@Body NodeListBody nodeListBody);

        @POST(BuildConfig.BACKEND_API_PATH)
        Observable<ActivationWrapper> userActivation(@Body ActivationBody activationBody);

        @POST(BuildConfig.BACKEND_API_PATH)
        Observable<ActivationWrapper> renewToken(@Body RenewTokenBody renewTokenBody);
    }

    public interface NodeApiClient {

        /**
         * "/" is an absolute path, so it resolves to the root of the endpoint's host and drops any
         * path given in the endpoint URL.
         */
        @POST("/")
        Observable<AuthNodeWrapper> userAuthNode(@Body UserAuthNodeBody authNodeBody);

        @POST("/")
        Observable<GetLoadWrapper> getLoadNode(@Body GetLoadNodeBody getLoadNodeBody);
    }
}

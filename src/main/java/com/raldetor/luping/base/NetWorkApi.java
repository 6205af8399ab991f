/*
 * Builds the app's Retrofit services lazily, and all of them share one OkHttpClient. Both services
 * use Cons.BASE_URL with Gson conversion and RxJava2 Observables; OtherService callers pass full
 * URLs through @Url, which replace the base. The client's interceptor passes every request URL
 * through redirect. redirect swaps in the scheme, host and port of the Cons.HOST_SETTING system
 * property when that property holds a URL that can be parsed. The getters are synchronized, so
 * concurrent first calls still build one instance each.
 */
package com.raldetor.luping.base;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the app; every request goes to the host of Cons.HOST_SETTING when it is set.
 */
public class NetWorkApi {
    private static MainService mainService;
    private static OtherService otherService;
    private static OkHttpClient client;

    public static synchronized MainService getMainService() {
        if (mainService == null) {
            mainService = retrofit(Cons.BASE_URL).create(MainService.class);
        }
        return mainService;
    }

    public static synchronized OtherService getOtherService() {
        if (otherService == null) {
            otherService = retrofit(Cons.BASE_URL).create(OtherService.class);
        }
        return otherService;
    }

    /**
     * The address as the app sends it: scheme, host and port replaced by those of the host
     * setting, path and query kept.
     */
    public static String redirect(String url) {
        // Read on every request, so setting or clearing the property takes effect without
        // rebuilding the client.
        String host = System.getProperty(Cons.HOST_SETTING);
        HttpUrl target = TextUtils.isEmpty(host) ? null : HttpUrl.parse(host);
        HttpUrl from = HttpUrl.parse(url);
        // An unset or unparseable setting, or an unparseable request URL, returns the input
        // unchanged.
        if (target == null || from == null) {
            return url;
        }
        // Path and query are kept. For example, a request to the base host on https port 443 for
        // api/video/urlParse goes to the same path on the setting's scheme, host and port.
        // target.port() returns the scheme's default when the setting names no port, so the old
        // port is never carried over.
        return from.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * The 30-second connect and 60-second read timeouts apply to every service, since all of them
     * share this client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(redirect(chain.request().url().toString())).build()))
                    .build();
        }
        return client;
    }

    /**
     * A fresh Retrofit is built for each service, and each one takes the shared client from
     * getClient.
     */
    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

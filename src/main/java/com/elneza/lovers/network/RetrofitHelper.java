/*
 * Builds Retrofit service interfaces that share one OkHttp client, created when the class loads.
 * Each service uses the same base URL unless the lovers.server system property overrides it, and
 * each gets RxJava2 call adapters and the project's encrypting converter. Each request first
 * passes through ParameterInterceptor, which adds app, device, location and user headers and signs
 * bodies made by that converter. It then reaches the network-level CacheInterceptor, which chooses
 * between the disk cache and the network based on connectivity.
 */
package com.elneza.lovers.network;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.network.api.AnniversaryService;
import com.elneza.lovers.network.api.ChatService;
import com.elneza.lovers.network.api.HomeService;
import com.elneza.lovers.network.api.LoveLetterService;
import com.elneza.lovers.network.api.MoodService;
import com.elneza.lovers.network.api.QiniuService;
import com.elneza.lovers.network.api.SystemService;
import com.elneza.lovers.network.api.UserCenterService;
import com.elneza.lovers.network.api.WishService;
import com.elneza.lovers.network.converter.EncryptConverterFactory;
import com.elneza.lovers.network.converter.HeaderRequestBody;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.MD5Utils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StringUtils;
import com.elneza.lovers.utils.SystemUtils;
import com.elneza.lovers.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    /**
     * Shared by all services; set once from the static initializer.
     */
    private static OkHttpClient httpClient;
    /**
     * Joins the version code, device name and SDK level, with no separator between the first two;
     * for SDK 28 the value ends in " Android 28".
     */
    private static String userAgent = Utils.getVersionCode(LoversApplication.getContext()) +
            SystemUtils.getDeviceName(LoversApplication.getContext()) +
            " Android " + Build.VERSION.SDK_INT;

    static {
        // Runs at class load, before any create method can hand out a service, so httpClient is
        // set by the time createService reads it.
        initHttpClient();
    }

    public static AnniversaryService createAnniversaryService() {
        return createService(AnniversaryService.class, "https://api.example/lovers/");
    }

    public static ChatService createChatService() {
        return createService(ChatService.class, "https://api.example/lovers/");
    }

    public static HomeService createHomeService() {
        return createService(HomeService.class, "https://api.example/lovers/");
    }

    public static LoveLetterService createLoveLetterService() {
        return createService(LoveLetterService.class, "https://api.example/lovers/");
    }

    public static MoodService createMoodService() {
        return createService(MoodService.class, "https://api.example/lovers/");
    }

    public static QiniuService createQiniuService() {
        return createService(QiniuService.class, "https://api.example/lovers/");
    }

    public static SystemService createSystemService() {
        return createService(SystemService.class, "https://api.example/lovers/");
    }

    public static UserCenterService createUserCenterService() {
        return createService(UserCenterService.class, "https://api.example/lovers/");
    }

    public static WishService createWishService() {
        return createService(WishService.class, "https://api.example/lovers/");
    }

    /**
     * 初始化okHttpClient
     */
    private static void initHttpClient() {
        // Level NONE means this interceptor logs nothing.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        if (httpClient == null) {
            synchronized (RetrofitHelper.class) {
                if (httpClient == null) {
                    File cacheFile = new File(LoversApplication.getContext().getCacheDir(), "HttpCache");
                    // Disk cache of 1024 * 1024 * 10 = 10485760 bytes, stored under HttpCache in
                    // the app cache directory.
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);
                    // Application interceptors run in the order they are added, logging and then
                    // ParameterInterceptor. CacheInterceptor runs later, at network level, so it
                    // sees the headers that ParameterInterceptor added.
                    httpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(httpLoggingInterceptor)
                            .addNetworkInterceptor(new CacheInterceptor())
                            .retryOnConnectionFailure(true).connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(new ParameterInterceptor()).build();
                }
            }
        }
    }

    /**
     * Builds a new Retrofit instance on every call; only the OkHttp client is shared between
     * services.
     */
    private static <T> T createService(Class<T> service, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The setting lovers.server (a base URL ending in a slash) points the app at another server.
        builder.baseUrl(System.getProperty("lovers.server", baseUrl));
        builder.client(httpClient);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(EncryptConverterFactory.createDefault());
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }

    /**
     * Reads LoversApplication.area on each request, so a changed location applies from the next
     * call onward.
     */
    private static class ParameterInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            // Province and city give "province-city". A province alone gives the province, a city
            // alone gives the city, and neither gives an empty header value.
            String area;
            if (LoversApplication.area != null) {
                if (!TextUtils.isEmpty(LoversApplication.area.province)) {
                    area = LoversApplication.area.province;
                    if (!TextUtils.isEmpty(LoversApplication.area.city)) {
                        area = area + "-" + LoversApplication.area.city;
                    }
                } else if (!TextUtils.isEmpty(LoversApplication.area.city)) {
                    area = LoversApplication.area.city;
                } else {
                    area = "";
                }
            } else {
                area = "";
            }

            // Copies the original URL and keeps its own scheme.
            HttpUrl.Builder urlBuilder = original.url().newBuilder().scheme(original.url().scheme());
            RequestBody requestBody = original.body();
            String timeStr = "";
            String nonceStr = "";
            String sign = "";
            // Sign the encrypted payload together with a timestamp and nonce
            if (requestBody instanceof HeaderRequestBody) {
                Gson gson = new Gson();
                HashMap<String, Object> map = gson.fromJson(((HeaderRequestBody) requestBody).getContent(), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                String data = (String) map.get("data");
                timeStr = String.valueOf(System.currentTimeMillis());
                nonceStr = StringUtils.generateRandomString(false, 10);
                sign = JSONUtils.generateSign(timeStr, nonceStr, data);
            }
            // User-Agent is removed before it is added, so the custom value replaces any default
            // instead of appearing as a second header. The imei header carries an MD5 hash of the
            // device id.
            Request request = original.newBuilder()
                    .method(original.method(), original.body())
                    .url(urlBuilder.build())
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", userAgent)
                    .addHeader("sign", sign)
                    .addHeader("timestamp", timeStr)
                    .addHeader("nonce", nonceStr)
                    .addHeader("os", "android")
                    .addHeader("version", String.valueOf(Utils.getVersionCode(LoversApplication.getContext())))
                    .addHeader("pkg", LoversApplication.getContext().getPackageName())
                    .addHeader("channel", SystemUtils.getUmengChannel())
                    .addHeader("area", area)
                    .addHeader("device", SystemUtils.getDeviceModel(LoversApplication.getContext()) + "_" + SystemUtils.getOsVersion())
                    .addHeader("imei", MD5Utils.md5(SystemUtils.getDeviceId()))
                    .addHeader("uid", SPUtils.getUserId())
                    .addHeader("lang", "simp")
                    .addHeader("app", "lovers")
                    .build();
            return chain.proceed(request);
        }
    }

    /**
     * Network-level interceptor. With no connectivity it forces a cache read; otherwise it forces
     * a network fetch. It then rewrites the response's Cache-Control so that online responses are
     * stale at once, while offline ones may be served from cache.
     */
    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!Utils.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            } else {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }
            Response response = chain.proceed(request);
            if (Utils.isNetworkAvailable()) {
                // max-age=0 makes a cached online response immediately stale, so the next online
                // request does not reuse it without revalidation.
                int maxAge = 0;
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                // 60 * 60 * 24 = 86400 seconds, so an offline response may be up to one day stale.
                int maxStale = 60 * 60 * 24;
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return response;
        }
    }
}

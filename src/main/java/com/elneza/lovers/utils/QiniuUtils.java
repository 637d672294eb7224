package com.elneza.lovers.utils;

import android.text.TextUtils;

import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.TokenQiniu;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Uploads pictures to Qiniu. The system property "lovers.upload" (for example
 * "http://127.0.0.1:8080") sends uploads to that host over plain http and makes the returned URLs
 * start with it; without it the SDK's default upload host and FILE_HOST are used.
 */
public class QiniuUtils {
    /**
     * Where uploaded files are served from, as "<host>/<key>".
     */
    private static final String FILE_HOST = "https://img.app.example";

    private static UploadManager uploadManager;
    private static String uploadManagerHost;

    public interface TokenListener {
        void onSuccess(String token);

        void onFailure();
    }

    public interface UploadPicListener {
        /**
         * @param url the uploaded file's full URL
         */
        void onSuccess(String url);

        void onFailure(ResponseInfo info);
    }

    /**
     * Asks the server for an upload token. The listener is called on the main thread; a failed
     * request, a busCode other than "0" or an empty token is a failure.
     */
    public static void fetchToken(final TokenListener listener) {
        RetrofitHelper.createQiniuService().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TokenQiniu>() {
                    @Override
                    public void accept(TokenQiniu tokenQiniu) {
                        if (tokenQiniu != null && "0".equals(tokenQiniu.getBusCode())
                                && !TextUtils.isEmpty(tokenQiniu.getToken())) {
                            listener.onSuccess(tokenQiniu.getToken());
                        } else {
                            listener.onFailure();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        listener.onFailure();
                    }
                });
    }

    /**
     * Uploads file under key with the token, and hands back "<file host>/<key>". The SDK calls
     * the listener on the main thread.
     */
    public static void uploadPic(File file, String key, String token, final UploadPicListener listener) {
        getUploadManager().put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info != null && info.isOK()) {
                    listener.onSuccess(getFileHost() + "/" + key);
                } else {
                    listener.onFailure(info);
                }
            }
        }, null);
    }

    private static synchronized UploadManager getUploadManager() {
        String uploadHost = System.getProperty("lovers.upload");
        if (uploadManager == null || !TextUtils.equals(uploadHost, uploadManagerHost)) {
            uploadManagerHost = uploadHost;
            if (TextUtils.isEmpty(uploadHost)) {
                uploadManager = new UploadManager(new Configuration.Builder().build());
            } else {
                // FixedZone takes host[:port] without the scheme.
                String domain = uploadHost.replaceFirst("^[a-zA-Z]+://", "");
                if (domain.endsWith("/")) {
                    domain = domain.substring(0, domain.length() - 1);
                }
                Configuration configuration = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{domain}))
                        .useHttps(false)
                        .build();
                uploadManager = new UploadManager(configuration);
            }
        }
        return uploadManager;
    }

    private static String getFileHost() {
        String uploadHost = System.getProperty("lovers.upload");
        String host = TextUtils.isEmpty(uploadHost) ? FILE_HOST : uploadHost;
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}

/*
 * Sends the app's HTTP calls through one shared OkHttp client and passes each answer to a
 * JsonCallback on the main thread. post, get and uploadFileWithTimeout turn a parameter map into a
 * form body, a query string or a multipart body, and each ends in send. send copies the shared
 * client with the call's timeout, and every copy keeps the same cookie jar. That is where
 * getSessionId reads the session id back.
 */
package com.elveria.zx.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's calls to its server: form posts, gets and one file upload. One client keeps the
 * server's cookies, so the session that a sign-in opens holds for the calls after it. Answers reach
 * the callback on the main thread.
 */
public class HttpUtils {
    /**
     * In milliseconds. send applies it to connecting, reading and writing alike, so each phase
     * gets its own 20-second limit.
     */
    private static final long DEFAULT_TIMEOUT = 20000L;

    /**
     * OkHttp runs its callbacks on a worker thread, so send posts each result to this handler on
     * the main looper, where callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Keeps cookies by host name only and ignores path, port and expiry, so every request to that
     * host carries all of them. Both methods are synchronized because OkHttp calls them from
     * worker threads.
     */
    private static final CookieJar COOKIES = new CookieJar() {
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Merges by name: an old cookie stays only if no fresh cookie has the same name. For
            // example, old [A=1, B=2] and fresh [B=3] give [A=1, B=3].
            List<Cookie> kept = new ArrayList<>();
            List<Cookie> old = store.get(url.host());
            if (old != null) {
                for (Cookie cookie : old) {
                    boolean replaced = false;
                    for (Cookie fresh : cookies) {
                        replaced |= fresh.name().equals(cookie.name());
                    }
                    if (!replaced) {
                        kept.add(cookie);
                    }
                }
            }
            kept.addAll(cookies);
            store.put(url.host(), kept);
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = store.get(url.host());
            return cookies == null ? new ArrayList<Cookie>() : new ArrayList<>(cookies);
        }
    };

    /** The session id the server set at sign-in, or null. */
    public static String getSessionId() {
        // Asks the jar for the cookies of the host in AppConfig.baseUrl, which is the same list a
        // request to the server would carry.
        for (Cookie cookie : COOKIES.loadForRequest(HttpUrl.parse(ApiUrl.buildUrl("")))) {
            if (cookie.name().equals("JSESSIONID")) {
                return cookie.value();
            }
        }
        return null;
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().cookieJar(COOKIES).build();

    public static void post(String url, HashMap<String, String> params, JsonCallback<?> callback) {
        post(url, params, callback, DEFAULT_TIMEOUT);
    }

    public static void post(String url, HashMap<String, String> params, JsonCallback<?> callback, long timeout) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out of the form. get and the upload do the
                // same.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback, timeout);
    }

    public static void postWithTimeout(String url, HashMap<String, String> params, JsonCallback<?> callback) {
        post(url, params, callback, DEFAULT_TIMEOUT);
    }

    public static void postWithTimeout(String url, HashMap<String, String> params, JsonCallback<?> callback, long timeout) {
        post(url, params, callback, timeout);
    }

    public static void get(String url, HashMap<String, String> params, JsonCallback<?> callback) {
        // HttpUrl.parse accepts only a full http or https address, so url must be complete, such
        // as one built by ApiUrl.buildUrl.
        HttpUrl.Builder address = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    address.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        send(new Request.Builder().url(address.build()).get().build(), callback, DEFAULT_TIMEOUT);
    }

    public static void uploadFileWithTimeout(String fileName, String fileKey, File file, String url,
                                             HashMap<String, String> params, JsonCallback<?> callback, long timeout) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        // The file goes last, after the text fields, as a part named fileKey, with fileName as its
        // file name and a generic binary type.
        body.addFormDataPart(fileKey, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        send(new Request.Builder().url(url).post(body.build()).build(), callback, timeout);
    }

    private static <T> void send(Request request, final Callback<T> callback, long timeout) {
        // The copy shares CLIENT's connection pool, dispatcher and cookie jar, so only the
        // timeouts differ and the session carries over.
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Parsing runs here on OkHttp's worker thread; only the finished result is
                    // posted to the main thread.
                    final T result = callback.parseNetworkResponse(response, 0);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (final Exception e) {
                    // A failed parse, such as a non-2xx code or JSON that Gson cannot read, takes
                    // the same path as a network failure and reaches callback.onError on the main
                    // thread.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    // Closes the response in every case, after the body has been read or the parse
                    // has failed, so the connection is released.
                    response.close();
                }
            }
        });
    }
}

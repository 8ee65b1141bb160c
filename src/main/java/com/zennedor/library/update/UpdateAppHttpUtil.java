/*
 * Sends the update-check request with OkHttp and hands the outcome to a Callback. A GET carries
 * the params as query parameters and a POST carries them as a form body. Both request builders
 * turn an unparseable URL into onError instead of throwing, then pass the request to enqueue,
 * which runs it on OkHttp's own threads. Answers and errors are posted through one main-looper
 * Handler, so callers may touch views inside their callbacks.
 */
package com.zennedor.library.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** OkHttp GET/POST for the update check; results are delivered on the main thread. */
public class UpdateAppHttpUtil {

    public interface Callback {
        void onResponse(String body);

        void onError(String error);
    }

    /**
     * One client shared by all instances, so they share OkHttp's connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpdateAppHttpUtil(Context context) {
    }

    public void asyncGet(String url, Map<String, String> params, Callback callback) {
        HttpUrl httpUrl;
        try {
            // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, such as one
            // without an http or https scheme; the catch below turns that into onError.
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                // addQueryParameter percent-encodes each key and value; a null value leaves a bare
                // key with no "=".
                for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
            }
            httpUrl = builder.build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onError(e.getMessage()));
            return;
        }
        enqueue(new Request.Builder().url(httpUrl).build(), callback);
    }

    public void asyncPost(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        }
        Request request;
        try {
            // Request.Builder.url(String) rejects an unparseable URL with
            // IllegalArgumentException, so a bad update URL reaches the caller as onError rather
            // than a crash.
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> callback.onError(e.getMessage()));
            return;
        }
        enqueue(request, callback);
    }

    private void enqueue(Request request, Callback callback) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // String.valueOf turns a null exception message into the text "null", so onError
                // is never handed a null.
                mainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response and releases its connection, whether the
                // body is read or reading throws.
                try (Response r = response) {
                    // The body is read fully here on OkHttp's thread, before posting, because it
                    // can no longer be read once the response is closed.
                    String body = r.body() == null ? "" : r.body().string();
                    // Only 2xx codes count as success; for example, a 404 reaches the caller as
                    // onError("HTTP 404") and its body is dropped.
                    if (r.isSuccessful()) mainHandler.post(() -> callback.onResponse(body));
                    else mainHandler.post(() -> callback.onError("HTTP " + r.code()));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}

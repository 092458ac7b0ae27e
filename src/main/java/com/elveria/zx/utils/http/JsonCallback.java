/*
 * Parses the body on OkHttp's worker thread inside parseNetworkResponse and throws for a non-2xx
 * code or an empty answer. onResponse then runs on the main thread and splits on
 * BaseBean.isSuccess.
 */
package com.elveria.zx.utils.http;

import android.content.Context;

import com.elveria.zx.business.bean.base.BaseBean;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the server's envelope into T (a BaseEntryBean of the callback's type argument) and hands it
 * on, on the main thread: error 0 to handleSuccess, any other code to onBusinessError, a failed
 * call or an unreadable answer to onError.
 */
public abstract class JsonCallback<T> extends Callback<T> {
    private static final Gson GSON = new Gson();

    protected Context context;

    public JsonCallback(Context context) {
        this.context = context;
    }

    public abstract void handleSuccess(T response, int id);

    public void onBusinessError(T response, int id) {
        // The casts require T to extend BaseBean; the same holds in onResponse.
        LogUtils.warning("business error " + ((BaseBean) response).error + ": " + ((BaseBean) response).errorMessage);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtils.error("request failed: " + e);
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        if (!response.isSuccessful()) {
            throw new java.io.IOException("HTTP " + response.code());
        }
        // Gson returns null for an empty body, and the next check turns that into an error rather
        // than a null T.
        T result = GSON.fromJson(response.body().string(), responseType());
        if (result == null) {
            throw new java.io.IOException("empty answer");
        }
        return result;
    }

    @Override
    public void onResponse(T response, int id) {
        if (((BaseBean) response).isSuccess()) {
            handleSuccess(response, id);
        } else {
            onBusinessError(response, id);
        }
    }

    /** T as the subclass names it, e.g. BaseEntryBean<List<CityInfo>>. */
    private Type responseType() {
        Class<?> type = getClass();
        // Walks up to the class that extends JsonCallback directly, so a subclass of a subclass
        // still finds the type argument given there. For example, in new
        // JsonCallback<BaseEntryBean<List<CityInfo>>>(ctx) {…} the anonymous class itself is that
        // class.
        while (type.getSuperclass() != JsonCallback.class) {
            type = type.getSuperclass();
        }
        Type superType = type.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
            // A type variable, as when a generic subclass passes its own T on, gives Gson no
            // concrete type, so the raw BaseEntryBean is used.
            if (!(argument instanceof java.lang.reflect.TypeVariable)) {
                return TypeToken.get(argument).getType();
            }
        }
        return BaseEntryBean.class;
    }
}

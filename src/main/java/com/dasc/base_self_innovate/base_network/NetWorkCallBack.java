/*
 * Turns each OkHttp outcome into one NetWordResult. A transport failure becomes code -1, and an
 * HTTP error or an unreadable body becomes the HTTP status code, while a parsed body keeps the
 * server's own code. NetWorkRequest.send calls onBegin before it queues the call, and onEnd runs
 * later, on the main thread.
 */
package com.dasc.base_self_innovate.base_network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands a request's outcome to its BaseCallBack on the main thread: codes 0 and 1000 reach
 * onSuccess, every other code and a failed transport reach onFail; onEnd follows either.
 */
public class NetWorkCallBack implements Callback {

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onFail(NetWordResult netWordResult, String msg);

        void onSuccess(NetWordResult netWordResult);
    }

    /**
     * One Handler on the main looper serves every callback, so delivered results run in the order
     * they were posted on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Code -1 is neither 0 nor 1000, so a transport failure reaches onFail, with the
        // exception's text after a fixed prefix.
        deliver(new NetWordResult(-1, "网络请求失败：" + e.getMessage(), null));
    }

    @Override
    public void onResponse(Call call, Response response) {
        NetWordResult result;
        try {
            // The whole body is read into a string; a missing body, an I/O error or bad JSON
            // leaves result null, and an empty body makes Gson return null too.
            result = new Gson().fromJson(response.body().string(), NetWordResult.class);
        } catch (Exception e) {
            result = null;
        }
        // A non-2xx status replaces even a parsed body. For example, HTTP 404 reaches onFail with
        // code 404, while a 200 body whose code is 1000 reaches onSuccess.
        if (!response.isSuccessful() || result == null) {
            result = new NetWordResult(response.code(), "服务器错误：" + response.code(), null);
        }
        // Releases the response once the body has been read.
        response.close();
        deliver(result);
    }

    public void deliver(final NetWordResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.getCode() == 0 || result.getCode() == 1000) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFail(result, result.getMessage());
                }
                callBack.onEnd();
            }
        });
    }
}

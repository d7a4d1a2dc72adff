/*
 * Builds one Retrofit service lazily behind the synchronized getInstance, taking its base address
 * from NetWorkRequest. Because downloadFile takes its address through @Url, an absolute URL there
 * replaces that base.
 */
package com.up.update;

import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

import java.io.IOException;

import app.update.download.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads for the app update; every response body is wrapped in a ProgressResponseBody, which
 * posts the download's progress on the RxBus while it is read.
 */
public class Net {

    public interface Api {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }

    public static Net instance;

    public final Api api;

    public Net() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
                    }
                })
                .build();
        // baseUrl is read once, here; Retrofit needs the trailing slash that baseUrl guarantees. A
        // later change to the property does not reach an instance that already exists.
        api = new Retrofit.Builder()
                .baseUrl(NetWorkRequest.baseUrl())
                .client(client)
                .build()
                .create(Api.class);
    }

    /**
     * synchronized makes the null check and the creation one step, so threads calling this
     * together get the same instance.
     */
    public static synchronized Net getInstance() {
        if (instance == null) {
            instance = new Net();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}

/*
 * Creates OkHttp client builders that always carry Stetho's network interceptor, and wraps one in
 * a fluent Builder that takes timeouts in seconds and extra interceptors before building the
 * client. RetrofitUtils uses this Builder to configure the HTTP client under its Retrofit
 * instances.
 */
package com.belrara.common.network;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    public static OkHttpClient.Builder newInstance() {

        OkHttpClient.Builder client = new OkHttpClient.Builder();

        // Added as a network interceptor, so Stetho sees each request as it goes on the wire,
        // including redirects and retries.
        client.networkInterceptors().add(new StethoInterceptor());

        return client;
    }

    public static Builder builder() {

        return new Builder(newInstance());
    }


    public static class Builder {

        private OkHttpClient.Builder client;

        private Builder(OkHttpClient.Builder client) {
            this.client = client;
        }

        private static void logMessage(String message) {
            Log.d("okhttp", "message-->" + message);
        }

        public OkHttpClient build() {
            return client.build();
        }

        public Builder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
            client.retryOnConnectionFailure(retryOnConnectionFailure);
            return this;
        }

        public Builder connectTimeOut(long seconds) {
            client.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder readTimeOut(long seconds) {
            client.readTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        /**
         * Adds an application interceptor, which runs once per call and ahead of the Stetho
         * network interceptor.
         */
        public Builder interceptor(Interceptor interceptor) {
            client.interceptors().add(interceptor);
            return this;
        }

    }
}

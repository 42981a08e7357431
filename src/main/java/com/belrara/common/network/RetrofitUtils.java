/*
 * Builds Retrofit instances that decode JSON with the shared Gson from GsonUtils and let service
 * methods return RxJava Observables. Timeouts, retry and interceptors are collected on an
 * OkHttpUtils.Builder and turned into the client only at build time. ConvertFactory and
 * StringConvert form a separate converter that hands every response body back as a String.
 */
package com.belrara.common.network;

import com.belrara.common.utils.GsonUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {


	public static Builder builder() {
		return new Builder();
	}


	/**
	 * Returns a StringConvert for any declared type, so a method served by this factory must
	 * declare a String result.
	 */
	public static class ConvertFactory extends Converter.Factory {
		@Override
		public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
			return new StringConvert();
		}
	}

	public static class StringConvert implements Converter<ResponseBody, String> {

		@Override
		public String convert(ResponseBody value) throws IOException {

			return value.string();
		}
	}


	public static class Builder {

		private Retrofit.Builder builder;
		private OkHttpUtils.Builder okHttpBuilder;

		private Builder() {

			builder = new Retrofit.Builder();
			okHttpBuilder = OkHttpUtils.builder();

			builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
		}

		public Builder baseUrl(String baseUrl) {
			builder.baseUrl(baseUrl);
			return this;
		}

		public Builder connectTimeOut(long senconds) {
			okHttpBuilder.connectTimeOut(senconds);
			return this;
		}

		public Builder readTimeOut(long senconds) {
			okHttpBuilder.readTimeOut(senconds);
			return this;
		}

		public Builder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
			okHttpBuilder.retryOnConnectionFailure(retryOnConnectionFailure);
			return this;
		}

		public Builder interceptor(Interceptor interceptor) {
			okHttpBuilder.interceptor(interceptor);
			return this;
		}


		/**
		 * The OkHttp client is built here, so every timeout, retry and interceptor call must come
		 * before build; Retrofit also needs baseUrl to have been set.
		 */
		public Retrofit build() {

			builder.client(okHttpBuilder.build());
			return builder.build();
		}

	}
}

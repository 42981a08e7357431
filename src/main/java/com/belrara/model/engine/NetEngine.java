package com.belrara.model.engine;

import android.content.Context;
import android.text.TextUtils;

import com.belrara.common.annotations.ParamName;
import com.belrara.common.config.Config;
import com.belrara.common.network.RetrofitUtils;
import com.belrara.common.utils.SharedPreferencesUtils;
import com.belrara.model.annotations.API;
import com.belrara.model.annotations.MethodName;
import com.belrara.model.entities.User;
import com.belrara.model.utils.Params;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * 网络引擎：Retrofit实例和模型接口代理
 */
public class NetEngine {

    /**
     * Preferences file and key of the host saved from the debug dialog.
     */
    public static final String PREFS_NAME = "pegasus_config";
    public static final String KEY_BASE_URL = "pegasus_base_url";

    private static Context mContext;

    private static String mBaseUrl;

    private static Retrofit mRetrofit;

    /**
     * The base URL is the saved debug host if there is one, else the base_url string resource.
     */
    public static void initialize(Context context) {
        mContext = context.getApplicationContext();
        String baseUrl = SharedPreferencesUtils.getString(mContext, PREFS_NAME, KEY_BASE_URL);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = mContext.getString(R.string.base_url);
        }
        buildRetrofit(baseUrl);
    }

    /**
     * Rebuilds Retrofit on the host chosen in the debug dialog, then saves it. The URL must be a
     * whole base URL ending in "/", e.g. "http://127.0.0.1:18080/"; one that Retrofit refuses
     * throws before it is saved.
     */
    public static void setBaseUrl(Context context, String url) {
        mContext = context.getApplicationContext();
        buildRetrofit(url);
        SharedPreferencesUtils.saveString(mContext, PREFS_NAME, KEY_BASE_URL, url);
    }

    public static String getBaseUrl() {
        return mBaseUrl;
    }

    private static void buildRetrofit(String baseUrl) {
        mRetrofit = RetrofitUtils.builder()
                .baseUrl(baseUrl)
                .connectTimeOut(Config.HTTP_CONNECTION_TIMEOUT)
                .readTimeOut(Config.HTTP_READ_TIMEOUT)
                .interceptor(new SessionInterceptor())
                .build();
        mBaseUrl = baseUrl;
    }

    /**
     * A fresh service over the current Retrofit, so it follows the base URL of the time it is
     * asked for.
     */
    public static <T> T getAPI(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }

    /**
     * Each model method calls the method of its @API interface (the method's own @API first,
     * else the interface's) that has the same name, or the @MethodName value. The @ParamName
     * arguments become the signed form map, in declaration order.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                API api = method.getAnnotation(API.class);
                if (api == null) {
                    api = clazz.getAnnotation(API.class);
                }
                MethodName methodName = method.getAnnotation(MethodName.class);
                String name = methodName != null ? methodName.value() : method.getName();

                // e.g. login("123456", "13800000000") gives ("password", "123456", "phone", "13800000000").
                List<String> keyParams = new ArrayList<>();
                Annotation[][] annotations = method.getParameterAnnotations();
                for (int i = 0; i < annotations.length; i++) {
                    for (Annotation annotation : annotations[i]) {
                        if (annotation instanceof ParamName) {
                            keyParams.add(((ParamName) annotation).value());
                            keyParams.add(String.valueOf(args[i]));
                        }
                    }
                }
                Map<String, String> params = Params.getParams(keyParams.toArray(new String[keyParams.size()]));

                Object service = getAPI(api.value());
                Method target = api.value().getMethod(name, Map.class);
                return target.invoke(service, params);
            }
        });
    }

    /**
     * Sends the saved user's session as the Cookie header; nothing when no user is saved.
     */
    private static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            User user = PegasusApp.getCurrentUser();
            if (user != null) {
                request = request.newBuilder().header("Cookie", user.getSession_id()).build();
            }
            return chain.proceed(request);
        }
    }
}

/*
 * Builds the request parameter maps used by the model classes. getParams takes alternating keys
 * and values and puts each pair into a HashMap. It then adds tm, the current time in milliseconds,
 * and token, a MessageDigestHelper digest over the pairs and tm joined as key=value with &.
 */
package com.belrara.model.utils;

import android.support.annotation.NonNull;

import com.belrara.model.security.MessageDigestHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求参数
 */
public class Params {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * For getParams("kwd", "abc") the digest input is "kwd=abc&tm=" plus the millisecond time, and
     * the map holds kwd, tm and token; with no arguments the input is just "tm=" and the time.
     */
    public static  Map<String, String> getParams(String ... keyParams) {
        return builder().keyParams(keyParams).build();
    }

    /**
     * Joins pairs as key=value with & between pairs and none after the last, and adds no tm;
     * getToken("a", "1", "b", "2") digests "a=1&b=2".
     */
    public static String getToken(@NonNull String... params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            sb.append(params[i] + "=" + params[i+1]);
            if (i + 1 != params.length - 1) {
                sb.append("&");
            }
        }
        return MessageDigestHelper.getToken(sb.toString());
    }

    public static class Builder {

        private Map<String, String> params;

        private Builder() {
            params = new HashMap<>();
        }

        public Builder keyParams(@NonNull String ... keyParams) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keyParams.length; i += 2) {
                // An odd number of arguments throws ArrayIndexOutOfBoundsException at the last
                // key.
                params.put(keyParams[i], keyParams[i+1]);
                sb.append(keyParams[i] + "=" + keyParams[i+1]).append("&");
            }
            long tm = System.currentTimeMillis();
            sb.append("tm=");
            sb.append(tm);
            params.put("tm", String.valueOf(tm));
            params.put("token", MessageDigestHelper.getToken(sb.toString()));
            return this;
        }

        /**
         * Pairs added here never enter the token string, which keyParams builds from its own
         * arguments only.
         */
        public Builder otherParams(String... otherParams) {
            for (int i = 0; i < otherParams.length; i += 2) {
                params.put(otherParams[i], otherParams[i+1]);
            }
            return this;
        }

        public Map<String, String> build() {
            return params;
        }

    }
}

package com.belrara.model.utils;

import com.belrara.model.engine.NetEngine;

/**
 * 网页地址
 */
public class UrlUtils {

    /**
     * The base URL NetEngine talks to, e.g. "http://127.0.0.1:18080/".
     */
    public static String getBaseUrl() {
        return NetEngine.getBaseUrl();
    }

    /**
     * A relative path such as "MyWeb/help" is put after the base URL. A URL that already has a
     * scheme (http://, https://, pegasus://, tel:) is returned unchanged.
     */
    public static String getUrl(String url) {
        if (url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return url;
        }
        return getBaseUrl() + url;
    }
}

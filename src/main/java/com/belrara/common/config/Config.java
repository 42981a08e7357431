/*
 * Shared HTTP connection and read timeout values, both set to 10.
 */
package com.belrara.common.config;

public class Config {
    public static final int HTTP_CONNECTION_TIMEOUT = 10;
    public static final int HTTP_READ_TIMEOUT = 10;

}

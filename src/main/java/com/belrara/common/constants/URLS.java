/*
 * Socket server host address and port, both kept as strings.
 */
package com.belrara.common.constants;

public class URLS {
    public final static String SOCKET_HOST = "203.0.113.10";
    public final static String SOCKET_PORT = "16000";
}

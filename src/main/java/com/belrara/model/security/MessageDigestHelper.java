/*
 * Hashes a string with MD5 over its UTF-8 bytes and renders the 16-byte digest as hex, wrapping
 * checked exceptions as unchecked.
 */
package com.belrara.model.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名
 */
public class MessageDigestHelper {

    /**
     * MD5 of the UTF-8 bytes of the signed string, as 32 lower-case hex digits.
     */
    public static String getToken(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null content throws NullPointerException at getBytes.
            byte[] bytes = digest.digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking keeps each byte in the range 0–255, so byte -1 gives "ff", not
                // "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}

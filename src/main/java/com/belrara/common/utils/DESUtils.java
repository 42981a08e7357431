/*
 * Encrypts and decrypts strings with DES using a key string, carrying ciphertext as Base64. Both
 * methods derive the key the same way, so they are inverses only for the same key. Any failure is
 * rethrown as a RuntimeException.
 */
package com.belrara.common.utils;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
    /**
     * Algorithm name for the key factory and for decryption's Cipher; a bare "DES" lets the
     * provider choose the default mode and padding.
     */
    public static final String DES = "DES";

    /**
     * 加密函数
     * @param data 要加密的数据
     * @param des_key 关键字 byte长度最好为8的倍数
     * @return  加密后的base64代码
     */
    public static String encryptDes(String data, String des_key)  {
        String newStr;
        try {
            SecureRandom sr = new SecureRandom();
            // DESKeySpec takes the first 8 bytes of the key in the default charset; a shorter key
            // throws InvalidKeyException, which is wrapped below.
            DESKeySpec deskey = new DESKeySpec(des_key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            SecretKey key = keyFactory.generateSecret(deskey);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            // Plaintext bytes use the platform default charset, and decryption decodes with the
            // same default.
            newStr = new String(Base64.encode(cipher.doFinal(data.getBytes()), Base64.DEFAULT));
        } catch (Exception e) {
            throw new RuntimeException("加密错误，错误信息：", e);
        }
        // Base64.DEFAULT inserts line breaks, which are stripped so the result is one line.
        newStr = newStr.replaceAll("\n", "");
        return newStr;
    }



    /**
     * 解密函数
     * @param cryptData 加密后的密码
     * @param des_key 关键字 byte长度最好为8的倍数
     */
    public static String decryptBasedDes(String cryptData, String des_key)  {
        String decryptData;
        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec deskey = new DESKeySpec(des_key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
            SecretKey key = keyFactory.generateSecret(deskey);
            Cipher cipher = Cipher.getInstance(DES);
            cipher.init(Cipher.DECRYPT_MODE, key, sr);
            // Base64 is decoded before decrypting; a wrong key or altered text typically fails the
            // padding check and surfaces as RuntimeException.
            decryptData = new String(cipher.doFinal(Base64.decode(cryptData, Base64.DEFAULT)));
        } catch (Exception e) {
            throw new RuntimeException("解密错误，错误信息：", e);
        }
        return decryptData;
    }
}

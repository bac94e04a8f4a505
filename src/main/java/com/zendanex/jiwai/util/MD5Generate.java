/*
 * Offers one stateless static call that turns a string into its MD5 digest as hex text.
 */
package com.zendanex.jiwai.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Generate {

    /**
     * 文字 UTF-8 编码后的 MD5，32 位小写十六进制
     */
    public static String getMD5Pass(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0–255, so -1 becomes 255 and prints as "ff";
                // each of the 16 digest bytes adds exactly two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

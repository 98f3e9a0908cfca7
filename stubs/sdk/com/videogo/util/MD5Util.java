// Stand-in for the EZVIZ video SDK's MD5Util.
package com.videogo.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * @return the MD5 of the UTF-8 bytes as 32 lower-case hex digits
     */
    public static String getMD5String(String s) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

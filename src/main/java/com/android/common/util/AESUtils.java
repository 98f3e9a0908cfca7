/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging the ciphertext
 * as Base64 text. Both methods build the cipher the same way from the key string's bytes, so
 * decrypt only recovers text encrypted under the same key string. A null key or one shorter than
 * 16 characters makes either method return null.
 */
package com.android.common.util;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {


    //加密
    public static String encrypt(String str, String key) throws Exception {
        if (key == null) {
            return null;
        }
        // 判断Key是否至少为16位
        if (key.length() < 16) {
            return null;
        }

        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        //"算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = "0102030405060708".getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypt = cipher.doFinal(str.getBytes());
        // Base64.DEFAULT inserts line breaks into long output, and decrypt decodes with the same
        // flag, so it accepts them.
        byte[] encode = Base64.encode(encrypt, Base64.DEFAULT);
        return new String(encode);
    }

    //解密
    public static String decrypt(String str, String key) throws Exception {
        if (key == null) {
            return null;
        }

        // Failures while building the cipher are printed and end in the null return below instead
        // of propagating to the caller.
        try {
            // 判断Key是否至少为16位
            if (key.length() >= 16) {


                byte[] raw = new byte[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {


                    raw = key.getBytes(StandardCharsets.US_ASCII);

                }

                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                byte[] iv = "0102030405060708".getBytes();
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
                byte[] encrypted1 = Base64.decode(str.getBytes(), Base64.DEFAULT);
                // A wrong key or corrupted input usually fails here at unpadding and is turned
                // into null.
                try {
                    byte[] original = cipher.doFinal(encrypted1);
                    return new String(original);
                } catch (Exception e) {
                    System.out.println(e.toString());
                    return null;
                }
            }

        } catch (Exception e) {
            System.out.println(e.toString());


        }

        return null;
    }


}

/*
 * Computes an uppercase, colon-separated hex SHA-1 digest of the app's first signing certificate
 * and compares it with the fingerprint stored in the class. check() calls
 * getCertificateSHA1Fingerprint, which fetches the signer from PackageManager, parses it as X.509,
 * hashes its encoding and formats the bytes with byte2HexFormatted. Any failure on that path
 * yields an empty string, so check() returns false.
 */
package com.valtefen.zztx.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheckUtil {

    private static final String TAG = SignCheckUtil.class.getSimpleName();
    /**
     * Set by check() to the last computed fingerprint; null until check() has run.
     */
    private String cer = null; //得到的
    /**
     * Used both as the MessageDigest algorithm name and in the condition check() tests before
     * comparing.
     */
    private String type = "SHA1";
    private String sha1RealCer = "8D:1F:0E:C5:98:89:86:84:44:B7:54:78:99:84:06:58:68:73:15:05"; //配置的
    private Context context;

    public SignCheckUtil(Context context) {
        this.context = context;
    }

    /**
     * 获取签名信息
     */
    public String getCertificateSHA1Fingerprint() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        String res = "";
        try {
            Signature[] signatures;
            // Levels above P read the APK content signers through GET_SIGNING_CERTIFICATES; level
            // P and below use the signatures field.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                //增加了对API28的适配
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            }
            // Only the first signer is hashed; an empty array throws here and lands in the last
            // catch, leaving res empty.
            byte[] cert = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            MessageDigest md = MessageDigest.getInstance(type);
            // The digest covers the whole encoded certificate, not only its public key.
            byte[] publicKey = md.digest(c.getEncoded());
            res = byte2HexFormatted(publicKey);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res.trim();
    }

    /**
     * 转成16进制
     */
    private String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // toHexString sign-extends negative bytes: -1 gives "ffffffff", cut to its last two
            // characters "ff"; 10 gives "a", padded to "0a". Twenty digest bytes give 59
            // characters with the colons.
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }

    public boolean check() {
        Boolean verifyResult = false;

        if (sha1RealCer != null) {
            cer = getCertificateSHA1Fingerprint();
            // cer is never null here, because failures return "", and "" does not match the stored
            // value, so the result stays false.
            if (TextUtils.equals(type, "SHA1") && cer.equals(sha1RealCer)) {
                verifyResult = true;
            }
        }
        return verifyResult;
    }
}

/*
 * Derives a string from an input and a salt in one of two ways: a lowercase hex SHA-512 digest of
 * the salt followed by the input, or a Base64 HMAC-SHA512 of the input keyed by the salt. Each
 * method logs only whether a result was computed, and returns null when one of its caught
 * exceptions occurs.
 */
package com.torsavio.nfpsoaplib.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashUtil {

    /**
     * Formatter prints a negative byte as unsigned, so -1 gives "ff" and 10 gives "0a", and a
     * 64-byte digest becomes 128 characters.
     */
    private static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    public static String sha512Encode(String input, String salt) {
        Log.d(Constant.TAG, "SHA-512 digest calculation");
        Log.d(Constant.TAG, "Input String received");
        String digest = null;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            // The salt is fed in before the input, so the digest covers the salt bytes followed by
            // the input bytes, both as UTF-8. A null salt or input throws a NullPointerException
            // that is not caught here.
            messageDigest.update(salt.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = messageDigest.digest(input.getBytes(StandardCharsets.UTF_8));
            digest = HashUtil.toHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        Log.d(Constant.TAG, "Message Digest " + (digest != null ? "computed" : "unavailable"));
        return digest;
    }

    public static String sha512HMAC(String input, String salt) {
        Log.d(Constant.TAG, "SHA-512 MAC calculation");
        Log.d(Constant.TAG, "Input String received");
        String shaHMAC = null;

        try {
            // Key and message bytes come from the platform default charset, not an explicit UTF-8.
            // SecretKeySpec throws IllegalArgumentException for a key it rejects, and the catch
            // below turns that into a null result.
            SecretKeySpec secretKey = new SecretKeySpec(salt.getBytes(), "HmacSHA512");
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(secretKey);
            byte[] macData = mac.doFinal(input.getBytes());

            // NO_WRAP keeps the output on one line with no trailing newline, so the 64-byte MAC
            // becomes 88 characters.
            shaHMAC = Base64.encodeToString(macData, Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        Log.d(Constant.TAG, "SHA512 MAC " + (shaHMAC != null ? "computed" : "unavailable"));
        return shaHMAC;
    }


}

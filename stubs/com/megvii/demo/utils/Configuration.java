package com.megvii.demo.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

// Stand-in for the FaceID/ID-card SDK's utilities (native SDK, not served): the two images the
// scanner leaves (portraitImage, emblemImage), its stored settings, and the FaceID sign.
public class Configuration {
    public static byte[] portraitImage;
    public static byte[] emblemImage;

    public static void putSetting(Context context, String key, String value) {
        context.getSharedPreferences("com.megvii.demo.utils.Configuration", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void setCardType(Context context, int mode) {
        context.getSharedPreferences("com.megvii.demo.utils.Configuration", Context.MODE_PRIVATE).edit().putInt("idcard_mode", mode).apply();
    }

    /**
     * The FaceID sign: Base64 of HMAC-SHA1(raw, secret) followed by raw, where raw is
     * "a=key&b=expire&c=now&d=nonce" (times in seconds).
     */
    public static String appSign(String key, String secret, long now, long expire) throws Exception {
        String raw = "a=" + key + "&b=" + expire + "&c=" + now + "&d=" + new SecureRandom().nextInt(Integer.MAX_VALUE);
        byte[] rawBytes = raw.getBytes(StandardCharsets.UTF_8);
        byte[] mac = hmac(rawBytes, secret);
        byte[] all = Arrays.copyOf(mac, mac.length + rawBytes.length);
        System.arraycopy(rawBytes, 0, all, mac.length, rawBytes.length);
        return Base64.getEncoder().encodeToString(all);
    }

    /**
     * Checks a sign made by appSign(): the HMAC matches under secret, it names key, and it has not
     * expired at now (seconds).
     */
    public static boolean checkSign(String sign, String key, String secret, long now) {
        try {
            byte[] all = Base64.getDecoder().decode(sign.trim());
            if (all.length <= 20) {
                return false;
            }
            byte[] rawBytes = Arrays.copyOfRange(all, 20, all.length);
            if (!MessageDigest.isEqual(Arrays.copyOf(all, 20), hmac(rawBytes, secret))) {
                return false;
            }
            String raw = new String(rawBytes, StandardCharsets.UTF_8);
            String expire = null;
            String signedKey = null;
            for (String pair : raw.split("&")) {
                if (pair.startsWith("a=")) signedKey = pair.substring(2);
                if (pair.startsWith("b=")) expire = pair.substring(2);
            }
            return key.equals(signedKey) && expire != null && Long.parseLong(expire) >= now;
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] hmac(byte[] data, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return mac.doFinal(data);
    }
}

/*
 * encrypt and decrypt mirror each other: UTF-8 text is encrypted and sent as Base64 without line
 * breaks, and decrypt reverses both steps. Each call builds a new Cipher, as a Cipher holds state
 * between calls.
 */
package com.ralvodex.production.util;

import android.content.Context;
import android.util.Base64;

import com.ralvodex.production.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the encrypted requests and replies: AES (ECB, PKCS5 padding) with the app's key
 * (R.string.aes_key), the cipher text sent as Base64.
 */
public final class AesCipher {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AesCipher() {
    }

    private static Cipher cipher(Context context, int mode) throws Exception {
        // The key is the string's UTF-8 bytes, so it must come to 16, 24 or 32 bytes or init
        // throws; ECB takes no IV.
        byte[] key = context.getString(R.string.aes_key).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static String encrypt(Context context, String text) throws Exception {
        byte[] sealed = cipher(context, Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    public static String decrypt(Context context, String base64) throws Exception {
        // trim drops a trailing newline around the reply; bad Base64, a wrong key or cut text
        // throws, and callers get it as Exception.
        byte[] opened = cipher(context, Cipher.DECRYPT_MODE).doFinal(Base64.decode(base64.trim(), Base64.NO_WRAP));
        return new String(opened, StandardCharsets.UTF_8);
    }
}

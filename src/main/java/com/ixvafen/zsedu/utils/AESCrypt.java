/*
 * Encrypts a string for the API with AES in CBC mode and PKCS5 padding under a fixed key and IV,
 * and returns the result as single-line Base64. One shared instance is handed out; it holds no
 * state, so every call is independent.
 */
package com.ixvafen.zsedu.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The API's encoding of the "args" part: AES/CBC/PKCS5Padding with the key and IV the server shares, as Base64.
 */
public class AESCrypt {
    private static final String KEY = "zsIrfSryAdr10635";
    private static final String IV = "zsEduApiIv201801";
    private static AESCrypt instance;

    private AESCrypt() {
    }

    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String text) throws Exception {
        // Each call makes its own Cipher, because a Cipher keeps state between init and doFinal
        // and must not be shared across threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}

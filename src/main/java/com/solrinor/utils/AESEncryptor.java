/*
 * Decrypts Base64 text using a key derived from a seed string. The encrypting side must use the
 * same derivation and cipher, as MainActivityTest's encrypt does.
 */
package com.solrinor.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密。密钥：种子 UTF-8 字节的 SHA-256 取前 16 字节（AES-128）；
 * 密文：AES/ECB/PKCS5Padding 的结果再做 Base64 编码；明文按 UTF-8 解码。
 */
public class AESEncryptor {

    public static String decrypt(String seed, String encrypted) throws Exception {
        // Example: any seed gives a 32-byte SHA-256 digest, and its first 16 bytes become the
        // AES-128 key.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        // Base64.decode throws on text that is not Base64, and doFinal throws when the padding
        // does not check out, which a different seed usually causes; callers get these as
        // Exception.
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}

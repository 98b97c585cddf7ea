/*
 * Derives an AES key by hashing text with SHA-256. Also builds random strings from digits and
 * ASCII letters using SecureRandom.
 */
package app.settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.spec.SecretKeySpec;

import app.crypto.CryptoApi;
import kotlin.jvm.internal.Intrinsics;

public final class CryptoUtils implements CryptoApi
{
    /**
     * The input is encoded as UTF-8 and then hashed, so the same text always gives the same
     * 32-byte digest, which is a 256-bit AES key. A null input throws.
     */
    public static SecretKeySpec sha256AesKey(String input) throws NoSuchAlgorithmException
    {
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        byte[] bytes = input.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(bytes, 0, bytes.length);
        byte[] digest = instance.digest();
        return new SecretKeySpec(digest, "AES");
    }

    public final String randomAlphanumeric(int length)
    {
        // Each call makes a new SecureRandom. nextInt(62) picks an index from 0 to 61, one per
        // character of the 62-character alphabet, so every symbol is equally likely.
        Random secureRandom = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int index = 0; index < length; index++) {
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(secureRandom.nextInt(62)));
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}

// Stand-in for the Alipay security SDK's cipher helper (app.encryption.core.cipher.util.CipherHelper; no
// reachable registry serves it): it holds no key and refuses to encrypt or decrypt.
package app.encryption.core.cipher.util;

public final class CipherHelper {
    private CipherHelper() {}

    public static String getKey() { return null; }

    public static String encrypt(String key, String value) {
        throw new UnsupportedOperationException("no cipher");
    }

    public static String decrypt(String key, String value) {
        throw new UnsupportedOperationException("no cipher");
    }
}

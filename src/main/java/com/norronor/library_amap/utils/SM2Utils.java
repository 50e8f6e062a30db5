package com.norronor.library_amap.utils;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * 国密SM2加密(曲线 sm2p256v1, BouncyCastle)
 */
public class SM2Utils {

    /**
     * Encrypts the UTF-8 bytes of text with the public key given in hex, either the 128 digits of
     * X and Y or the same with the leading "04". Returns the cipher text as lower-case hex in
     * C1C3C2 order.
     */
    public static String encrypt1(String publicKey, String text) throws InvalidCipherTextException {
        X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
        // 128 hex digits are the 64 bytes of X and Y. The 04 prefix marks an uncompressed point,
        // which decodePoint needs.
        if (publicKey.length() == 128) publicKey = "04" + publicKey;
        ECPublicKeyParameters key = new ECPublicKeyParameters(
                sm2.getCurve().decodePoint(Hex.decode(publicKey)), new ECDomainParameters(sm2));
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // A fresh random value per call, so the same text encrypts to different output every time.
        engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        // Output is the 65-byte C1, the 32-byte C3 and then C2, as long as the text. For example,
        // 10 bytes of text give 107 bytes, or 214 hex digits.
        return Hex.toHexString(engine.processBlock(data, 0, data.length));
    }
}

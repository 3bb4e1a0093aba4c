package h3;

import android.util.Base64;

import app.constants.Messages;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Payload crypto of the request envelope: AES-256 in CBC mode with the IV Messages.ENCRYPTION_IV,
 * a key derived with HKDF-SHA256 from the key material and the nonce, and a SHA-256 checksum.
 * Keys travel as Base64 strings.
 */
public final class CryptoHelper {

    public static CryptoHelper instance;

    public final String transformation = "AES/CBC/PKCS7Padding";

    public static synchronized CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    // HKDF-SHA256 (RFC 5869) of the key material, with the nonce in decimal as the info, 32 bytes
    public String generateKey(String keyMaterial, int nonce) {
        HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());
        generator.init(new HKDFParameters(keyMaterial.getBytes(StandardCharsets.UTF_8), null,
                String.valueOf(nonce).getBytes(StandardCharsets.UTF_8)));
        byte[] key = new byte[32];
        generator.generateBytes(key, 0, key.length);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public Key toKeySpec(String key) {
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
    }

    // Lower-case hex SHA-256 of the UTF-8 text
    public String checksum(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // Reverses the envelope encryption of RequestBuilder: Base64 text in, UTF-8 plain text out
    public String decrypt(String cipherText, String key) throws GeneralSecurityException {
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation, new BouncyCastleProvider());
        cipher.init(Cipher.DECRYPT_MODE, toKeySpec(key), new IvParameterSpec(Messages.ENCRYPTION_IV));
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}

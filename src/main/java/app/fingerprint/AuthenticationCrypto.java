package app.fingerprint;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * The crypto object a fingerprint scan unlocks: one of a cipher, a signature or a mac, the
 * other two null.
 */
public final class AuthenticationCrypto {
    public final Cipher cipher;
    public final Signature signature;
    public final Mac mac;

    public AuthenticationCrypto(Cipher cipher) {
        this.cipher = cipher;
        this.signature = null;
        this.mac = null;
    }

    public AuthenticationCrypto(Signature signature) {
        this.cipher = null;
        this.signature = signature;
        this.mac = null;
    }

    public AuthenticationCrypto(Mac mac) {
        this.cipher = null;
        this.signature = null;
        this.mac = mac;
    }
}

/*
 * Registers an AndroidKeyStore provider whose AES generator makes a random 16-byte key that the
 * store returns for every alias.
 */
package host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's key store, AndroidKeyStore, which Robolectric's JVM lacks: it keeps the AES key that
 * BiometricAuthenticator generates for the fingerprint prompt's cipher (the last one, under any alias).
 */
public final class DeviceKeyStore extends Provider {
    private static SecretKey key;

    private DeviceKeyStore() {
        super("AndroidKeyStore", "1", "the device's key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static void install() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
    }

    public static final class Generator extends KeyGeneratorSpi {
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { }

        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = new SecretKeySpec(bytes, "AES");
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * Unlike AndroidKeyStore, which keeps keys per alias, this returns the last generated key
         * for any alias, and setting or deleting entries does nothing.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return key; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { }
        @Override public Enumeration<String> engineAliases() { return Collections.emptyEnumeration(); }
        @Override public boolean engineContainsAlias(String alias) { return key != null; }
        @Override public int engineSize() { return key == null ? 0 : 1; }
        @Override public boolean engineIsKeyEntry(String alias) { return key != null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}

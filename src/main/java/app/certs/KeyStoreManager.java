/*
 * Looks up a keystore entry by alias, first in this app's private .keystore file and then in the
 * same-named file of each package sharing this app's UID. A hit found in another package is
 * written into the local file, so later lookups find it locally. The context field from
 * CertManagerBase must be set before getKeyEntry runs, because every path reads files through it.
 * IO failures while reading are logged at DEBUG and the search goes on; other keystore and package
 * exceptions reach the caller.
 */
package app.certs;

import android.content.pm.PackageManager;

import app.logs.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Objects;

public final class KeyStoreManager extends CertManagerBase {
    public static AppLogger logger = AppLogger.getLogger("wl.certManager");
    /**
     * File name used both for the local keystore and for the files probed in other packages.
     */
    public static String keystoreFileName = ".keystore";
    public static String deviceIdKey = "WLDeviceID";
    public static KeyStoreManager instance = null;
    public String deviceId;

    /**
     * Returns the entry stored under deviceUuid, or null when no file searched holds it.
     */
    public KeyStore.Entry getKeyEntry(String deviceUuid) throws PackageManager.NameNotFoundException, IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        KeyStore.Entry entry = null;
        // The default keystore type is used for the local and shared stores, so every probed file
        // must be of that type to load.
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        File file = new File(this.context.getFilesDir().getAbsolutePath() + "/" + keystoreFileName);
        if (file.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // A null password is used for loading and for every entry read or written, so all
                // files this class touches must be password-free.
                keyStore.load(inputStream, null);
                // Entries under this alias are expected to be secret-key entries, since the local
                // result is cast to SecretKeyEntry.
                entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(deviceUuid, new KeyStore.PasswordProtection(null));
                if (entry != null) {
                    return entry;
                }
            } catch (IOException e) {
                AppLogger logger = this.logger;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Failed to get device UUID from local keystore file with ");
                stringBuilder.append(e.getMessage());
                Objects.requireNonNull(logger);
                logger.log(AppLogger.Level.DEBUG, stringBuilder.toString(), new Date().getTime(), e);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } else {
            // With no local file, an empty in-memory store is initialised so that a found entry
            // can be added and saved to the local path below.
            keyStore.load(null, null);
        }
        // The package manager lists every package running under this app's own uid, which includes
        // this app itself.
        String[] packages = this.context.getPackageManager().getPackagesForUid(this.context.getApplicationInfo().uid);
        KeyStore sharedKeystore = KeyStore.getInstance(KeyStore.getDefaultType());
        for (String packageName : packages) {
            // createPackageContext gives access to each package's files directory; a
            // NameNotFoundException from it goes to the caller.
            File sharedUidKeystore = new File(this.context.createPackageContext(packageName, 0).getFilesDir().getAbsolutePath() + "/" + keystoreFileName);
            if (sharedUidKeystore.exists()) {
                FileOutputStream outk = null;
                FileInputStream ink = null;
                try {
                    ink = new FileInputStream(sharedUidKeystore);
                    sharedKeystore.load(ink, null);
                    entry = sharedKeystore.getEntry(deviceUuid, new KeyStore.PasswordProtection(null));
                    if (entry != null) {
                        // Storing the hit locally means the next call returns from the first block
                        // without scanning packages; store rewrites the local file with everything
                        // keyStore holds, including entries loaded from it earlier.
                        outk = new FileOutputStream(file);
                        keyStore.setEntry(deviceUuid, entry, new KeyStore.PasswordProtection(null));
                        keyStore.store(outk, null);
                        outk.close();
                        ink.close();
                        return entry;
                    }
                    ink.close();
                } catch (IOException e) {
                    AppLogger logger = this.logger;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Failed copying Device UUID from same sharedUserId applications file to local application keystore with ");
                    stringBuilder.append(e.getMessage());
                    Objects.requireNonNull(logger);
                    logger.log(AppLogger.Level.DEBUG, stringBuilder.toString(), new Date().getTime(), e);
                } finally {
                    if (ink != null) {
                        ink.close();
                    }
                    if (outk != null) {
                        outk.close();
                    }
                }
            }
        }

        // Reached when no file held the alias, including when none of the files exist.
        return null;
    }

}

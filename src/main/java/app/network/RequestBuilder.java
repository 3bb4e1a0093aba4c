/*
 * Builds the encrypted request string that JsonRequest sends. The plain JSON payload is paired
 * with its checksum, then serialized, encrypted and Base64-encoded as body b, while header h
 * carries request and device details. The key comes from the session key, a fresh request id and
 * the device id, combined with a random nonce that travels in the header. Shared state sits in
 * singleton or static fields: SessionHolder, ApiCallbacks.sessionKey and the AppUtils session
 * token are read here and sometimes set.
 */
package app.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.lorsano.networklayer.ApiApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.api.ApiCallbacks;
import e4.DeviceUtils;
import app.constants.Messages;
import h3.CryptoHelper;
import app.util.RecyclerUtils;
import app.main.AppUtils;
import app.main.DisplayLabel;
import app.main.UiHelper;
import app.logging.CrashReporter;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class RequestBuilder {

    public static RequestBuilder instance;

    /**
     * Lazily creates the one shared builder; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized RequestBuilder getInstance() {
        if (instance == null) {
            instance = new RequestBuilder();
        }
        return instance;
    }

    /**
     * A non-empty sessionToken is stored in SessionHolder. Whatever is passed, including null or
     * empty, is also sent as the user id field sr.
     */
    public String buildRequest(String plainData, String sessionToken) {

        CrashReporter.getInstance().log();
        String requestId;
        String nonce;
        String key;

        try {
            if (!TextUtils.isEmpty(sessionToken)) {
                SessionHolder.getInstance().sessionToken = sessionToken;
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);
        }

        // Generate nonce
        CryptoHelper.getInstance();
        // The nonce is a random integer from 0 to 15 as text, for example "7", and is parsed back
        // to an int for key generation.
        nonce = String.valueOf(new SecureRandom().nextInt(16));
        requestId = getRequestId();
        // A null or empty session key is replaced by an empty string, so the key text does not
        // start with the word null.
        if (TextUtils.isEmpty(ApiCallbacks.sessionKey)) {
            ApiCallbacks.sessionKey = "";
        }
        key = ApiCallbacks.sessionKey + requestId
                + DeviceUtils.getInstance().getDeviceId();

        // Get checksum
        ChecksumEnvelope checksumEnvelope = new ChecksumEnvelope();
        checksumEnvelope.data = plainData;
        // The checksum covers the plain payload before encryption, matching the check JsonRequest
        // makes over rb in replies.
        checksumEnvelope.checksum = CryptoHelper.getInstance().checksum(plainData);

        // Create request header.
        RequestEnvelope requestEnvelope = new RequestEnvelope();
        DeviceInfo deviceInfo = new DeviceInfo();
        try{
            // If the package lookup fails, appVersion stays null and is sent as "null" in the
            // header.
            PackageInfo pInfo = ApiApplication.instance.getPackageManager()
                    .getPackageInfo(ApiApplication.instance.getPackageName(), 0);

            String version = pInfo.versionName;
            deviceInfo.appVersion = version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceInfo.deviceId = DeviceUtils.getInstance().getDeviceId();
        DeviceUtils.getInstance();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is added in front unless the model already starts with it, ignoring
        // case. Example: model X1 by maker Maker gives Maker X1, while model maker x1 stays as it
        // is.
        deviceInfo.deviceModel = model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? model : manufacturer + " " + model;
        DeviceUtils.getInstance();
        // First non-loopback IPv4 address, or empty when none is found
        String ipAddress = "";
        try {
            search:
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress();
                        // Text forms containing a colon are IPv6 and are skipped.
                        if (hostAddress.indexOf(':') < 0) {
                            ipAddress = hostAddress;
                            break search;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceInfo.ipAddress = ipAddress;
        DeviceUtils.getInstance();
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.osName = "Android";
        // Create a request info
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.channel = "CUSTOMER";
        requestInfo.nonce = nonce;
        AppUtils appUtils = AppUtils.getInstance();
        String token = appUtils.sessionToken;
        // A token is generated only when AppUtils has none, then stored there, so later requests
        // reuse it. Example: 10 digits of seconds plus five characters gives a 15-character token.
        if (token == null || token.isEmpty()) {
            // Token is the current time in seconds followed by five random characters
            AppUtils.getInstance();
            StringBuilder tokenBuilder = new StringBuilder().append(Long.toString(System.currentTimeMillis() / 1000L));
            StringBuilder randomPart = new StringBuilder();
            Random tokenRandom = new SecureRandom();
            while (randomPart.length() < 5) {
                randomPart.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890"
                        .charAt((int) (tokenRandom.nextFloat() * 62)));
            }
            appUtils.sessionToken = tokenBuilder.append(randomPart.toString()).toString();
        }
        requestInfo.token = appUtils.sessionToken;
        // DisplayLabel's value becomes the API version field, and "1" is used when it is null or
        // empty.
        String versionNumber = !TextUtils.isEmpty(DisplayLabel.getInstance().value) ? DisplayLabel.getInstance().value: "1";
        requestInfo.apiVersion = versionNumber;
        requestInfo.requestId = requestId;
        requestInfo.userId = sessionToken;
        requestInfo.sessionKey = ApiCallbacks.sessionKey;

        // Create header envelope from request info and device info.
        ClientHeader clientHeader = new ClientHeader();
        clientHeader.deviceInfo = deviceInfo;
        clientHeader.requestInfo = requestInfo;
        requestEnvelope.header = clientHeader;

        // Get json body from checksum envelope
        Gson gson = new GsonBuilder().serializeNulls().create();
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        String jsonChecksumMessage = gson.toJson(checksumEnvelope);
        // Derives the key from the concatenated material and the numeric nonce; JsonRequest makes
        // the same call when decrypting replies.
        String secretKey = CryptoHelper.getInstance().generateKey(key, Integer.parseInt(nonce));

        // Encrypt json body
        String encryptedData = "";
        try {
            // The transformation, key spec and fixed IV come from CryptoHelper and Messages, and a
            // new BouncyCastle provider instance is passed on each call.
            Cipher cipher = Cipher.getInstance(cryptoHelper.transformation, new BouncyCastleProvider());
            cipher.init(Cipher.ENCRYPT_MODE, cryptoHelper.toKeySpec(secretKey), new IvParameterSpec(Messages.ENCRYPTION_IV));
            encryptedData = Base64.encodeToString(cipher.doFinal(jsonChecksumMessage.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set body
        requestEnvelope.body = gson.toJson(encryptedData);
        CrashReporter.getInstance();
        CrashReporter.getInstance().log();
        // The result is the hand-built JSON from RequestEnvelope.toString, shaped like
        // {"h":{"mk":{...},"di":{...}},"b":"<base64>"}.
        return requestEnvelope.toString();
    }

    // Current time in milliseconds followed by five random alphanumeric characters
    private String getRequestId() {
        // Example: a time of 1000 with the characters aB3xQ gives 1000aB3xQ. The id goes into both
        // the key material and header field r.
        long currentTimeMillis = System.currentTimeMillis();
        UiHelper.getInstance();
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(5);
        for (int i = 0; i < 5; i++) {
            builder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        return currentTimeMillis + builder.toString();
    }
}

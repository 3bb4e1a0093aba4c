package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.provider.Settings;
import app.api.ApiCallbacks;
import app.model2.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsano.payment.MyApplication;
import e4.DeviceUtils;
import h3.CryptoHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request envelope that the splash screen sends for LaunchDetails, read back as a server reads it. */
@RunWith(RobolectricTestRunner.class)
public class RequestEnvelopeTest {

    @Test
    public void launchDetailsEnvelopeDecryptsToItsBodyAndChecksum() throws Exception {
        // the manifest's application starts the network layer's settings
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        DeviceInfo launch = new DeviceInfo();
        launch.setRootedDevice(false);
        String plain = new Gson().toJson(launch);

        String envelope = RequestBuilder.getInstance().buildRequest(plain, "CustomerAPI/AppStarts/LaunchDetails");

        JsonObject json = JsonParser.parseString(envelope).getAsJsonObject();
        JsonObject info = json.getAsJsonObject("h").getAsJsonObject("mk");
        assertEquals("CustomerAPI/AppStarts/LaunchDetails", info.get("sr").getAsString());
        String body = json.get("b").getAsString();
        assertNotEquals(plain, body);

        // the key is the session key, the request id and the device id, derived with the request's nonce
        CryptoHelper crypto = CryptoHelper.getInstance();
        String key = crypto.generateKey(ApiCallbacks.sessionKey + info.get("r").getAsString() + DeviceUtils.getInstance().getDeviceId(),
                Integer.parseInt(info.get("i").getAsString()));
        JsonObject inner = JsonParser.parseString(crypto.decrypt(body, key)).getAsJsonObject();
        assertEquals(plain, inner.get("rb").getAsString());
        assertEquals(crypto.checksum(plain), inner.get("checkSum").getAsString());
    }
}

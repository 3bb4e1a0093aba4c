package app.fingerprint;

import core.Callback;

import http.HttpResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import network.NetworkRequest;

/**
 * Subclasses must implement the three abstract methods. onDurationChanged does nothing unless
 * overridden.
 */
public abstract class FingerprintCallbackBase implements Callback {
    public abstract String describe();

    public abstract List checkCertificates(List certificates, String hostname) throws SSLPeerUnverifiedException;

    public abstract HttpResponse performRequest(NetworkRequest request, Map connectionParamsExtractor) throws IOException;

    public void onDurationChanged(long durationInSeconds) {
    }
}

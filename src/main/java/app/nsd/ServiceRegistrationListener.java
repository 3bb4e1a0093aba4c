/*
 * Handles NsdManager registration callbacks for one published service, identified by the name it
 * asked for and the key it is stored under in NsdHelper.registeredListeners. Registering under a
 * different name, or failing to register, both withdraw the service through
 * NsdHelper.unregisterService. Unregistration callbacks are ignored.
 */
package app.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * {@link android.net.nsd.NsdManager.RegistrationListener} for a service we published.
 */
public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {
    public final String serviceName;
    public final String key;
    public ServiceRegistrationListener(String serviceName, String key) {
        this.serviceName = serviceName;
        this.key = key;
    }

    @Override
    public void onServiceRegistered(final NsdServiceInfo serviceInfo) {
        // The name comparison is exact and case-sensitive.
        if (!serviceName.equals(serviceInfo.getServiceName())) {
            // Registered under a different name than requested: drop the service
            NsdHelper.unregisterService(key);
        }
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // Clears the map entry for key, so a failed registration leaves no listener stored.
        NsdHelper.unregisterService(key);
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
    }
}

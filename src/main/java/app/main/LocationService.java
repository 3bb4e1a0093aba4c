/*
 * Service subclass used as a plain object. Its constructor tries once to fill lastLocation from
 * the GPS provider, or from the network provider when GPS is off. It registers itself for updates
 * and removes them right after reading the cached fix, so the empty listener callbacks never
 * matter. onBind returns null, so binding yields no interface. lastLocation stays null when
 * neither provider is on, no cached fix exists, or a step before the read throws.
 */
package app.main;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class LocationService extends Service implements LocationListener {

    public Location lastLocation;
    /**
     * Only the GPS state is kept; the network state lives in a local variable.
     */
    public boolean gpsEnabled = false;
    public LocationManager locationManager;

    public LocationService(Context context) {
        try {
            // context must be an Activity whenever a permission request is made, because it is
            // cast to one. Any other context then throws ClassCastException, which the catch below
            // absorbs.
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled) {
                if (lastLocation != null) {
                    return;
                }
                // requestPermissions only starts the system prompt and returns at once, so the
                // update request below runs without waiting for the answer. Without permission
                // that request throws SecurityException, and the catch leaves lastLocation null.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(
                                    (Activity) context,
                                    new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION},
                                    101);
                }
                // Asks for updates at most every 60,000 ms or every 10 m, with this object as
                // listener.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000 * 60,
                        10, this);

                if (locationManager != null) {
                    // Reads the cached last fix and then removes the updates, making this a
                    // one-shot read rather than ongoing tracking.
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    locationManager.removeUpdates(this);
                    if (lastLocation == null) {
                        return;
                    }
                    lastLocation.getLatitude();
                    lastLocation.getLongitude();
                }
            } else if (networkEnabled) {
                // Same sequence as the GPS branch, run on the network provider and only when GPS
                // is disabled.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context,
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(
                                    (Activity) context,
                                    new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION},
                                    101);
                }
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1000 * 60,
                        10, this);

                if (locationManager != null) {
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    locationManager.removeUpdates(this);
                    if (lastLocation == null) {
                        return;
                    }
                    lastLocation.getLatitude();
                    lastLocation.getLongitude();
                }
            }
        } catch (Exception e) {
            // Any failure is printed and leaves the fields as they were set up to that point.
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}

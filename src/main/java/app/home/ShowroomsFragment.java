/*
 * Lists showrooms from the GetLocateUs endpoint and turns taps into Google Maps or dialer actions.
 * A tap sets the action field, either "Direction" from a row or "Neares Location" from the
 * nearest-shop layout. fetchCurrentLocation then works through permission, location settings and a
 * last-known or one-shot fix, and openMapsIntent consumes the action and clears it. Permission,
 * settings and fix results arrive asynchronously, so each of these paths ends by calling
 * fetchCurrentLocation or openMapsIntent again. Request codes connect the callbacks: 124 for
 * location permission, 800 for the phone permission and 1 for the settings dialog.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.payment.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter.ShowroomAdapter;
import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.databinding2.ShowroomsBinding;
import app.biller.FormListener;
import app.listeners.BillerEventListener;
import app.listeners.ActivityResultHost;
import app.main.AppUtils;
import app.main.LocationService;
import app.main.UiHelper;
import app.model2.CategoryRequest;
import app.model4.StoreLocation;
import app.api.ApiCallbacks;
import app.enums.CategoryType;
import app.network.RequestBuilder;
import app.presenter.NearbyLocationHandler;

public class ShowroomsFragment extends CoreFragment implements BillerEventListener,
        View.OnClickListener, ActivityResultHost, FormListener {

    /**
     * A raw list read by openMapsIntent. Each entry is cast to LatLng and treated as a corner of a
     * closed outline, so any entry of another type throws ClassCastException there.
     */
    public ArrayList points = new ArrayList();
    /**
     * Set in onCreate, which runs before onCreateView. The permission checks, layout manager and
     * intent launches all read it.
     */
    public FragmentActivity activity;
    public ShowroomsBinding binding;
    public ShowroomAdapter adapter;
    /**
     * The row chosen in onItemClick. The directions branch and callPhone read it and throw if no
     * row has been tapped first.
     */
    public StoreLocation locateModel;
    /**
     * The latest fix, written by the task listener or LocationUpdateCallback just before
     * openMapsIntent reads it.
     */
    public double latitude, longitude;
    public NearbyLocationHandler locationHandler;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * The pending request: "Direction", "Neares Location" or null. openMapsIntent clears it after
     * acting, so one tap leads to at most one map launch, and a fix that arrives while it is null
     * opens nothing.
     */
    public String action;
    /**
     * One shared instance, passed to every one-shot update request made by fetchCurrentLocation.
     */
    public LocationCallback locationCallback = new LocationUpdateCallback();

    public ShowroomsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_showrooms, container, false);

        LocationService locationService = new LocationService(activity);
        locationHandler = new NearbyLocationHandler(this);

        // The client has to exist before the fetchCurrentLocation call that follows. action is
        // still null at that point, so on first display the call only prompts for permission or
        // location settings when needed; any fix found then is stored but opens no map.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient((Context) getActivity());
        // Check if location permission is granted

        fetchCurrentLocation();
        binding.nearestShopsLayout.setOnClickListener(this);
        binding.showroomsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ShowroomAdapter(this);
        binding.showroomsRecyclerView.setAdapter(adapter);
        binding.showroomsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CategoryRequest categoryRequest = new CategoryRequest();
        // The request body carries the showroom category's short value. The raw ArrayList response
        // class means the reply is not typed per element.
        categoryRequest.setCategory(CategoryType.SHOWROOM.getShortValue());
        ((CoreFragment) locationHandler.view).showLoading();
        locationHandler.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(categoryRequest),
                "CustomerAPI/Miscellaneous/GetLocateUs"), 71, "CustomerAPI/Miscellaneous/GetLocateUs",
                new ArrayList<>().getClass(), ApiCallbacks.authToken);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().
                    getString("ttl_locate_us"), true,
                    false, false, "", false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setHeaderVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }

        // Retries a tap that was waiting on a permission or settings screen. With no pending
        // action, nothing is fetched.
        if (hasLocationPermission() && this.action != null) {
            fetchCurrentLocation();
        }
    }

    /**
     * Receives the single update requested when there is no cached fix. It stores the position and
     * then runs the pending action.
     */
    private class LocationUpdateCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Get the new location from the LocationResult.
            Location location = locationResult.getLastLocation();
            // Use the current location
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            openMapsIntent(ShowroomsFragment.this);
        }
    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void onItemClick(Bundle bundle) {
        // The tapped row is stored before branching, so callPhone can still use it after the
        // permission dialog returns.
        this.locateModel = bundle.getParcelable("LocateUsModel");
        if (bundle.getBoolean("directionsClick")) {
            this.action = "Direction";
            fetchCurrentLocation();
        } else if (bundle.getBoolean("phoneClick")) {
            // The phone permission is requested through the fragment with code 800, so the grant
            // comes back to onRequestPermissionsResult, which then calls callPhone.
            boolean hasPermission =
                    getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                callPhone();
            } else
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 800);
        }
    }

    /**
     * Both coarse and fine must be granted. Either one alone counts as no permission.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks Play services whether the device settings allow a high-accuracy request. SUCCESS runs
     * fetchCurrentLocation again, and RESOLUTION_REQUIRED shows the system dialog with request
     * code 1. Any other status does nothing further and leaves action set.
     */
    public void requestLocationSettings(Context context) {

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {

                // The client is only needed for this one check, so it is disconnected as soon as
                // the answer arrives.
                googleApiClient.disconnect();
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        fetchCurrentLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Started from the fragment, so the user's answer comes back to this
                            // fragment's onActivityResult as request code 1.
                            startIntentSenderForResult(Objects.requireNonNull(status.getResolution()).getIntentSender(), 1, null, 0, 0, 0, null);

                        } catch (IntentSender.SendIntentException e) {
                            AppUtils.getInstance().printStackTrace(e);
                        }
                        break;
                }
            }
        });
    }

    /**
     * The order of checks matters: permission first, then whether any provider is on, then the
     * cached fix. Missing permission requests it with code 124, and disabled providers go to
     * requestLocationSettings. Every path that obtains a position ends in openMapsIntent.
     */
    public void fetchCurrentLocation() {
        if (hasLocationPermission()) {
            // Check if GPS is enabled

            if (isLocationEnabled()) {
                // Request the last known location
                fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // A failed task is treated the same as having no cached fix, so both fall
                        // through to a fresh request.
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        if (location != null) {
                            // Use the current location
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            openMapsIntent(ShowroomsFragment.this);
                        } else {
                            // Requests one high-accuracy update: at least 27 m of displacement, a
                            // 2000 ms interval, and only one update before the request ends.
                            LocationRequest locationRequest = new LocationRequest();
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                            locationRequest.setSmallestDisplacement(27);
                            locationRequest.setInterval(2000);
                            locationRequest.setFastestInterval(0);
                            locationRequest.setNumUpdates(1);
                            fusedLocationClient = LocationServices.getFusedLocationProviderClient((Context) activity);
                            // Looper.myLooper() is the looper of the thread running this listener,
                            // so LocationUpdateCallback runs on that same thread.
                            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                        }
                    }
                });
            } else {
                // Prompt the user to enable GPS
                requestLocationSettings(activity);
            }
        } else {
            // Request location permissions if not granted
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    124);
        }
    }

    /**
     * Static and given the fragment explicitly, so the task listener and LocationUpdateCallback
     * both work on the same state. For "Neares Location" it snaps the current position onto the
     * closest edge of the outline formed by points and opens that spot in Google Maps. For
     * "Direction" it opens driving directions to the stored row. An empty points list opens
     * nothing.
     */
    public static void openMapsIntent(ShowroomsFragment fragment) {
        if (fragment.action != null) {
            if (fragment.action.equals("Neares Location")) {
                LatLng currentLocation = new LatLng(fragment.latitude, fragment.longitude);
                if (!fragment.points.isEmpty()) {
                    ArrayList points = fragment.points;
                    if (null != points) {
                        // -1 marks that no segment has been measured yet, so the first segment is
                        // always taken as the closest so far.
                        double distance = -1;
                        LatLng nearestPoint = currentLocation;
                        for (int i = 0; i < points.size(); i++) {
                            LatLng start = (LatLng) points.get(i);
                            // The last point is paired with the first, which closes the outline. A
                            // single point forms a segment with itself, and that case keeps start.
                            LatLng end = i + 1 < points.size() ? (LatLng) points.get(i + 1) : (LatLng) points.get(0);
                            // PolyUtil measures each segment's distance on the sphere; only the
                            // closest segment found is projected onto.
                            double distAux = PolyUtil.distanceToLine(currentLocation, start, end);
                            if (distance == -1 || distAux < distance) {
                                distance = distAux;
                                LatLng nearest = end;
                                if (!start.equals(nearest)) {
                                    // Project the current location onto the segment from start to end
                                    double x = Math.toRadians(currentLocation.latitude);
                                    double y = Math.toRadians(currentLocation.longitude);
                                    double x1 = Math.toRadians(start.latitude);
                                    double y1 = Math.toRadians(start.longitude);
                                    double x2 = Math.toRadians(nearest.latitude);
                                    double y2 = Math.toRadians(nearest.longitude);
                                    // u is the projection parameter along start to end in a flat
                                    // radian plane. For example, start (0,0), end (0,2) and
                                    // current (1,1) give u = (1·0 + 1·2)/(0 + 4) = 0.5, so the
                                    // nearest point is (0,1). A u at or below 0 clamps to start,
                                    // and at or above 1 clamps to end.
                                    double u = ((x - x1) * (x2 - x1) + (y - y1) * (y2 - y1))
                                            / ((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
                                    if (u <= 0) {
                                        nearestPoint = start;
                                    } else if (u >= 1) {
                                        nearestPoint = nearest;
                                    } else {
                                        nearestPoint = new LatLng(start.latitude + (nearest.latitude - start.latitude) * u,
                                                start.longitude + (nearest.longitude - start.longitude) * u);
                                    }
                                } else {
                                    nearestPoint = start;
                                }
                            }
                        }
                        // The map query uses this snapped point instead of the raw fix.
                        currentLocation = nearestPoint;
                    }

                    // Create a Uri from an intent string. Use the result to create an Intent.
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q="
                            + currentLocation.latitude + "," + currentLocation.longitude + "(showroom)&iwloc=A&hl=es");

                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Make the Intent explicit by setting the Google Maps package
                    mapIntent.setPackage("com.google.android.apps.maps");

                    // Attempt to start an activity that can handle the Intent
                    if (mapIntent.resolveActivity(fragment.activity.getPackageManager()) != null) {
                        fragment.startActivity(mapIntent);
                    }
                }

            } else if (fragment.action.equals("Direction")) {
                // The destination comes from the tapped row; the current fix is not used in this
                // branch.
                Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination="
                        + fragment.locateModel.getLatitude() + "," + fragment.locateModel.getLongitude() + "&travelmode=driving");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(fragment.activity.getPackageManager()) != null) {
                    fragment.startActivity(mapIntent);
                }
            }
            fragment.action = null;
        }
    }

    /**
     * Returns true when either the GPS or the network provider is on. requireActivity throws if
     * the fragment is detached.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager =
                (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * Dials only when the stored row has a non-empty number. locateModel must already have been
     * set by onItemClick.
     */
    public void callPhone() {
        if (locateModel.getMobNo() != null && !TextUtils.isEmpty(locateModel.getMobNo())) {
            AppUtils.getInstance().dialNumber(activity, locateModel.getMobNo());
        }
    }

    @Override
    public void showPermissionRationale() {
        UiHelper.getInstance().showPermissionDialog(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries only when the user accepted. fetchCurrentLocation rechecks the providers itself.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                fetchCurrentLocation();
            } else {
                // Declining the settings dialog drops the pending tap, so onResume will not retry
                // it.
                this.action = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant, callPhone runs straight away with the row stored before the request was
        // made.
        if (requestCode == 800) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            }
        } else if (requestCode == 124) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0) {

                // Indexes 0 and 1 follow the coarse-then-fine order used in fetchCurrentLocation's
                // request.
                boolean coarse = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean fine = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // If either permission is denied, nothing more happens here.
                if (coarse && fine) {
                    // All requested permissions are granted
                    if (!isLocationEnabled()) {
                        requestLocationSettings(activity);
                    } else {
                        fetchCurrentLocation();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Unlike the other screens, this one takes activity in onCreate rather than here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.nearestShopsLayout) {
            // This string has to match the literal compared in openMapsIntent character for
            // character.
            this.action = "Neares Location";
            fetchCurrentLocation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here so that onCreateView, which runs next, can pass it to LocationService and the
        // layout manager.
        activity = getActivity();
        getArguments();
    }

}

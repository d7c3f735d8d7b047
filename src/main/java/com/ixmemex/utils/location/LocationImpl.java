/*
 * Delivers device locations to a single listener, using a location library for real fixes and an
 * IP-based lookup as the fallback. The shared instance owns a background handler thread that runs
 * provider startup, the permission retries and the delayed fallback. startLocationService stores
 * the listener and raises a flag that each location delivery checks, so after stopLocationService
 * clears the flag, late fixes are dropped. isInitRequired records whether the provider must be
 * built again: a successful build sets it to false and stop resets it, so a second start without a
 * stop does not create a second provider.
 */
package com.ixmemex.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixmemex.App;
import com.ixmemex.utils.location.model.Response;

import io.nlopez.smartlocation.SmartLocation;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class LocationImpl {

    /**
     * Created when the class loads, so its handler thread starts then, before any caller asks for
     * a location.
     */
    public static LocationImpl INSTANCE = new LocationImpl();
    private io.nlopez.smartlocation.SmartLocation.LocationControl smartLocation;

    private OnGetLocationListener locationListener;
    /**
     * Read and written from the caller's thread, the handler thread and network callbacks, hence
     * atomic.
     */
    private AtomicBoolean listenForLocation = new AtomicBoolean(false);
    private AtomicBoolean isInitRequired = new AtomicBoolean(true);

    private HandlerThread handlerThread;
    private Handler handler;

    private LocationImpl() {
        handlerThread = new HandlerThread("Location");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Does nothing on devices without location hardware; startLocationService then relies on the
     * IP fallback alone.
     */
    private void start() {
        boolean locationFeatureSupported = isLocationFeatureSupported();
        if (locationFeatureSupported) {
            boolean permissionsGranted = permissionsGranted();
            if (permissionsGranted) {
                handler.post(() -> {
                            // A start already made since the last stop keeps its provider.
                            if (!isInitRequired.get()) return;
                            try {
                                smartLocation = new io.nlopez.smartlocation.SmartLocation.Builder(App.app)
                                        .preInitialize(true)
                                        .build()
                                        .location();
                                // Each fix reaches the listener only while listening is on. The
                                // listener field is read at delivery time, so replacing the
                                // listener redirects later fixes.
                                smartLocation.start(location -> {
                                    Timber.e("SmartLocation  = " + location);
                                    if (locationListener != null && listenForLocation.get()) {
                                        locationListener.onLocation(location);
                                    }
                                });
                                // Set only after the provider started without throwing. A failed
                                // build leaves the flag true, so a later startLocationService
                                // tries again.
                                isInitRequired.set(false);
                            } catch (Throwable ignore) {
                                FirebaseCrashlytics.getInstance().recordException(ignore);
                            }
                        }
                );
            } else if (listenForLocation.get()) {
                //waiting for permission
                handler.postDelayed(this::start, TimeUnit.SECONDS.toMillis(1));
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        stop();
        handlerThread.quit();
        super.finalize();
    }

    private void stop() {
        if (smartLocation != null) {
            smartLocation.stop();
        }
        smartLocation = null;
        isInitRequired.set(true);
    }

    /**
     * Returns true as soon as any one of the three location features is present.
     */
    private boolean isLocationFeatureSupported() {
        final String[] featuresList = {
                PackageManager.FEATURE_LOCATION,
                PackageManager.FEATURE_LOCATION_GPS,
                PackageManager.FEATURE_LOCATION_NETWORK
        };
        PackageManager pm = App.app.getPackageManager();
        for (String feature : featuresList) {
            if (pm.hasSystemFeature(feature))
                return true;
        }

        return false;
    }

    /**
     * Reads the location mode setting first. If that reports off, or is missing and so yields the
     * off default, it asks LocationManager instead. Devices with no location feature count as
     * enabled.
     */
    public boolean isLocationEnabled() {
        boolean locationFeatureSupported = isLocationFeatureSupported();
        if (locationFeatureSupported) {
            int location_mode = SystemSettingsHelper.getInt(App.app, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            if (location_mode != Settings.Secure.LOCATION_MODE_OFF) {
                return true;
            } else {
                LocationManager locationManager = (LocationManager) App.app.getSystemService(Context.LOCATION_SERVICE);
                return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
            }
        }

        return true;
    }

    public boolean permissionsGranted() {
        boolean locationFeatureSupported = isLocationFeatureSupported();
        if (locationFeatureSupported) {
            // All three permissions are required; devices with no location feature count as
            // granted.
            return (ActivityCompat.checkSelfPermission(App.app, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(App.app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(App.app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        }

        return true;
    }

    /**
     * Starts delivering locations to the listener; falls back to the IP based location
     * when the device location is not available.
     */
    public void startLocationService(LocationImpl.OnGetLocationListener listener) {
        locationListener = listener;
        listenForLocation.set(true);

        boolean locationFeatureSupported = isLocationFeatureSupported();
        // On a fresh start, the IP lookup waits 1.5 seconds, giving the provider time to obtain a
        // fix that the fallback then prefers. If no location feature exists, or the provider is
        // already running, the lookup runs at once.
        if (locationFeatureSupported && isInitRequired.get()) {
            start();
            handler.postDelayed(this::fallbackLocation, 1500);
        } else {
            fallbackLocation();
        }
    }

    public void stopLocationService() {
        locationListener = null;
        listenForLocation.set(false);
        stop();
    }

    /**
     * If the provider already has a last fix, that fix is delivered instead of the IP result. If
     * it has none and the device cannot supply one (no feature, location off or a permission
     * missing), null is delivered first as a signal, followed by the IP-based location.
     */
    private void fallbackLocation() {
        GeoLocation.getLocation(new Callback<Response.GeoLocation>() {
            @Override
            public void onResponse(Call<Response.GeoLocation> call, retrofit2.Response<Response.GeoLocation> response) {
                Response.GeoLocation body = response.body();

                if (response.isSuccessful() && body != null) {
                    Location lastLocation = smartLocation != null ? smartLocation.getLastLocation() : null;
                    if (lastLocation == null) {
                        if (!(isLocationFeatureSupported() && isLocationEnabled() && permissionsGranted())) {
                            if (locationListener != null && listenForLocation.get()) {
                                locationListener.onLocation(null);
                            }
                        }
                    }

                    if (lastLocation == null) {
                        // The reply carries the coordinates as text, for example "52.52" becomes
                        // 52.52; text that is not a number makes parseDouble throw.
                        double latitude = Double.parseDouble(body.latitude);
                        double longitude = Double.parseDouble(body.longitude);

                        // The provider name on this Location marks it as coming from the IP
                        // service rather than the device.
                        lastLocation = new Location("freegeoip.live");
                        lastLocation.setLatitude(latitude);
                        lastLocation.setLongitude(longitude);
                    }

                    Timber.e("GeoLocation  = " + lastLocation);
                    if (locationListener != null && listenForLocation.get()) {
                        locationListener.onLocation(lastLocation);
                    }
                }
            }

            @Override
            public void onFailure(Call<Response.GeoLocation> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(t);

                Location lastLocation = smartLocation != null ? smartLocation.getLastLocation() : null;
                if (lastLocation == null) {
                    if (!(isLocationFeatureSupported() && isLocationEnabled() && permissionsGranted())) {
                        if (locationListener != null && listenForLocation.get()) {
                            locationListener.onLocation(null);
                        }
                    }
                }

                // With neither a network reply nor a stored fix, the listener is told there is no
                // internet; this notice checks only that a listener is set.
                if (lastLocation == null) {
                    if (locationListener != null) {
                        locationListener.noInternet();
                    }
                } else {
                    if (locationListener != null && listenForLocation.get()) {
                        locationListener.onLocation(lastLocation);
                    }
                }
            }
        });
    }

    /**
     * onLocation may receive null, meaning the device cannot currently supply its own location;
     * noInternet means the IP lookup failed and no stored fix exists.
     */
    public interface OnGetLocationListener {
        void noInternet();

        void onLocation(Location location);
    }

}

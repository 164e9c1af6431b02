// Stand-in for the AirLocation library (not served): answers with the device's last known location from LocationManager.
package mumayank.com.airlocationlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AirLocation {
    private static final int REQUEST_CODE = 1235;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Activity activity;
    private final Callbacks callbacks;

    public interface Callbacks {
        void onSuccess(Location location);

        void onFailed(LocationFailedEnum locationFailedEnum);
    }

    public enum LocationFailedEnum { LocationPermissionNotGranted, LocationNotAvailable }

    public AirLocation(Activity activity, boolean shouldWeRequestPermissions, boolean shouldWeRequestOptimization, Callbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        if (hasPermission()) new Handler(Looper.getMainLooper()).post(this::answer);
        else if (shouldWeRequestPermissions) ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        else new Handler(Looper.getMainLooper()).post(() -> callbacks.onFailed(LocationFailedEnum.LocationPermissionNotGranted));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        if (hasPermission()) answer();
        else callbacks.onFailed(LocationFailedEnum.LocationPermissionNotGranted);
    }

    private boolean hasPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    @SuppressWarnings("MissingPermission")
    private void answer() {
        LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        if (best != null) callbacks.onSuccess(best);
        else callbacks.onFailed(LocationFailedEnum.LocationNotAvailable);
    }
}

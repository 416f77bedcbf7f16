/*
 * Tracks the device location through LocationManager, starting as soon as it is built with the
 * activity. The constructor picks a provider, registers this object as the listener and seeds the
 * last known fix. After that, onLocationChanged replaces the fix, and the getters read from it.
 * Until a fix exists, the getters fall back to built-in default coordinates. Any failure during
 * setup is swallowed, which leaves the tracker on those defaults.
 */
package ir.bravifen.melmevik.compose.openStreetMap.utilities

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

import androidx.core.content.ContextCompat

import ir.bravifen.melmevik.ui.main.MainActivity

class GPSTracker(activity: MainActivity) : Service(), LocationListener {
    private var locationManager: LocationManager? = null

    private var gpsEnabled = false

    private var provider: String? = null

    /**
     * The getters return these until a fix is known.
     */
    private var latitude = 35.699913
    private var longitude = 51.341955

    private var lastLocation: Location? = null

    /** The last fix, or null (map/MapViewUpdater reads it). */
    val location: Location? get() = lastLocation

    init {
        try {
            locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // GPS is preferred over network; if neither is enabled, the provider stays null and no
            // updates are requested.
            provider = if (gpsEnabled) LocationManager.GPS_PROVIDER else if (networkEnabled) LocationManager.NETWORK_PROVIDER else null
            if (!provider.isNullOrEmpty()) {
                // Either fine or coarse permission is enough; without both, there are no updates
                // and no seeded fix.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Updates come at most every 3000 ms and only after a 1 m move. Callbacks use
                    // the calling thread's Looper, so the tracker must be constructed on a Looper
                    // thread such as the main thread.
                    locationManager!!.requestLocationUpdates(provider!!, 3000, 1f, this)
                    if (locationManager != null) {
                        // Seeds a fix at once so the getters need not wait for the first callback;
                        // the result may still be null.
                        lastLocation = locationManager!!.getLastKnownLocation(provider!!)
                        if (lastLocation != null) {
                            latitude = lastLocation!!.latitude
                            longitude = lastLocation!!.longitude
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Copies the newest fix into the cached field, so the default is returned only while no fix
     * exists.
     */
    fun getLatitude(): Double {
        if (lastLocation != null) {
            latitude = lastLocation!!.latitude
        }
        return latitude
    }


    fun getLongitude(): Double {
        if (lastLocation != null) {
            longitude = lastLocation!!.longitude
        }
        return longitude
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}

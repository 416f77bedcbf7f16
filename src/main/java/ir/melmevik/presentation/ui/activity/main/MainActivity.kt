/*
 * Hosts the app's Compose UI and prepares shared state before it runs. onCreate publishes the
 * activity through MainActivityHolder, sets layout direction from the Persian locale, fills
 * LocationHolder with a location manager and two result launchers, and hands the launching
 * intent's data to MainActivityContent as observable state. onPause clears GlobalState's
 * visibility flag.
 */
package ir.melmevik.presentation.ui.activity.main

import android.content.Context
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

class MainActivity : ComponentActivity() {

    /**
     * Held in Compose state so content reading it recomposes on change; stays null until onCreate
     * copies the intent's data.
     */
    val intentUri = mutableStateOf<Uri?>(null)
    lateinit var toaster: Toaster
    val lifecycleStore = androidx.lifecycle.K_2()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    val locationPermissionLauncher =
        registerForActivityResult(c.b_2()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainActivityHolder.activity = this
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        val configuration: Configuration = resources.configuration
        configuration.setLayoutDirection(Locale("fa"))
        createConfigurationContext(configuration)

        // Created only once; later activity instances reuse the manager already stored in
        // LocationHolder.
        if (LocationHolder.locationManager == null) {
            LocationHolder.locationManager =
                MainActivityHolder.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        // Stored in LocationHolder so code outside the activity can launch them; both use the same
        // contract.
        LocationHolder.gpsLauncher = registerForActivityResult(c.a_2()) {}

        LocationHolder.networkLauncher = registerForActivityResult(c.a_2()) {}

        intentUri.value = intent.data

        setContent {
            MainActivityContent(mainActivity = this, intentUri)
        }

    }

    override fun onPause() {
        // Marks the UI hidden whenever the activity leaves the foreground.
        GlobalState.isVisible.value = false
        super.onPause()
        if (NetworkMonitor.instance.status() == 2) {
            x8.s_2.P0()
        }
    }

}

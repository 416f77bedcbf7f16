/*
 * Hosts the Compose UI and handles payment results returned by deep link. onCreate registers
 * result launchers and publishes the activity through IApplication.mainActivity and
 * ActivityHolder. It then sets the ApiConfig endpoints and client version before composing the
 * content, and registers component callbacks that onDestroy unregisters. onNewIntent reads a
 * returning deep link. It then opens the order result screen, refreshes the current screen and
 * confirms success, or shows a failure dialog.
 */
package ir.bravifen.melmevik

import Q.Q_2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.z_2

import com.google.firebase.messaging.FirebaseMessaging

import common.AppState
import common.lazyViewModel

import dialogs.MessageDialog

import f.a_2

import handlers.AppComponentCallbacks
import handlers.MainActivityCallback

import model.DialogButton

import network.ApiConfig

import order.OrderResultScreen

import screens.Screen

import util.ActivityHolder

class MainActivity : ComponentActivity() {

    lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>
    var locationManager: LocationManager? = null
    val stateHolder = z_2()
    private var componentCallbacks: AppComponentCallbacks? = null

    /**
     * Registered as a property initializer, so it runs during construction. Activity-result
     * launchers must be registered before the activity reaches STARTED, or registration throws.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        a_2(1),
        MainActivityCallback(this)
    )
    /**
     * Compose state, so any UI that reads it recomposes when the value changes.
     */
    val dialogVisible: MutableState<Boolean> =
        mutableStateOf(false, Q_2.f)

    companion object {
        const val DEFAULT_TAB = 0
    }
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseMessaging.getInstance().token.addOnCompleteListener {
        }

        // Install the splash screen and keep it visible while the condition holds
        val splashScreen = installSplashScreen()
        // The splash stays visible for as long as the supplied condition's shouldKeepOnScreen
        // returns true.
        splashScreen.setKeepOnScreenCondition(MainActivityCallback(this))

        // Request notification permission on API 33 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 101 is the request code for this request. The system prompt appears only while the
            // permission is not yet granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
        }

        Handler(Looper.myLooper()!!).postDelayed(
            {

            }, 2000
        )

        // These globals are assigned before setContent, so code reached from the composed UI can
        // find this activity. A recreated activity replaces the earlier reference.
        IApplication.mainActivity = this
        ActivityHolder.activity = this

        // The service is fetched only when the field is null, so a value that is already set is
        // kept.
        if (locationManager == null)
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This registration happens inside onCreate, which is still before STARTED, so it is
        // allowed here.
        locationSettingsLauncher =
            registerForActivityResult(a_2(0)) {
            }

        val vm = lazyViewModel {
            MainViewModel()
        }

        // These values are assigned before setContent, so requests started from the first
        // composition already see them.
        ApiConfig.omApiBaseUrl = "https://omapi.shipping.example/"
        ApiConfig.integrationApiBaseUrl = "https://integrationapi.shipping.example/"
        ApiConfig.backOfficeBaseUrl = "https://boffice.shipping.example/"
        ApiConfig.gatewayApiBaseUrl = "https://igtgatewayapi.shipping.example/"
        ApiConfig.versionName = "4.0.11"
        ApiConfig.versionCode = 53
        ApiConfig.clientType = 6
        window.setSoftInputMode(0x00000003)
        window.setSoftInputMode(0x00000010)
        setContent {
            AppContent(vm = vm)
        }
        // The callbacks object is kept in a field so that onDestroy can unregister this same
        // instance. The application context outlives the activity and would otherwise keep these
        // callbacks and the activity referenced.
        val callbacks = AppComponentCallbacks(this)
        componentCallbacks = callbacks
        this.applicationContext.registerComponentCallbacks(callbacks)
    }
    override
    fun onDestroy() {
        // The callbacks are unregistered before super.onDestroy. The field is then cleared, so a
        // repeated call does nothing.
        componentCallbacks?.let { this.applicationContext.unregisterComponentCallbacks(it) }
        componentCallbacks = null
        super.onDestroy()
    }
    override
    /**
     * Runs when a new intent is delivered to an instance that already exists.
     */
    fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Handle the payment result passed back through the deep link
        intent.data?.let { uri ->
            if (uri.scheme == "myshipping" && uri.host == "shipping") {
                val status = uri.getQueryParameter("status")
                // Kotlin's equals accepts null here. A missing status gives false and leads to the
                // failure dialog, just as status=failed does.
                if (status.equals("success")) {
                    val type = uri.getQueryParameter("type")
                    // Any other type, including a missing one, takes the credit-increase branch.
                    if (type.equals("1")) {
                        // The value is null when the parameter is absent and is passed on as is.
                        val orderNumber = uri.getQueryParameter("orderNumber")
                        Screen.navigate(OrderResultScreen(orderNumber), false, 3)
                        // Analytics events are sent only when AppState.analytics is set.
                        if (AppState.analytics != null)
                            e3.e_2.z("Show Success Insert Order From Online Pay")
                    } else {
                        if (AppState.analytics != null)
                            e3.e_2.z("Show Success Increase Credit")
                        // The screen currently shown is refreshed first, then a confirmation
                        // dialog appears whose button action is empty.
                        AppState.currentScreen.viewModel().refresh()
                        val dialog = MessageDialog()
                        dialog.message = "پرداخت با موفقیت انجام شد"
                        dialog.confirmButton = DialogButton(
                            "متوجه شدم",
                            {}
                        )
                        dialog.show()
                    }
                } else {
                    val dialog = MessageDialog()
                    dialog.message = "پرداخت ناموفق بود"
                    dialog.confirmButton = DialogButton(
                        "متوجه شدم",
                        {}
                    )
                    dialog.show()
                }
            }
        }
    }
}

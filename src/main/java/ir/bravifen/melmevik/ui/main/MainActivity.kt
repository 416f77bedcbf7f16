/*
 * The single host activity. In onCreate it points the app's globals at this instance, registers
 * for push messaging and picks up any notification carried by the launch intent. It then holds the
 * splash screen until a callback allows, starts startup work and sets the Compose navigation root.
 * onNewIntent handles payment-result deep links delivered to the running instance, opening an
 * order screen or showing a result sheet. A ComponentWatcher stays registered with the application
 * context for the activity's lifetime.
 */
package ir.bravifen.melmevik.ui.main

import app.AppRegistry
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController

import callbacks.MainCallbacks

import com.google.firebase.messaging.FirebaseMessaging

import ir.bravifen.melmevik.AppDelegate

import kotlinx.coroutines.launch

import app.messaging2.MessagingUtils

import notification.ui.NotificationData
import notification.NotificationState

import app.order4.OrderScreen

import results.DestinationViewModel

import app.estimate.ui.BaseScreen
import app.estimate.ui.Navigator
import app.contract.ScreenContract

import app.session.SessionHolder

import app.sheet.SuggestDialog

import startup.StartupTasks

import state.StateManager

import system.ComponentWatcher

import tasks.DelayedTask

import text.sanitize

class MainActivity : ComponentActivity() {

    /**
     * This is created in onCreate because result launchers must be registered before the activity
     * reaches STARTED.
     */
    var activityLauncher: ActivityResultLauncher<*>? = null
    private var componentWatcher: ComponentWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        AppDelegate.mainActivity = this
        // The dialogs' timed tasks run on this activity's lifecycle (SuggestDialog.autoDismissAfterDelay).
        AppRegistry.registered = AppRegistry(this)

        activityLauncher = registerForActivityResult(DestinationViewModel(1), MainCallbacks(21))

        // The token arrives asynchronously; it is kept only while no user is logged in, and a null
        // token is ignored.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {

            if (SessionHolder.loggedIn.not()) {
                if (it != null) {
                    SessionHolder.pendingCode = it
                }
            }
        }

        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnSuccessListener(MainCallbacks(19))



        // A launch without these extras leaves every field null.
        val launchNotification = NotificationData(
            title = intent.getStringExtra("Title"),
            content = intent.getStringExtra("Body"),
            contractNo = intent.getStringExtra("ContractNo"),
            mobileNumber = intent.getStringExtra("PhoneNumber"),
            firstName = intent.getStringExtra("FirstName"),
            lastName = intent.getStringExtra("LastName"),
            type = intent.getStringExtra("TemplateType")
        )

        val validData = launchNotification.validate()
        if (validData != null) {
            NotificationState.current.value = validData

        }

        // The splash screen stays up for as long as this condition returns true.
        installSplashScreen().setKeepOnScreenCondition(MainCallbacks(20))




        // onCreate runs on the main thread, so myLooper is non-null here; the task fires 2000 ms
        // later.
        Handler(Looper.myLooper()!!).postDelayed(
            DelayedTask(2),
            2000 // value in milliseconds
        )

        StateManager.changeState(this)

        // lifecycleScope runs on Dispatchers.Main.immediate, so StartupTasks executes up to its
        // first suspension before the MessagingUtils values below are assigned. The job is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            StartupTasks.run(this@MainActivity)
        }



        MessagingUtils.defaultTopic = "https://omapi.courier.example/"
        MessagingUtils.defaultToken = "https://integrationapi.courier.example/"
        MessagingUtils.defaultLabel = "https://boffice.courier.example/"
        MessagingUtils.defaultSender = "https://igtgatewayapi.courier.example/"

        MessagingUtils.defaultChannel = "4.1.27"

        MessagingUtils.pendingCount = 78

        MessagingUtils.retryCount = 6

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The notification permission is a runtime permission only from API 33; older versions
            // grant it at install.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                101
            )
        }

        setContent {
            val navController = rememberNavController()


            ContainerActivity (
                navController = navController,
                startDestination = AppDestination.SPLASH,
            )


        }

        // Kept in a field so that onDestroy can unregister it; otherwise the application context,
        // which outlives this activity, would keep holding the watcher.
        val watcher = ComponentWatcher(this)
        componentWatcher = watcher
        applicationContext.registerComponentCallbacks (
            watcher
        )
    }

    override fun onDestroy() {
        componentWatcher?.let { applicationContext.unregisterComponentCallbacks(it) }
        componentWatcher = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val data: Uri? = intent.data


        // Intents without data, or with any other scheme or host, are ignored.
        if (data != null && data.scheme == "mycourier" && data.host == "courier.example") {


            // A missing parameter stays null and matches none of the branches below.
            val status = data.getQueryParameter("status")?.sanitize()
            val type = data.getQueryParameter("type")?.sanitize()
            val orderNumber = data.getQueryParameter("orderNumber")?.sanitize()


            // Any status other than success, including a missing one, shows the failure sheet.
            if (status == "success") {
                // Type 1 opens the order screen for the returned number, which may be null; any
                // other type is treated as a credit top-up.
                if (type == "1") {
                    BaseScreen.navigateTo(
                        OrderScreen(orderNumber),
                        false,
                        3
                    )

                    SessionHolder.settings?.reportEvent("Show Success Insert OrderInquiryRequestItem From Online Pay")
                } else {
                    // After reporting the event, only a current screen that implements
                    // ScreenContract is refreshed.
                    SessionHolder.settings?.reportEvent("Show Success Increase Credit")

                    (Navigator.currentScreen() as? ScreenContract)?.refresh()


                    val sheet = SuggestDialog()
                    sheet.title = "پرداخت با موفقیت انجام شد"
                    sheet.label = "متوجه شدم"
                    sheet.onDismissAction = null

                    sheet.show()
                }
            } else {
                val sheet = SuggestDialog()
                sheet.title = "پرداخت ناموفق بود"
                sheet.label = "متوجه شدم"
                sheet.onDismissAction = null

                sheet.show()
            }
        }
    }
}

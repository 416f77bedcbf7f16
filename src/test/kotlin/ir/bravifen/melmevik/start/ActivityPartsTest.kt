/*
 * Checks two activity-level parts on a bare ComponentActivity. The first is DestinationViewModel,
 * an activity-result contract whose kind number picks its behaviour. The second is the
 * right-to-left layout that StateManager sets and ComponentWatcher restores after a configuration
 * change.
 */
package ir.bravifen.melmevik.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.DestinationViewModel
import state.StateManager
import system.ComponentWatcher

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityPartsTest {
    /**
     * Built again for each test instance.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun kindOneAsksForPermissionsAndOtherKindsStartTheGivenIntent() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Kind 1 behaves like RequestMultiplePermissions: the intent it creates carries that
        // contract's request action.
        val ask = DestinationViewModel(1).createIntent(activity, permissions)
        assertEquals(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS, ask.action)
        // The reply is built as the system would send it, with the asked permissions plus their
        // grant results; 0 is PackageManager.PERMISSION_GRANTED, so the parsed map holds true.
        val answer = Intent().putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(0))
        assertEquals(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true), DestinationViewModel(1).parseResult(Activity.RESULT_OK, answer))

        val speech = Intent("android.speech.action.RECOGNIZE_SPEECH")
        // Kind 2 passes the given intent through as the same instance, and it wraps the result
        // code in an ActivityResult even when the data is null.
        assertSame(speech, DestinationViewModel(2).createIntent(activity, speech))
        assertEquals(Activity.RESULT_OK, (DestinationViewModel(2).parseResult(Activity.RESULT_OK, null) as ActivityResult).resultCode)
    }

    @Test
    fun theLayoutIsRightToLeftAndStaysSoAfterAConfigurationChange() {
        StateManager.changeState(activity)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)
        // Switching the configuration to an English locale makes the direction left-to-right, so
        // the later assertion shows that ComponentWatcher puts right-to-left back.
        activity.resources.configuration.setLayoutDirection(java.util.Locale.ENGLISH)
        ComponentWatcher(activity).onConfigurationChanged(Configuration())
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)
    }
}

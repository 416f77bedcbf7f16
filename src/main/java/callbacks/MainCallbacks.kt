/*
 * One class implements three MainActivity callback interfaces, and each instance serves as the
 * callback its kind names. Only the splash condition does any work, and it reads a flag that all
 * instances share.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import androidx.core.splashscreen.SplashScreen
import com.google.android.gms.tasks.OnSuccessListener

/**
 * MainActivity's callbacks, picked by [kind]: 19 is the "all" topic subscription's success
 * listener, 20 the splash screen's keep-on-screen condition, 21 the result callback of the
 * permission launcher.
 */
class MainCallbacks(
    @JvmField val kind: Int
) : ActivityResultCallback<Any?>, OnSuccessListener<Any?>, SplashScreen.KeepOnScreenCondition {

    // Kind 21: the permission answer needs no handling; the requester does not wait for it.
    override fun onActivityResult(result: Any?) {
    }

    // Kind 19: nothing follows a successful topic subscription.
    override fun onSuccess(result: Any?) {
    }

    // Kind 20: the splash stays while keepSplash holds; DelayedTask(2) clears it.
    override fun shouldKeepOnScreen(): Boolean = keepSplash

    companion object {
        /**
         * Volatile, so the next splash check sees a write made from any thread. It starts true, so
         * the splash stays until something sets it false.
         */
        @Volatile
        @JvmStatic
        var keepSplash = true
    }
}

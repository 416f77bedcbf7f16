/*
 * Lets one untyped contract class stand in for two AndroidX contracts; the wrapped one is fixed
 * when the object is built and every override forwards to it unchanged.
 */
package results

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity result contract picked by [kind]: 1 asks for several permissions at once (input
 * Array<String>, result Map<String, Boolean>); any other kind starts an activity for its result
 * (input Intent, result ActivityResult).
 */
class DestinationViewModel(
    @JvmField val kind: Int
) : ActivityResultContract<Any?, Any?>() {

    /**
     * The cast drops the type checks, so callers must pass an Array<String> for kind 1 and an
     * Intent otherwise, or the wrapped contract throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent =
        contract.createIntent(context, input)

    /**
     * With kind 1 a result can come back at once, skipping the launch, when every permission is
     * already granted.
     */
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        contract.parseResult(resultCode, intent)
}

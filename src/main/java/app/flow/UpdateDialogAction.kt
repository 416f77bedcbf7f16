/*
 * Enum constants that act as no-argument callbacks for the update dialogs. Both read the
 * companion's shared answer and context, so these must be set before a button is pressed.
 */
package app.flow

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.IsValidVersionResult

/**
 * The update dialogs' button (their onDismissAction): UPDATE in the forced-update dialog opens the
 * release's download link, FILE in the new-version dialog opens its file; a link the answer lacks
 * opens nothing.
 */
enum class UpdateDialogAction : () -> Any? {
    UPDATE,
    FILE;

    override fun invoke(): Any? {
        // A null answer or a null link returns null before any intent is built.
        val url = (if (this == UPDATE) answer?.downloadLink else answer?.fileUrl) ?: return null
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no context, the intent is built but never started, and Unit is still returned.
        context?.startActivity(intent)
        return Unit
    }

    companion object {
        /** The version check's answer that the dialogs are shown for. */
        @JvmField
        var answer: IsValidVersionResult? = null

        /** The app's context, which the splash gives when it shows. */
        @JvmField
        var context: Context? = null
    }
}

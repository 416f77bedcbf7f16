/*
 * Runs the contact insert as a launchable block over the view model's geoCache.
 */
package app.contact4

import app.contact.response.InsertContactResponse
import app.result.bodyAs
import contact.InsertContactModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the form as a contact (kind 6); each result goes to the view model as TogglePageCoroutine's variant 0 maps it. */
class InsertContactCoroutine(
    private val viewModel: ContactViewModel,
    private val model: InsertContactModel,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each Resource is handed, in order, to a fresh TogglePageCoroutine of variant 0, which turns
     * it into the view model's effect.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.geoCache.execute(model).bodyAs<InsertContactResponse>().collectResult(TogglePageCoroutine(viewModel, null, 0))
}

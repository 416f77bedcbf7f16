/*
 * A suspend function object. Invoking it sends a complaint through the view model's
 * insertComplaint with the stored reason id.
 */
package app.jobs

import app.complaint.ComplaintViewModel
import app.pipeline.insertComplaint

/** ComplaintViewModel's job that sends the complaint under the chosen reason's id. */
class ReasonIdTask(
    private val viewModel: ComplaintViewModel,
    private val reasonId: String,
    continuation: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.insertComplaint(reasonId)
    }
}

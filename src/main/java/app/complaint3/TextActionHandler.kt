/*
 * Copies a complaint number to the clipboard when invoked: event 0 copies trackNumber, and any
 * other event copies contractNumber. The string argument is ignored, and a null number or a null
 * activity skips the copy.
 */
package app.complaint3

import app.complaint2.ComplaintResult
import app.session.SessionHolder.settings as activity

class TextActionHandler(val complaint: ComplaintResult, val event: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        when (event) {
            0 -> {
                complaint.trackNumber?.let { txt ->
                    activity?.copyToClipboard(txt)
                }
            }

            else -> {
                complaint.contractNumber?.let { txt ->
                    activity?.copyToClipboard(txt)
                }
            }
        }
    }

}

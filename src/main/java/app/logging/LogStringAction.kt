/*
 * Copies one field of a BrancheResult to the clipboard through AppSession.bridge. Mode 0 takes
 * telNumbers and any other mode takes ownerMobile; the string argument is unused, and a null field
 * or a null bridge skips the copy.
 */
package app.logging

import serializers.single.BrancheResult
import session.AppSession

class LogStringAction(
    private val source: BrancheResult,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (mode) {
            0 -> {
                source.telNumbers?.let {
                    AppSession.bridge?.copyToClipboard(it)
                }
            }
            else -> {
                source.ownerMobile?.let {
                    AppSession.bridge?.copyToClipboard(it)
                }
            }
        }
    }
}

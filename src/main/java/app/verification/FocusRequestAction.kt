/*
 * Used as a keyboard action callback: pressing the key moves focus to the requester's field, and
 * the scope is ignored.
 */
package app.verification

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/** A keyboard action that moves focus to the field of requester. */
class FocusRequestAction(
    private val requester: FocusRequester,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        requester.requestFocus()
    }
}

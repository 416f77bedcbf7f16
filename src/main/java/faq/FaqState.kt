/*
 * Holds the FAQ screen state. Every field is immutable except the toast, which is a var so that
 * clearToastMessage can drop it in place. Reducers replace the other fields through copy.
 */
package faq

import faq.result.GetFaqContentResult
import faq.result.GetFaqTitlesResult
import contract.ScreenState
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

public data class State(
    public override val errorScreen: ErrorScreenMessageModel?,
    public override val isLoading: Boolean,
    public override var toastMessage: ToastMessage?,
    public val faqContent: GetFaqContentResult?,
    public val faqTitles: GetFaqTitlesResult?,
    public val faqTitleSelectTitle: String? = null
) : ScreenState {
    public override fun clearToastMessage() { toastMessage = null }
}

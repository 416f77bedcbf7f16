package app.complaint

import complaint.ComplaintReasonResult
import contract.UiEffect

/** What ComplaintViewModel hands to the complaint screen's effect handler. */
sealed class ComplaintEffect : UiEffect

/** A load started. */
object ShowLoadingEffect : ComplaintEffect()

/** A load ended; the effect that follows sets the state. */
object HideLoadingEffect : ComplaintEffect()

/** The complaint reasons the server gave. */
data class ComplaintReasonsLoadedEffect(val complaintReasons: List<ComplaintReasonResult>) : ComplaintEffect()

/*
 * Action carrying the SuggestObject chosen as the cancellation reason.
 */
package app.actions

import app.sheet.SuggestObject

data class SelectReasonCancel(val reason: SuggestObject) : OrderCancelAction()

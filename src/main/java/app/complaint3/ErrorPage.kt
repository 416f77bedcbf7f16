/*
 * Effect carrying a message and the ComplaintAction that ComplaintsReducer wraps into an
 * ErrorScreenMessageModel.
 */
package app.complaint3

 data class ErrorPage(val message:String,val event: ComplaintAction): ComplaintState()

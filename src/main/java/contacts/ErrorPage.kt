/*
 * Carries a failure message and the event that was being handled.
 */
package contacts

data class ErrorPage(val message: String,val event: ContactsEvent) : ContactsEffect()

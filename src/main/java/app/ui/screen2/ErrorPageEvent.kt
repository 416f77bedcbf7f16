/*
 * Page event that pairs an error message with the ErrorAction to run. Equality and hashing use
 * both fields, and the string form is labelled ErrorPage.
 */
package app.ui.screen2

class ErrorPageEvent(
    val message: String,
    val event: ErrorAction
) : PageEvent() {
    override fun toString(): String = "ErrorPage(message=$message, event=$event)"

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + event.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorPageEvent) return false

        if (message != other.message) return false
        if (event != other.event) return false

        return true
    }
}

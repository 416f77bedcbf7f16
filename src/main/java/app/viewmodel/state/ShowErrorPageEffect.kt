/*
 * Effect that asks for an error page, carrying the message and the ScreenEvent to retry. Equality
 * and hashing use both fields.
 */
package app.viewmodel.state

class ShowErrorPageEffect(val message: String, val event: ScreenEvent) : ViewEffect() {
    override fun toString(): String = "ErrorPage(message=$message, event=$event)"

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + event.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowErrorPageEffect) return false

        if (message != other.message) return false
        if (event != other.event) return false

        return true
    }
}

/*
 * An effect that asks for an error page. It carries a message and an event, and the effect handler
 * passes both into ErrorScreenMessageModel. equals and hashCode use both fields, so two ErrorPage
 * values with the same message and event compare equal.
 */
package app.cityselect

class ErrorPage(message: String, event: CitySelectEvent) : CitySelectEffect() {
    val message: String = message
    val event: CitySelectEvent = event

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorPage) return false

        if (message != other.message) return false
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + event.hashCode()
        return result
    }

    override fun toString(): String = "ErrorPage(message=$message, event=$event)"
}

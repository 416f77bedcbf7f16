/*
 * Effect carrying a toast message, which the effect handler passes to updateScreen. Two ShowToast
 * values are equal exactly when their messages are equal, and they hash the same way.
 */
package app.cityselect

import toast.ToastMessage

class ShowToast(message: ToastMessage): CitySelectEffect() {
    val message: ToastMessage = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowToast) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String = "ShowToast(message=$message)"
}

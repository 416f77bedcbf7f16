/*
 * Ticket effect carrying one toast message to display.
 */
package app.callbacks2

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage,
) : TicketEffect()

/*
 * Event that wraps one ContactResult for the contact screen's event handling.
 */
package app.contact3

import contact2.ContactResult

data class SettingContact(
    val contact: ContactResult,
) : Event()

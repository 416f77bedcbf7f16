/*
 * Builds a contact's first validation message from three input rules.
 */
package app.contact.validation

import app.contact.insert.InsertContactData
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.PhoneNumber

/**
 * A contact's validation message, null when it is valid: kind 25 (the only one called, by the order
 * detail's ScreenViewModel) checks the name, last name and mobile with their input rules.
 */
class ContactErrorLambda(private val kind: Int, private val data: InsertContactData) : () -> Any? {
    override fun invoke(): Any? = with(data.contact) {
        // Stops at the first failing rule, so at most one message comes back: a bad name hides any
        // last-name or phone error.
        FirstName(name).validate() ?: LastName(lastName).validate() ?: PhoneNumber(cellNumber).validate()
    }
}

package app.messages

import app.validation.input.FirstName

/** The name field's message for name (FirstName's check), empty when the name passes. */
fun nameErrorMessage(name: String): String = FirstName(name).validate() ?: ""

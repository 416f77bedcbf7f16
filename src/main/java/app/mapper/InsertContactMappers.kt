package app.mapper

import app.contact.response.InsertContactResponse
import contact2.InsertContactResult
import helpers.UiHelpersSb

/** The saved contact's reply as the forms keep it (the contact as the contact lists map it). */
fun InsertContactResponse.toInsertContactResult(): InsertContactResult =
    InsertContactResult(contact?.let(UiHelpersSb::toResult))

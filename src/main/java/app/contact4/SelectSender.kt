/*
 * Reducer action carrying the contact chosen as sender.
 */
package app.contact4

import contact2.ContactResult

data class SelectSender(val input: ContactResult) : ReducerAction()

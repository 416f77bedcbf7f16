/*
 * Asks the view model to delete the contact with this id.
 */
package contacts

data class DeleteContact(val id:String) : ContactsEvent()

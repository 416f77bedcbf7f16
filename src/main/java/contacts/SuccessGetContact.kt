/*
 * Carries a loaded contacts response into the screen state.
 */
package contacts

import contact2.GetContactResult as ContactResponse

data class SuccessGetContact(val response: ContactResponse) : ContactsEffect()

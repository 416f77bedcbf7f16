/*
 * Side effect whose only payload is a GetContactResult.
 */
package app.contact4

import contact2.GetContactResult

data class SuccessGetContact(
    val response: GetContactResult,
) : SideEffect()

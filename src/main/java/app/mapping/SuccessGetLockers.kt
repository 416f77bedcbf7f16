/*
 * Effect carrying a GetLockerResult as its single response field.
 */
package app.mapping

import app.order2.GetLockerResult

data class SuccessGetLockers(
    val response: GetLockerResult
) : Effect()

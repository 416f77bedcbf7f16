/*
 * Effect delivering the package types returned by the editor use case.
 */
package app.parcel2

import app.packaging.EventList

data class SuccessGetPackageType(
    val response: EventList
) : UiEffect()

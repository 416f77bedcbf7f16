/*
 * UI effect whose only payload is an EventList.
 */
package app.ui.components

import app.packaging.EventList

data class SuccessGetPackageTypes(
    val response: EventList
) : UiEffect()

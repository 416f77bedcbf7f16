/*
 * A PackageAction carrying the SuggestObject chosen as the destination city.
 */
package app.envelope

import app.sheet.SuggestObject

data class SelectDestinationCity(val city: SuggestObject) : PackageAction()

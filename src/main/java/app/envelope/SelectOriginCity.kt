/*
 * A PackageAction carrying the SuggestObject chosen as the origin city.
 */
package app.envelope

import app.sheet.SuggestObject

data class SelectOriginCity(val city: SuggestObject) : PackageAction()

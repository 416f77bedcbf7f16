/*
 * Side effect whose only payload is a GetTotalPolygonResult.
 */
package app.contact4

import app.order2.GetTotalPolygonResult

data class SuccessGetTotalPolygons(val response: GetTotalPolygonResult) : SideEffect()

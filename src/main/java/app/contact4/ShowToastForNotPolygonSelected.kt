/*
 * Side effect carrying a plain string message rather than a ToastMessage.
 */
package app.contact4

data class ShowToastForNotPolygonSelected(val message: String) : SideEffect()

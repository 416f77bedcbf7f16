/*
 * Another name for app.estimate.ui.Navigator, the same type as navigation.Navigator.
 */
package navigator

typealias Navigator = app.estimate.ui.Navigator

/*
 * A second name for app.estimate.ui.Navigator, so both names mean one type.
 */
package navigation

typealias Navigator = app.estimate.ui.Navigator

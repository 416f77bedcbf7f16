/*
 * Lets this package name app.estimate.ui.Navigator by its short name.
 */
package app.navigation

typealias Navigator = app.estimate.ui.Navigator

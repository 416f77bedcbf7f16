/*
 * Gives the estimate module's Navigator a name inside this package.
 */
package components

typealias Navigator = app.estimate.ui.Navigator

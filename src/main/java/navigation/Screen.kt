/*
 * A second name for app.screen.Screen, so both names mean one type.
 */
package navigation

typealias Screen = app.screen.Screen

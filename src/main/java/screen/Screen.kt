/*
 * Aliases app.screen.Screen, so both names denote one and the same type.
 */
package screen

typealias Screen = app.screen.Screen

/*
 * Lets code in this package write app.screen.Screen simply as Screen; both names are the same
 * type.
 */
package app.contract

typealias Screen = app.screen.Screen

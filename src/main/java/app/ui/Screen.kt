/*
 * Lets code in app.ui refer to app.screen.Screen simply as Screen.
 */
package app.ui

typealias Screen = app.screen.Screen

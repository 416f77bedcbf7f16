/*
 * Lets ui.core code name app.screen.Screen simply as Screen.
 */
package ui.core

typealias Screen = app.screen.Screen

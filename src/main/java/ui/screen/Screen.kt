/*
 * Lets ui.screen code use app.screen.Screen under the same short name.
 */
package ui.screen

typealias Screen = app.screen.Screen

/*
 * Lets code in app.pipeline refer to app.screen.Screen by its short name.
 */
package app.pipeline

typealias Screen = app.screen.Screen

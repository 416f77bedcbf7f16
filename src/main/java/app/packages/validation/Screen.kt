/*
 * Lets this package name the app's Screen type under its own name.
 */
package app.packages.validation

typealias Screen = app.screen.Screen

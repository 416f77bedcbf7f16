/*
 * Gives the screens package the same Screen type as app.screen, by alias.
 */
package screens

typealias Screen = app.screen.Screen

/*
 * Reducer action carrying the origin city picked from the suggestions.
 */
package app.contact4

import app.sheet.SuggestObject

data class SelectOriginCity(val city: SuggestObject) : ReducerAction()

package app.contact2

/** Loads the cities again (the screen's start). */
object Reset : MapAction()

/** Asks the address description of the map's current point. */
object Refresh : MapAction()

/** Saves the new contact from the form. */
object Save : MapAction()

/** A city was picked from the list, by its id. */
data class CitySelected(val cityId: String) : MapAction()

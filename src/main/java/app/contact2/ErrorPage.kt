package app.contact2

/**
 * Effect carrying an error message and the MapAction that ContactEffectHandler places in
 * ErrorScreenMessageModel.
 */
data class ErrorPage(val message: String, val event: MapAction) : MapEvent()

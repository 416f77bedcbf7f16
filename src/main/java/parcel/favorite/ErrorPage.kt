/*
 * Effect pairing an error message with the event that produced it.
 */
package parcel.favorite

data class ErrorPage(
    val message: String,
    val event: ParcelEvent,
) : ParcelEffect()

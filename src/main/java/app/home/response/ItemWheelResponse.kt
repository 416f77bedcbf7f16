/*
 * Data model for one wheel item with an id, a title and a color, each a required String.
 */
package app.home.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemWheelResponse(

	@SerialName("id")
	val id: String,

	@SerialName("title")
	val title: String,

	@SerialName("color")
	val color: String
)

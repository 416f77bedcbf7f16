/*
 * Data model for a banners reply, serialized through the GetBannersResultSerializer named in its
 * annotation. Only banners may be null, and status overrides the BaseResponse member.
 */
package app.home.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetBannersResultSerializer::class)
data class GetBannersResult(

	@SerialName("banners")
	val banners: List<BannerResult>?,

	@SerialName("count")
	val count: String,

	@SerialName("message")
	val message: String,

	@SerialName("persianMessage")
	val persianMessage: String,

	@SerialName("status")
	override val status: Int
) : BaseResponse() {
    /**
     * Slot 0 lines up with banners, the first of the five properties; slots 1 to 4 stay null.
     */
    companion object {
        // Serializers by element index; only the banners list needs its own.
        val elementSerializers = arrayOfNulls<KSerializer<*>>(5).apply { set(0, ListSerializer(BannerResultSerializer)) }
    }
}

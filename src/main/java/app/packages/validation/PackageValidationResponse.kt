/*
 * Serializable response carrying minimum and maximum limits for envelopes and packages, plus two
 * messages and a status overriding the one declared in BaseResponse.
 */
package app.packages.validation

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.packages.response.PackageValidationResponse")
data class PackageValidationResponse(
		val envelopMaxValue : String,
		val envelopMaxWeight : String,
		val envelopMinValue : String,
		val envelopMinWeight : String,
		val packageMaxHeight : String,
		val packageMaxLength : String,
		val packageMaxValue : String,
		val packageMaxWeight : String,
		val packageMaxWidth : String,
		val packageMinHeight : String,
		val packageMinLength : String,
		val packageMinValue : String,
		val packageMinWeight : String,
		val packageMinWidth : String,
		val message: String,
		val persianMessage: String,
		override val status:Int
		): BaseResponse()

package survey.request

import kotlinx.serialization.Serializable

/**
 * Asks for the survey of one operation; code defaults to the value the serializer leaves out and
 * restores (170010).
 */
@Serializable(with = GetSurveyRequestSerializer::class)
data class GetSurveyRequest(
    val code: Int = 170010
)

// Stand-in for the courier's servers (see CourierServer.kt): the survey's endpoints, working on
// CourierData.survey and answering in the app's response shapes.
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** GetSurveyRequest (its serializer leaves the default code out). */
@Serializable
class SurveyRequest(val code: Int = 170010)

/** SubmitSurveyRequest. */
@Serializable
class SurveySubmitRequest(
    val mobileNumber: String,
    val fullName: String,
    val surveyId: Int,
    val contractNo: String,
    val remark: String,
    val questionOptionIds: List<Int> = emptyList(),
)

internal fun CourierServer.surveyRoutes() {
    routes[ApiUrls.GET_SURVEY] = { body, _ -> getSurvey(requestJson.decodeFromString(body.ifBlank { "{}" })) }
    routes[ApiUrls.SUBMIT_SURVEY] = { body, _ -> submitSurvey(requestJson.decodeFromString(body)) }
}

/** The audit fields every record of the survey's tables carries. */
private fun JsonObjectBuilder.audit(id: Int, created: LocalDateTime) {
    put("creationDate", created.format(DateTimeFormatter.ISO_LOCAL_DATE))
    put("creationTime", created.format(DateTimeFormatter.ISO_LOCAL_TIME))
    put("creator", "admin")
    put("creatorId", 1)
    put("id", id)
    put("isActive", true)
    put("modificationDate", created.format(DateTimeFormatter.ISO_LOCAL_DATE))
    put("modificationTime", created.format(DateTimeFormatter.ISO_LOCAL_TIME))
    put("modifier", "admin")
    put("modifierId", 1)
}

/** GetSurveyResponse, with its QuestionResponse and QuestionOptionResponse records. */
private fun CourierServer.getSurvey(request: SurveyRequest): CourierServer.Reply {
    val survey = data.survey.survey(request.code) ?: return envelopeReply(false, "نظرسنجی یافت نشد")
    return envelopeReply(true, "", buildJsonObject {
        audit(survey.id, survey.created)
        put("code", survey.code)
        put("hasShortLink", false)
        put("shortLink", "")
        put("title", survey.title)
        put("questions", buildJsonArray {
            survey.questions.forEach { question ->
                add(buildJsonObject {
                    audit(question.id, survey.created)
                    put("questionTypeId", 1)
                    put("questionTypeTitle", "چند گزینه\u200cای")
                    put("surveyId", survey.id)
                    put("surveyTitle", survey.title)
                    put("title", question.title)
                    put("questionOptions", buildJsonArray {
                        question.options.forEach { option ->
                            add(buildJsonObject {
                                audit(option.id, survey.created)
                                put("questionId", question.id)
                                put("questionTitle", question.title)
                                put("title", option.title)
                            })
                        }
                    })
                })
            }
        })
    })
}

private fun CourierServer.submitSurvey(request: SurveySubmitRequest): CourierServer.Reply {
    val refused = data.survey.submit(
        SurveyAnswer(request.surveyId, request.contractNo, request.mobileNumber, request.fullName, request.remark, request.questionOptionIds)
    )
    return if (refused != null) envelopeReply(false, refused, JsonPrimitive(false))
    else envelopeReply(true, "نظر شما با موفقیت ثبت شد", JsonPrimitive(true))
}

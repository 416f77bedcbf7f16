/*
 * Runs the survey screen's two server calls on the view model and reports each outcome as effects
 * for SurveyEffectHandler. Both calls send LoadingEffect first, post through ApiRequest with the
 * model's client and decode the server's ApiModelResponse envelope. A thrown exception becomes an
 * ErrorPageEvent that carries the ErrorAction which started the call, so the error page can send
 * that action again.
 */
package app.ui.screen2

import apimodel.ApiModelResponse
import app.http.request.ApiRequest
import app.network.ApiUrls
import app.serial2.GetSurveyResponse
import io.ktor.client.call.body
import survey.request.GetSurveyRequest
import survey.request.SubmitSurveyRequest

/**
 * Loads the survey: LoadingEffect, then SuccessGetSurvey, or ErrorPageEvent with the server's or
 * the call's message (keeping event for the retry).
 */
internal suspend fun SurveyViewModel.getSurvey(event: ErrorAction) {
    sendEffect(LoadingEffect)
    val response = try {
        // The reply is decoded into the server envelope, and its isSuccess, data and message
        // decide the effect below.
        ApiRequest(ApiUrls.GET_SURVEY, client, GetSurveyRequest(), null, 52).post()
            .body<ApiModelResponse<GetSurveyResponse>>()
    } catch (e: Exception) {
        // When the exception has no message, its toString is used instead, so the error page
        // always gets some text.
        sendEffect(ErrorPageEvent(e.message ?: e.toString(), event))
        return
    }
    // A success flag with null data is treated like a failure and shows the server's message.
    if (response.isSuccess && response.data != null) sendEffect(SuccessGetSurvey(response.data))
    else sendEffect(ErrorPageEvent(response.message, event))
}

/**
 * Sends the answers for the notification's order and person: the picked options, and the rating
 * as the remark (the request's one free field). The server's message comes back as a toast.
 */
internal suspend fun SurveyViewModel.submitSurvey(event: ErrorAction) {
    // With no loaded survey there is no survey id, so the function returns before sending any
    // effect, LoadingEffect included.
    val survey = (currentState.value as SurveyState).survey ?: return
    val person = notification
    sendEffect(LoadingEffect)
    // Missing notification fields become empty strings, and the full name joins only the parts
    // that are present: a first name alone is sent without a trailing space.
    val request = SubmitSurveyRequest(
        mobileNumber = person?.mobileNumber.orEmpty(),
        fullName = listOfNotNull(person?.firstName, person?.lastName).joinToString(" "),
        surveyId = survey.id,
        contractNo = person?.contractNo.orEmpty(),
        remark = rating.value.toString(),
        questionOptionIds = selectedOptionIds.toList()
    )
    val response = try {
        // The submit reply is decoded as a Boolean envelope, and only its isSuccess and message
        // are read.
        ApiRequest(ApiUrls.SUBMIT_SURVEY, client, request, null, 52).post().body<ApiModelResponse<Boolean>>()
    } catch (e: Exception) {
        sendEffect(ErrorPageEvent(e.message ?: e.toString(), event))
        return
    }
    // A refusal becomes an error toast rather than an error page, so the rating and the picked
    // options stay on screen and can be sent again.
    if (response.isSuccess) sendEffect(SuccessSubmitSurvey(response.message))
    else sendEffect(FailSubmitSurvey(response.message))
}

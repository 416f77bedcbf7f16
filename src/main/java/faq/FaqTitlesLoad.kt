package faq

import apimodel.ApiModelResponse
import app.content.Question
import app.estimate.ui.Navigator
import app.faq.GetFaqTitlesRequest
import app.http.request.ApiRequest
import app.network.ApiUrls
import app.session.SessionHolder
import faq.result.GetFaqTitlesResult
import io.ktor.client.call.body

/**
 * Loads the FAQ titles through the view model's data source: LoadingEffect, then
 * SuccessGetFaqTitles with the titles, or ErrorPage with the server's or the call's message
 * (keeping event for the retry).
 */
internal suspend fun FaqViewModel.getFaqTitles(event: FaqEvent) {
    sendEffect(LoadingEffect)
    val request = ApiRequest(ApiUrls.GET_FAQ_TITLES, dataSource.source.client, GetFaqTitlesRequest(token = SessionHolder.accessToken), null, 52)
    val response = try {
        request.post().body<ApiModelResponse<GetFaqTitlesResult>>()
    } catch (e: Exception) {
        sendEffect(ErrorPage(e.message ?: e.toString(), event))
        return
    }
    if (response.isSuccess && response.data != null) sendEffect(SuccessGetFaqTitles(response.data))
    else sendEffect(ErrorPage(response.message, event))
}

/** Marks item as the selected FAQ title on the FAQ screen that shows. */
fun openFaqTitle(item: Question) {
    (Navigator.currentScreen() as? FaqScreen)?.getViewModel()?.setState { (this as State).copy(faqTitleSelectTitle = item.title) }
}

/** Puts the questions that hold the query (in their title or an entry's title or answer) in the view model's results. */
fun FaqScreen.onSearchQueryChanged() {
    val query = getViewModel().query.value
    val matches = app.content.faqQuestions.filter { question ->
        question.title.contains(query) || question.content.any { it is app.content.Content && (it.title.contains(query) || it.description.contains(query)) }
    }
    getViewModel().eventBuffer.clear()
    getViewModel().eventBuffer.addAll(matches)
}

/*
 * Turns a launched coroutine into a dispatch on kind: only kind 1 has a body, which collects the
 * packing-type request's flow on the ChoiceEventHandler and sends one effect per emitted resource,
 * in order; other kinds return at once.
 */
package tasks

import app.events.ChoiceEventHandler
import app.events.ErrorPage
import app.events.LoadPackagesEffect
import app.events.PackageErrorEvent
import app.events.SuccessGetPackages
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.packages.validation.PackageTypeResponse
import app.result.bodyAs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import usecase.toLibraryModel
import kotlin.coroutines.Continuation

/**
 * A coroutine body a view model starts with launch, for the event it handles: kind picks the body
 * and owner is what it works on. Kind 1 loads the packaging page's packing types
 * (ChoiceEventHandler), each reply mapped to its effect as app/events/StateMapperLambda.kt kind 0
 * maps it.
 */
class StoreTask(
    private val owner: Any?,
    private val event: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // For kind 1 the owner must be a ChoiceEventHandler, or the cast throws
            // ClassCastException before any request is made.
            1 -> with(owner as ChoiceEventHandler) {
                (source.buildReviewRequest() as Flow<Resource>).bodyAs<PackageTypeResponse>().collect { resource ->
                    sendEffect(
                        when (resource) {
                            is CallError -> ErrorPage(resource.callErrors.message as String, event as PackageErrorEvent)
                            // Each emission becomes one effect: loading shows LoadPackagesEffect,
                            // and errors need event to be a PackageErrorEvent, since both error
                            // effects carry it.
                            Loading -> LoadPackagesEffect
                            // Status 0 is the only success; any other shows the server's own message.
                            is Success -> with(resource.data as PackageTypeResponse) {
                                // toLibraryModel maps the reply only on success; a failed reply's
                                // list is never mapped.
                                if (status == 0) SuccessGetPackages(toLibraryModel()) else ErrorPage(persianMessage, event as PackageErrorEvent)
                            }
                        }
                    )
                }
            }
        }
    }
}

/*
 * Use cases subclass this and override execute. The base gives an empty flow, so a step that does
 * not override execute emits nothing and completes at once.
 */
package base

import app.http.request.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Base of the app's use cases. A view model runs one through StateStore.executeUseCase, which
 * collects the Resources that execute gives; a step that does not override execute gives none.
 */
open class PipelineStep(val status: Int) {
    open fun execute(body: Any?): Flow<Resource> = emptyFlow()
}

/*
 * Exposes measurementImpl calls as ListenableFuture results. Each call runs in an async coroutine
 * on Dispatchers.Default, and the resulting Deferred is passed to CoroutineAdapter.awaitCall,
 * which supplies the returned future.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import futures.CoroutineAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import measurementapi.DeletionRequest
import measurementapi.MeasurementApi
import measurementapi.WebSourceRegistrationRequest
import measurementapi.WebTriggerRegistrationRequest

class MeasurementManager(val measurementImpl: MeasurementApi) {

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit> {
        // A new CoroutineScope is created for each call, so the work has no parent job and is not
        // tied to any lifecycle that could cancel it.
        return CoroutineAdapter.awaitCall(CoroutineScope(Dispatchers.Default).async {
            measurementImpl.registerSource(attributionSource, inputEvent)
        })
    }

    fun registerTrigger(
        trigger: Uri,
    ): ListenableFuture<Unit> {
        // Same pattern as registerSource, passing only the trigger Uri to measurementImpl.
        return CoroutineAdapter.awaitCall(CoroutineScope(Dispatchers.Default).async {
            measurementImpl.registerTrigger(trigger)
        })
    }

    fun deleteMeasurementData(
        deletionRequest: DeletionRequest,
    ): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun getMeasurementApiStatus(): ListenableFuture<Int> {
        // Same pattern again; the future's Int value is whatever status measurementImpl reports.
        return CoroutineAdapter.awaitCall(CoroutineScope(Dispatchers.Default).async {
            measurementImpl.getMeasurementApiStatus()
        })
    }

    fun registerWebSource(
        request: WebSourceRegistrationRequest,
    ): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(
        request: WebTriggerRegistrationRequest,
    ): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}

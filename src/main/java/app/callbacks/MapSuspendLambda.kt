/*
 * Runs one of twenty-six small callbacks, chosen by kind, as a two-argument suspend function that
 * also serves as its own factory. Each call to invoke goes through create, which builds a fresh
 * instance bound to the same receiver and kind, and then runs that instance's invokeSuspend at
 * once. Depending on kind, create either keeps the value captured at construction or takes the
 * first argument of invoke as the new capturedValue. Most kinds cast receiver and capturedValue to
 * the types their branch expects and push a mapped Resource into a view model's updateState.
 * Others refresh address lists, redraw map clusters, page a list, deliver a date or register a
 * job, and no branch suspends, so every call finishes before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.activity.ActivityTracker
import serializers.single.BrancheResult
import app.branches.BranchesViewModel
import app.checkout.AddressScreen
import app.checkout.ResultMapper
import app.cityselect.CitySelectViewModel
import app.complaint3.ComplaintUiState
import app.date.SelectedDate
import app.datepicker.PickerDate
import app.estimate.paging.PagedScreen
import ui.components.StateStore
import contract.UiEffect
import app.estimate.ui.BaseEstimateScreen
import app.estimate.ui.ServiceListScreen
import app.feature.contacts.ResponseMapper
import app.home.HomeViewModel
import app.http.request.Resource
import app.map.cluster.MarkerClusterOverlay
import app.map.listener.ClusterListener
import app.map.overlay.MapOverlayController
import app.map.tap.TapOverlay
import app.map.wrapper.ClusterWrapper
import app.register.RegisterViewModel
import app.resource.ResourceHandler
import app.tracking.TrackingViewModel
import app.ui.UiHelpers
import app.ui.cards.RegionViewModel
import app.ui.profile.AccountViewModel
import contract.ScreenState
import app.wallet.WalletViewModel
import auth.changepassword.ChangePasswordViewModel
import contacts.ContactsViewModel
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.ui.main.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notification.NotificationViewModel
import order.OrderViewModel
import parcel.favorite.ParcelsViewModel
import ui.profile.ProfileViewModel
import verification.VerificationViewModel

/**
 * receiver and kind stay fixed for the life of an instance, and the arity 2 given to SuspendLambda
 * matches the two arguments of invoke.
 */
class MapSuspendLambda(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set either by the secondary constructor or right after construction in create, and null
     * until then, so branches that cast it to a non-null type throw if it was never set.
     */
    var capturedValue: Any? = null

    /**
     * Used when the captured value is already known, as create does for the kinds that keep it and
     * for the fallback kind 25.
     */
    constructor(capturedValue: Any?, receiver: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(receiver, completion, kind) {
        this.capturedValue = capturedValue
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // completion is used only as the parent continuation of the new instance.
        val next = completion as Continuation<Any?>
        // Example: kind 3 called with a Resource builds a copy whose capturedValue is that
        // Resource, while kind 15 ignores value and copies its own MapOverlayController; any kind
        // outside 0..24, such as 30 or -1, is rebuilt as kind 25 and so reaches the date branch of
        // invokeSuspend.
        return when (kind) {
            // These variants keep the value captured when they were built
            0, 15, 20, 21, 23 -> MapSuspendLambda(capturedValue, receiver, next, kind)
            in 1..24 -> MapSuspendLambda(receiver, next, kind).also { it.capturedValue = value }
            else -> MapSuspendLambda(capturedValue, receiver, next, 25)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be the caller's Continuation; a new instance is built on every call, so invoke
        // never changes this object's own fields.
        val lambda = create(p1, p2 as Continuation<*>) as MapSuspendLambda
        // Only kind 5 hands back what its branch produced, the Boolean from the job hand-off;
        // every other kind drops its result and returns Unit.
        if (kind == 5) {
            return lambda.invokeSuspend(Result.success(Unit))
        }
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // getOrThrow rethrows a failure passed in as result before the branch does any
                // work.
                result.getOrThrow()
                // A null list and an empty list both give false; only a non-empty list sets the
                // state to true.
                UiHelpers.setBooleanState(
                    (receiver as MutableState<Boolean>),
                    (capturedValue as List<*>?)?.isNotEmpty() ?: false
                )
                return Unit
            }

            // Kinds 1 to 4, 6 to 14, 16, 18, 19 and 24 share one shape: the Resource taken as
            // capturedValue in create is wrapped in a mapper with a fixed number and passed to the
            // receiver's updateState, and a receiver of another type throws ClassCastException.
            1 -> {
                result.getOrThrow()
                (receiver as HomeViewModel).updateState(ResultMapper(capturedValue as Resource, 2))
                return Unit
            }

            2 -> {
                result.getOrThrow()
                (receiver as BranchesViewModel).updateState(ResultMapper(capturedValue as Resource, 6))
                return Unit
            }

            3 -> {
                result.getOrThrow()
                (receiver as OrderViewModel).updateState(ResultMapper(capturedValue as Resource, 7))
                return Unit
            }

            4 -> {
                result.getOrThrow()
                (receiver as WalletViewModel).updateState(ResultMapper(capturedValue as Resource, 10))
                return Unit
            }

            5 -> {
                result.getOrThrow()
                // Kind 5 is not among the kinds that keep their value, so the first argument of
                // invoke becomes capturedValue and must be a CoroutineScope.
                val scope = capturedValue as CoroutineScope
                val holder = receiver as G.j_2
                val previous = holder.a.getAndSet(null) as Job?
                val pending = holder.a
                val job = scope.launch(
                    block = A.i_2(previous, holder, null, 22) as suspend CoroutineScope.() -> Unit
                )
                // started stays true only if compareAndSet stores the new job; the loop retries
                // while compareAndSet fails but get still reads null, and it stops with false as
                // soon as a non-null value is read.
                var started = true
                // Another job was stored first, so this one is not registered
                while (!pending.compareAndSet(null, job)) {
                    if (pending.get() != null) {
                        started = false
                        break
                    }
                }
                return started
            }

            6 -> {
                result.getOrThrow()
                (receiver as ChangePasswordViewModel).updateState(ResultMapper(capturedValue as Resource, 11))
                return Unit
            }

            7 -> {
                result.getOrThrow()
                (receiver as RegionViewModel).updateState(ResultMapper(capturedValue as Resource, 12))
                return Unit
            }

            8 -> {
                result.getOrThrow()
                (receiver as ComplaintUiState).updateState(ResultMapper(capturedValue as Resource, 19))
                return Unit
            }

            9 -> {
                result.getOrThrow()
                (receiver as RegisterViewModel).updateState(ResultMapper(capturedValue as Resource, 20))
                return Unit
            }

            10 -> {
                result.getOrThrow()
                (receiver as AccountViewModel).updateState(ResultMapper(capturedValue as Resource, 21))
                return Unit
            }

            11 -> {
                result.getOrThrow()
                (receiver as CitySelectViewModel).updateState(ResultMapper(capturedValue as Resource, 22))
                return Unit
            }

            12 -> {
                result.getOrThrow()
                (receiver as VerificationViewModel).updateState(ResultMapper(capturedValue as Resource, 25))
                return Unit
            }

            13 -> {
                result.getOrThrow()
                (receiver as NotificationViewModel).updateState(ResultMapper(capturedValue as Resource, 26))
                return Unit
            }

            14 -> {
                result.getOrThrow()
                (receiver as ScreenState).updateState(ResultMapper(capturedValue as Resource, 27))
                return Unit
            }

            15 -> {
                // The MapOverlayController is the value kept from construction, while receiver is
                // the marker click callback given to every marker.
                val c1 = capturedValue as MapOverlayController
                val mapView = c1.mapView
                result.getOrThrow()
                try {
                    val activity: MainActivity = ActivityTracker.currentActivity()
                    val markerClusterOverlay = MarkerClusterOverlay(activity, 18.0)
                    val clusterWrapper = ClusterWrapper(14, mapView)
                    // One view is inflated per run and the same view is passed to every marker
                    // built in the loop below.
                    val customMarkerView: View = ActivityTracker.currentActivity().layoutInflater.inflate(
                        2131558432,
                        mapView,
                        false
                    )
                    val branches = c1.branches
                    // With null branches no markers are added, but the old overlays are still
                    // swapped for an empty cluster overlay.
                    if (branches != null) {
                        val onMarkerClick = receiver as (Any?) -> Any?
                        for (branch: BrancheResult in branches) {
                            // lat is compared as text, so only the exact strings "0.0" and "0.1"
                            // are skipped, while "0" or "0.00" still get a marker.
                            if (branch.lat != "0.0" && branch.lat != "0.1") {
                                val marker = MapOverlayController.createMarker(
                                    c1,
                                    branch,
                                    onMarkerClick,
                                    customMarkerView
                                )
                                markerClusterOverlay.markers.add(marker)
                            }
                        }
                    }
                    markerClusterOverlay.setIconResource(2131230848)
                    val activeMarkers = MapOverlayController.activeMarkers
                    // activeMarkers is shared on MapOverlayController, so the overlays from an
                    // earlier run are taken off this map and dropped before the new one is added.
                    mapView.overlayManager.removeAll(activeMarkers)
                    activeMarkers.clear()
                    activeMarkers.add(markerClusterOverlay)
                    val clusterListener = ClusterListener(clusterWrapper)
                    // The wrapper's map view must be a CustomMapView, otherwise this cast throws
                    // and the exception is caught.
                    val overlays = (clusterWrapper.mapView as CustomMapView).overlays
                    val tapOverlay = TapOverlay()
                    // Earlier TapOverlay instances are removed first so repeated runs leave just
                    // one, and the new one is placed at index 0, ahead of every other overlay.
                    overlays.removeAll { it is TapOverlay }
                    tapOverlay.listener = clusterListener
                    overlays.add(0, tapOverlay)
                    // Only the newly built cluster overlay is in activeMarkers here, so one
                    // cluster overlay is added before the view is asked to redraw.
                    mapView.overlayManager.addAll(activeMarkers)
                    mapView.invalidate()
                } catch (e: Exception) {
                    // Failures while building the map overlays are ignored
                }
                return Unit
            }

            16 -> {
                result.getOrThrow()
                (receiver as TrackingViewModel).updateState(ResponseMapper(capturedValue as Resource, 7))
                return Unit
            }

            17 -> {
                result.getOrThrow()
                val scope = capturedValue as CoroutineScope
                val owner = receiver as LifecycleCoroutineScopeImpl
                val lifecycle = owner.lifecycle
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so only a DESTROYED lifecycle cancels the scope's job; every other state
                // registers the owner as an observer.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(owner)
                } else {
                    // Nothing is cancelled when the scope's context holds no Job.
                    scope.coroutineContext[Job]?.cancel(null)
                }
                return Unit
            }

            18 -> {
                result.getOrThrow()
                (receiver as ContactsViewModel).updateState(ResponseMapper(capturedValue as Resource, 29))
                return Unit
            }

            19 -> {
                result.getOrThrow()
                (receiver as ProfileViewModel).updateState(ResourceHandler(capturedValue as Resource, 4))
                return Unit
            }

            20 -> {
                result.getOrThrow()
                (capturedValue as SnapshotStateList<Any?>).let {
                    // Clearing before refilling makes the list mirror the latest sender addresses;
                    // null data or null items leave it empty.
                    it.clear()
                    it.addAll((receiver as AddressScreen).senderViewModel().senderAddresses.data?.items ?: emptyList())
                }
                return Unit
            }

            21 -> {
                result.getOrThrow()
                val screen = capturedValue as ServiceListScreen
                val items = screen.itemsFor(receiver as StateStore)
                // Example: 20 items trigger loadNextPage, while 25 items or none do not; screen
                // must also be a PagedScreen or the cast throws.
                if (items.isNotEmpty() && items.size % 10 == 0) {
                    (screen as PagedScreen).loadNextPage()
                }
                return Unit
            }

            22 -> {
                result.getOrThrow()
                val c1 = capturedValue as UiEffect
                val baseEstimateScreen = receiver as BaseEstimateScreen
                // The screen context is fetched at the moment of the call and handed over together
                // with the captured effect.
                baseEstimateScreen.effectHandler().handle(
                    c1,
                    baseEstimateScreen.screenContext()
                )
                return Unit
            }

            23 -> {
                result.getOrThrow()
                (capturedValue as SnapshotStateList<Any?>).let {
                    // Same refill as kind 20, but from the receiver view model's addresses.
                    it.clear()
                    it.addAll((receiver as AddressScreen).receiverViewModel().receiverAddresses.data?.items ?: emptyList())
                }
                return Unit
            }

            24 -> {
                result.getOrThrow()
                (receiver as ParcelsViewModel).updateState(ResourceHandler(capturedValue as Resource, 22))
                return Unit
            }

            else -> {
                result.getOrThrow()
                // Reached for kind 25 and for any kind that create rebuilt as 25; the picker's
                // year, month and day are copied into a SelectedDate and passed to the captured
                // callback, whose return value is dropped.
                val onDateSelected = capturedValue as (SelectedDate) -> Any?
                val pickerDate = receiver as PickerDate
                val year = pickerDate.year
                val month = pickerDate.month
                val day = pickerDate.day
                onDateSelected(SelectedDate(year, month, day))
                return Unit
            }
        }
    }
}

/*
 * One class does three jobs, picked by the mode that its constructor sets, and keeps its arguments
 * in untyped fields that create and invokeSuspend cast back per mode. invoke builds a fresh copy
 * through create and runs invokeSuspend on it once. Modes 0 and 1 pass work to other classes
 * through Bb.F_2.w. Mode 2 rebuilds the locker markers. It makes one Mc.f per locker and gathers
 * them in a MarkerCluster, which replaces the earlier one in the shared LockerMarkers.overlays. It
 * also keeps a single tap overlay at index 0 of the map's overlays.
 */
package app.callbacks

import Q.W_2
import android.graphics.drawable.BitmapDrawable
import app.cluster.MarkerCluster
import app.listeners.MarkerClickListener
import app.lockers.LockerMarkers
import app.main.MainActivityHolder
import app.map.MapViewHolder
import app.mapevents.MapTapReceiver
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import v0.D_2

internal class MapSetupCoroutine : hb.i_2, qb.e_2 {

    /**
     * Fixed by the constructor used: 0 for the W_2 pair, 1 for D_2, 2 for MapViewHolder; every
     * when in this class branches on it.
     */
    private val mode: Int
    /**
     * Modes 0 and 1 fill this from create's value and cast it to Bb.C_2, while mode 2 sets it to a
     * MapViewHolder in its constructor.
     */
    private var scope: Any? = null
    private val firstArg: Any?
    private val secondArg: Any?
    private val thirdArg: Any?

    constructor(firstArg: W_2, secondArg: qb.c_2, thirdArg: W_2, continuation: fb.c_2?) : super(2, continuation) {
        mode = 0
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    constructor(
        scope: MapViewHolder,
        firstArg: LockerMarkers,
        secondArg: qb.c_2,
        thirdArg: String,
        continuation: fb.c_2?
    ) : super(2, continuation) {
        mode = 2
        this.scope = scope
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * The parameter order here is firstArg, thirdArg, secondArg, and create in mode 1 passes them
     * back in that same order.
     */
    constructor(firstArg: D_2, thirdArg: E.q0_2, secondArg: I.G_2, continuation: fb.c_2?) : super(2, continuation) {
        mode = 1
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * Modes 0 and 1 copy value into the new instance's scope, because their invokeSuspend casts
     * scope to Bb.C_2. Mode 2 ignores value and keeps its own MapViewHolder, because its branch
     * reads scope as one.
     */
    override fun create(value: Any?, completion: fb.c_2): fb.c_2 {
        when (mode) {
            0 -> {
                val coroutine = MapSetupCoroutine(firstArg as W_2, secondArg as qb.c_2, thirdArg as W_2, completion)
                coroutine.scope = value
                return coroutine
            }
            1 -> {
                val coroutine = MapSetupCoroutine(firstArg as D_2, thirdArg as E.q0_2, secondArg as I.G_2, completion)
                coroutine.scope = value
                return coroutine
            }
            else -> return MapSetupCoroutine(
                scope as MapViewHolder,
                firstArg as LockerMarkers,
                secondArg as qb.c_2,
                thirdArg as String,
                completion
            )
        }
    }

    /**
     * The casts throw ClassCastException for other argument types. The result of invokeSuspend is
     * dropped, and bb.B_2.a is returned in every case.
     */
    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val coroutineScope = scopeArg as Bb.C_2
        val continuation = continuationArg as fb.c_2
        val coroutine = create(coroutineScope, continuation) as MapSetupCoroutine
        val unit = bb.B_2.a
        coroutine.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any {

        return when (mode) {

            0 -> {
                val rootCoroutine = scope as Bb.C_2
                val mapView = firstArg as W_2
                val linesForLog = secondArg as qb.c_2
                val view = thirdArg as W_2
                // The two W_2 values and the qb.c_2 go into a new StateCallbackCoroutine with a
                // null continuation. That coroutine is handed to Bb.F_2.w together with this scope
                // and the literal 3.
                Bb.F_2.w(
                    rootCoroutine, null, null, StateCallbackCoroutine(
                        mapView, linesForLog, view, null
                    ), 3
                )
                bb.B_2.a
            }


            1 -> {

                val rootCoroutine = scope as Bb.C_2
                val coroutineStart = Bb.D_2.UNDISPATCHED
                val source = firstArg as D_2
                val drawPathRoute = thirdArg as E.q0_2
                // Both launches share the same D_2 source and the same start value, and the E.S_2
                // one is issued before the A.i_2 one.
                Bb.F_2.w(
                    rootCoroutine, null, coroutineStart, E.S_2(source, drawPathRoute, null, 0), 1
                )
                val state = secondArg as I.G_2
                Bb.F_2.w(
                    rootCoroutine, null, coroutineStart, A.i_2(source, state, null, 12), 1
                )
                bb.B_2.a
            }


            else -> {

                val activity = MainActivityHolder.getActivity()
                // Collects every marker built below, and it becomes the only entry in
                // LockerMarkers.overlays at the end of the run.
                val lastBitmap = MarkerCluster(activity)

                val source = scope as MapViewHolder
                val materialButtonToggleGroupStyle = MainActivityHolder.getActivity().layoutInflater
                // The layout is inflated once, and attachToRoot is false, so it is not added to
                // the map view. Each marker's bitmap is then made from this one view.
                val inflate = materialButtonToggleGroupStyle.inflate(
                    2131558431, source.mapView as CustomMapView, false
                )

                val mapView = (firstArg as LockerMarkers).mapView
                val onItemSelected = (firstArg as LockerMarkers).lockers
                // When lockers is null, no markers are added, but the steps below still run, so
                // the earlier cluster is replaced by an empty one.
                if (onItemSelected != null) {

                    val linesForLog = secondArg as qb.c_2
                    val intent =
                        thirdArg as String
                    onItemSelected.forEach { itemData ->
                        val drawableMarker = Mc.f(mapView)

                        drawableMarker.g = Kc.d(
                            itemData.latitude.toDouble(),
                            itemData.longitude.toDouble(),
                            0.0
                        )
                        if (drawableMarker.i()) {
                            drawableMarker.g()
                            drawableMarker.k()
                        }
                        Ec.a_2.i0()
                        drawableMarker.f =
                            BitmapDrawable(
                                mapView.resources,
                                Sc.i_2.o(inflate)
                            )
                        // Each marker gets its own MarkerClickListener holding the marker, the
                        // qb.c_2 callback and that locker's data.
                        drawableMarker.l =
                            MarkerClickListener(
                                drawableMarker,
                                linesForLog,
                                itemData,
                                5
                            )
                        lastBitmap.items.add(drawableMarker)
                        // A locker whose id equals the string argument is reported to the callback
                        // at once, before any overlay is on the map. If several lockers share that
                        // id, each one is reported, and if none matches, nothing is reported.
                        if (intent == itemData.id) linesForLog.invoke(
                            itemData
                        )
                    }
                }

                lastBitmap.setIcon(2131230978)

                // Overlays are stored in a list shared on LockerMarkers, and every run replaces
                // the clusters of the run before in that same list.
                mapView.overlayManager.removeAll(LockerMarkers.overlays)
                LockerMarkers.overlays.clear()
                LockerMarkers.overlays.add(lastBitmap)
                val lineList = MapTapReceiver(source)
                val lines = (source.mapView as CustomMapView).overlays

                val drawableOnZoomLine = Mc.d()
                drawableOnZoomLine.c = lineList
                // Removing every Mc.d that holds a MapTapReceiver means repeated runs leave
                // exactly one such overlay, placed at index 0.
                lines.removeAll { it is Mc.d && it.c is MapTapReceiver }
                lines.add(0, drawableOnZoomLine)

                mapView.overlayManager.addAll(LockerMarkers.overlays)
                // Requests a redraw so that the new marker set is shown.
                mapView.invalidate()
                bb.B_2.a
            }
        }
    }
}

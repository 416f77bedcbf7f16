/*
 * Packs many unrelated single-argument callbacks into one class: the constructor stores two
 * captured values and a kind code, and invoke casts first, second and the argument to the types
 * that kind expects before running that branch. The branches remove a pending Runnable, chain
 * config callbacks, set up osmdroid map views with a location overlay, write city choices into
 * view models, fill lazy lists, copy TLS settings, cancel byte channels and drive float state.
 * Each kind must be created with matching value types, otherwise invoke throws ClassCastException.
 * Every branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.callbacks

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.core.Animatable
import app.checkout.AddressScreen
import app.contact.ui.DestinationListLambda
import app.contact4.ComposeItemContent
import app.contact.ui.SectionRenderer
import app.contact3.SelectCity
import app.contact4.CardContentLambda
import app.estimate.ui.BaseEstimateScreen
import app.estimate.ui.EstimateContentLambda
import app.estimate.ui.ServiceHeaderLambda
import app.estimate.ui.ServiceItemsLambda
import app.estimate.ui.ServiceListScreen
import app.estimate.ui.defaultFooter
import app.estimate.ui.quoteFooter
import app.flow.ComposeContentLambda
import app.flow.HomeScreenState
import app.flow.MainScreen
import app.map.MapOverlayComposable
import app.map.MapViewComposable
import app.map.MapViewComposableAlt
import Q.W_2 as ComposeHost
import app.order.state.OrdersScreen
import app.order.state.selectedCity
import app.sheet.SuggestObject
import app.location.CityResult
import app.ui.card.ItemListContent
import clientplugin.ConfigAction
import androidx.compose.runtime.internal.composableLambdaInstance as TrackedLambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineName as TaskName
import functions.OneArgCallback
import org.osmdroid.util.GeoPoint as MapPoint
import io.ktor.utils.io.ByteReadChannel as K
import io.ktor.utils.io.ByteChannel as m_2
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import keys.KeyLambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.LayoutCoordinates as Coordinates
import androidx.compose.foundation.lazy.LazyListScope as ListContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider as DeviceLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay as LocationOverlay
import androidx.compose.animation.core.AnimationVector1D
import io.ktor.network.sockets.InetSocketAddress as NetworkAddress
import paging.PagedEstimateScreen
import pricing.QuoteScreen
import java.lang.Runnable as ScheduledBlock
import kotlinx.coroutines.android.HandlerContext as HandlerExecutor
import selection.ItemKeyLambda
import org.osmdroid.views.overlay.Polygon as PolygonShape
import androidx.compose.runtime.snapshots.SnapshotStateList as ObservableList
import state.EstimateState
import kotlinx.coroutines.CoroutineScope as TaskScope
import org.osmdroid.tileprovider.tilesource.TileSourceFactory as TileSources
import io.ktor.network.sockets.Socket as SecureSocket
import io.ktor.network.tls.TLSConfigBuilder as TlsSettings
import androidx.compose.ui.unit.Density as ScreenDensity

/** Single-argument callbacks; [kind] selects which one runs with [first] and [second]. */
class ViewActionFunction(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : OneArgCallback {
    /**
     * Kinds 0 through 18 have their own branches, and any other kind value falls to the else
     * branch, which expects a coroutine scope and a Float animatable.
     */
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                val executor = this.first as HandlerExecutor
                val block = this.second as ScheduledBlock
                // Removes any not-yet-run posts of block from the executor's handler, and the
                // argument is ignored.
                executor.handler.removeCallbacks(block)
                return Unit
            }
            1 -> {
                val intercept = this.first as OneArgCallback?
                val save = this.second as OneArgCallback
                // intercept is optional; when present it receives the argument before save does,
                // so save always runs last.
                if (intercept != null) {
                    intercept.invoke(p1)
                }
                save.invoke(p1)
                return Unit
            }
            2 -> {
                val file = this.first as OneArgCallback
                val parts = this.second as ConfigAction
                val requestConfig = p1 as io.ktor.client.engine.cio.CIOEngineConfig
                // file is applied to the CIO engine config before parts, so any setting parts
                // writes wins over the same setting from file.
                file.invoke(requestConfig)
                parts.invoke(requestConfig)
                return Unit
            }
            3 -> {
                val webViewRef = this.first as Ref.ObjectRef<WebView?>
                val url = this.second as String
                val it = p1 as WebView
                // Stores the WebView in the shared ref before loading, so code holding the ref
                // sees the same instance that loads url.
                webViewRef.element = it
                it.loadUrl(url)
                return Unit
            }
            4 -> {
                val mapComposable = this.first as MapViewComposable
                val markerOverlay = this.second as Ref.ObjectRef<LocationOverlay?>
                // The map view is looked up by a fixed id inside the given view and becomes the
                // composable's map view before its coordinates are read.
                val view = (p1 as View).findViewById<CustomMapView>(2131362028)
                mapComposable.mapViewCompose = view
                val longitude = mapComposable.longitude
                val latitude = mapComposable.latitude
                val mapView = mapComposable.mapViewCompose
                // The MAPNIK tile source is used, zoom is limited to 5..24 and starts at 15.
                mapView.setTileSource(TileSources.MAPNIK)
                mapView.setBuiltInZoomControls(true)
                mapView.setMultiTouchControls(true)
                mapView.setMinZoomLevel(5.0)
                mapView.setMaxZoomLevel(24.0)
                mapView.getController().setZoom(15.0)
                // With followLocation the map animates to the stored position; otherwise the
                // centre jumps there, but only if the controller is non-null.
                if (mapComposable.followLocation) {
                    val mapCenter = MapPoint(latitude, longitude)
                    mapView.animateToGeo(mapCenter, null)
                } else {
                    val controller = mapView.getController()
                    if (controller != null) {
                        val mapCenter = MapPoint(latitude, longitude)
                        controller.setCenter(mapCenter)
                    }
                }
                val locationOverlay = LocationOverlay(DeviceLocationProvider(mapView.getContext()), mapView)
                // An overlay left in the ref by an earlier call is disabled and removed first, so
                // repeated calls do not leave an older overlay tracking location on the map.
                markerOverlay.element?.let { it.disableMyLocation(); mapView.getOverlayManager().remove(it) }
                markerOverlay.element = locationOverlay
                locationOverlay.enableMyLocation()
                val myLocationOverlay = markerOverlay.element
                if (myLocationOverlay != null) {
                    // Turns off the accuracy circle around the device position.
                    myLocationOverlay.isDrawAccuracyEnabled = false
                }
                // Remove-then-add leaves exactly one entry for this overlay in the overlay list.
                mapView.getOverlayManager().remove(markerOverlay.element)
                mapView.getOverlayManager().add(markerOverlay.element)
                mapView.invalidate()
                return Unit
            }
            5 -> {
                val mapComposable = this.first as MapViewComposableAlt
                val markerOverlay = this.second as Ref.ObjectRef<LocationOverlay?>
                val view = (p1 as View).findViewById<CustomMapView>(2131362028)
                mapComposable.mapViewCompose = view
                val longitude = mapComposable.longitude
                val latitude = mapComposable.latitude
                val mapView = mapComposable.mapViewCompose
                mapView.setTileSource(TileSources.MAPNIK)
                mapView.setBuiltInZoomControls(true)
                mapView.setMultiTouchControls(true)
                mapView.setMinZoomLevel(5.0)
                mapView.setMaxZoomLevel(24.0)
                mapView.getController().setZoom(15.0)
                // Unlike kind 4 there is no followLocation check, so this branch always centres
                // immediately.
                val controller = mapView.getController()
                if (controller != null) {
                    val mapCenter = MapPoint(latitude, longitude)
                    controller.setCenter(mapCenter)
                }
                val locationOverlay = LocationOverlay(DeviceLocationProvider(mapView.getContext()), mapView)
                markerOverlay.element?.let { it.disableMyLocation(); mapView.getOverlayManager().remove(it) }
                markerOverlay.element = locationOverlay
                locationOverlay.enableMyLocation()
                val myLocationOverlay = markerOverlay.element
                if (myLocationOverlay != null) {
                    myLocationOverlay.isDrawAccuracyEnabled = false
                }
                mapView.getOverlayManager().remove(markerOverlay.element)
                mapView.getOverlayManager().add(markerOverlay.element)
                val circle = PolygonShape()
                // Capacity 60 matches 360 degrees sampled every 6 degrees.
                val points = ArrayList<MapPoint>(60)
                // Points of a circle around the center every 6 degrees; 2.351783914331097e-05 is its angular radius in radians
                for (angle in 0 until 360 step 6) {
                    // Degrees become radians, and the centre latitude is converted the same way on
                    // the next line.
                    val bearing = angle * 0.017453292519943295
                    val centerLat = latitude * 0.017453292519943295
                    val sinLat = Math.sin(centerLat)
                    val latPart = Math.cos(2.351783914331097e-05) * sinLat
                    val cosLat = Math.cos(centerLat)
                    val offsetPart = Math.sin(2.351783914331097e-05) * cosLat
                    // Destination latitude from the spherical direct formula asin(sinφ·cosδ +
                    // cosφ·sinδ·cosθ), with φ the centre latitude, δ the angular radius and θ the
                    // bearing.
                    val pointLat = Math.asin(Math.cos(bearing) * offsetPart + latPart)
                    val sinBearing = Math.sin(bearing)
                    val bearingPart = Math.sin(2.351783914331097e-05) * sinBearing
                    val lonNumerator = Math.cos(centerLat) * bearingPart
                    val cosDistance = Math.cos(2.351783914331097e-05)
                    val sinLat2 = Math.sin(centerLat)
                    // Longitude offset atan2(sinθ·sinδ·cosφ, cosδ − sinφ·sinφ₂), added to the
                    // centre longitude in radians. For angle 0, sinθ is 0, so atan2 gives 0, the
                    // point keeps the centre longitude, and its latitude is the centre latitude
                    // plus δ, which places it due north.
                    val pointLon = Math.atan2(lonNumerator, cosDistance - Math.sin(pointLat) * sinLat2) + longitude * 0.017453292519943295
                    // Both results are converted back from radians to degrees for the point.
                    points.add(MapPoint(pointLat / 0.017453292519943295, pointLon / 0.017453292519943295))
                }
                circle.setPoints(points)
                // ARGB value with alpha 0x7F, so the fill is roughly half-transparent green.
                circle.fillPaint.setColor(0x7F00FF00)
                val outline = circle.outlinePaint
                outline.setColor(Color.GREEN)
                outline.setStrokeWidth(2.0f)
                // The circle is added after the location overlay, in the same overlay list.
                mapComposable.mapViewCompose.getOverlays().add(circle)
                mapComposable.mapViewCompose.invalidate()
                mapView.invalidate()
                return Unit
            }
            6 -> {
                val mapComposable = this.first as MapOverlayComposable
                val markerOverlay = this.second as Ref.ObjectRef<LocationOverlay?>
                val view = (p1 as View).findViewById<CustomMapView>(2131362028)
                mapComposable.mapViewCompose = view
                val longitude = mapComposable.longitude
                val latitude = mapComposable.latitude
                val markers = mapComposable.markers
                val mapView = mapComposable.mapViewCompose
                // Every setup step is skipped when the lookup produced no map view, and the branch
                // still returns Unit.
                if (mapView != null) {
                    mapView.setTileSource(TileSources.MAPNIK)
                    mapView.setBuiltInZoomControls(true)
                    mapView.setMultiTouchControls(true)
                    mapView.getController().setZoom(15.0)
                    mapView.setMinZoomLevel(5.0)
                    mapView.setMaxZoomLevel(24.0)
                    // Each pickup's polygon string becomes one filled overlay, which is appended
                    // to the composable's markers list.
                    for (pickup in mapComposable.polygons) {
                        val polygonOverlay = PolygonShape()
                        val coordinates = pickup.polygon.split(",")
                        val pairs = ArrayList<Pair<Double, Double>>()
                        // Coordinates come as "lon,lat,lon,lat,..."
                        for (i in coordinates.indices step 2) {
                            // Values are swapped into (lat, lon) pairs; for example,
                            // "51.4,35.7,51.5,35.8" gives (35.7, 51.4) and (35.8, 51.5). An odd
                            // count makes i + 1 run past the end and throw, and non-numeric text
                            // throws NumberFormatException.
                            pairs.add(Pair(coordinates[i + 1].toDouble(), coordinates[i].toDouble()))
                        }
                        val points = pairs.map { MapPoint(it.first, it.second) }
                        polygonOverlay.setPoints(points.toList())
                        // The same translucent colour string is parsed for both the fill and the
                        // outline.
                        polygonOverlay.fillPaint.setColor(Color.parseColor("#665B9C72"))
                        polygonOverlay.outlinePaint.setColor(Color.parseColor("#665B9C72"))
                        markers.add(polygonOverlay)
                    }
                    val overlayManager = mapView.getOverlayManager()
                    if (overlayManager != null) {
                        // The whole markers list, including entries already in it, is added in one
                        // call.
                        overlayManager.addAll(markers)
                    }
                    // followLocation chooses an animated move, and otherwise the map centres at
                    // once; both need a non-null controller.
                    if (mapComposable.followLocation) {
                        val controller = mapView.getController()
                        if (controller != null) {
                            val origin = MapPoint(latitude, longitude)
                            controller.animateTo(origin, null, null)
                        }
                    } else {
                        val controller = mapView.getController()
                        if (controller != null) {
                            val origin = MapPoint(latitude, longitude)
                            controller.setCenter(origin)
                        }
                    }
                    val locationOverlay = LocationOverlay(DeviceLocationProvider(mapView.getContext()), mapView)
                    markerOverlay.element?.let { it.disableMyLocation(); mapView.getOverlayManager().remove(it) }
                    markerOverlay.element = locationOverlay
                    locationOverlay.enableMyLocation()
                    val myLocationOverlay = markerOverlay.element
                    if (myLocationOverlay != null) {
                        myLocationOverlay.isDrawAccuracyEnabled = false
                    }
                    mapView.getOverlayManager().remove(markerOverlay.element)
                    mapView.getOverlayManager().add(markerOverlay.element)
                    mapView.invalidate()
                }
                return Unit
            }
            7 -> {
                val ordersScreen = this.first as OrdersScreen
                val cityText = this.second as ComposeHost
                val suggest = p1 as SuggestObject
                // The chosen suggestion goes into the view model, and its id goes as text into the
                // shared state holder.
                ordersScreen.viewModel().selectedCity.value = suggest
                cityText.value = suggest.id.toString()
                return Unit
            }
            8 -> {
                val homeState = this.first as HomeScreenState
                val mainScreen = this.second as MainScreen
                val scope = p1 as ListContentScope
                val wheelsResult = homeState.getWheelsResult
                // The header item is added only when there is at least one wheel; a null result
                // counts as empty.
                if (wheelsResult != null && !wheelsResult.wheels.isEmpty()) {
                    val header = ComposeContentLambda(1, mainScreen)
                    scope.item { header(this) }
                }
                // A missing banner result becomes an empty list, so no banner items are emitted.
                val banners = homeState.mainBannersResult?.banners ?: ArrayList()
                val count = banners.size
                // contentType is null for every index and no key is given, so items are identified
                // by position.
                val contentType: (Int) -> Any? = { null }
                val content = ItemListContent(0, banners)
                scope.items(count, null, contentType) { content(this, it) }
                return Unit
            }
            9 -> {
                val cityResult = this.first as CityResult
                val addressScreen = this.second as AddressScreen
                val city = p1 as SuggestObject
                // Geo names are matched by comparing ids as strings; first throws
                // NoSuchElementException if none matches.
                val geoName = cityResult.geoNames.first { it.id == city.id.toString() }
                // Both model fields are set before the event is sent, so the handler sees the
                // updated city.
                addressScreen.getShippingModel().selectedCity.value = city
                addressScreen.getShippingModel().cityDescription.value = geoName.description
                addressScreen.eventHandler.invoke(
                    SelectCity(
                        geoName.lat?.toDouble() ?: 0.0,
                        geoName.lon?.toDouble() ?: 0.0,
                        geoName.id
                    )
                )
                return Unit
            }
            10 -> {
                val endpoint = this.first as io.ktor.client.engine.cio.Endpoint
                val remote = this.second as NetworkAddress
                val tlsSettings = p1 as TlsSettings
                val other = endpoint.config.https
                // Certificates from the endpoint's https settings are appended, while cipher
                // suites, server name and trust manager are overwritten.
                tlsSettings.certificates.addAll(other.certificates)
                tlsSettings.cipherSuites = other.cipherSuites
                tlsSettings.serverName = other.serverName
                tlsSettings.trustManager = other.trustManager
                // The remote host name is used only when the copied server name is null.
                tlsSettings.serverName = tlsSettings.serverName ?: remote.hostname
                return Unit
            }
            11 -> {
                val socket = this.first as SecureSocket
                val channel = this.second as K
                // Closing runs in a new coroutine, named cio-tls-closer, in the socket's own
                // scope; the channel is cancelled before the socket closes.
                socket.launch(TaskName("cio-tls-closer")) {
                    channel.cancel(null)
                    socket.close()
                }
                return Unit
            }
            12 -> {
                val density = this.first as ScreenDensity
                val widthState = this.second as ComposeHost
                val coordinates = p1 as Coordinates
                // The upper 32 bits of the packed size hold the width in pixels; for example, 300
                // px at density 2.0 stores 150.dp.
                val width = with(density) { (coordinates.size.packedValue shr 32).toInt().toDp() }
                widthState.value = width
                return Unit
            }
            13 -> {
                val destinations = this.first as ObservableList<Any>
                val addressScreen = this.second as AddressScreen
                val scope = p1 as ListContentScope
                // Items are emitted in order: small spacer, city section, large spacer, then one
                // item per destination.
                scope.item { ComposeItemContent.SmallSpacer() }
                val section = SectionRenderer(addressScreen)
                scope.item(content = section.citySection)
                scope.item { ComposeItemContent.LargeSpacer() }
                val count = destinations.size
                val contentType: (Int) -> Any? = { null }
                val content = DestinationListLambda(0, destinations, addressScreen)
                // Destination rows have no key, so they are identified by position in the list.
                scope.items(count, null, contentType) { with(content) { invoke(it) } }
                return Unit
            }
            14 -> {
                val channel = this.first as m_2
                val otherChannel = this.second as m_2
                val cause = p1 as Throwable?
                if (cause != null) {
                    channel.cancel(cause)
                    otherChannel.cancel(cause)
                }
                return Unit
            }
            15 -> {
                val channel = this.first as K
                // Same as kind 14, except that the first channel is read-only.
                val otherChannel = this.second as m_2
                val cause = p1 as Throwable?
                if (cause != null) {
                    channel.cancel(cause)
                    otherChannel.cancel(cause)
                }
                return Unit
            }
            16 -> {
                val estimateScreen = this.first as BaseEstimateScreen
                val screenState = this.second as EstimateState
                val scope = p1 as ListContentScope
                // The same header lambda is emitted as a sticky header or as a plain item, with
                // mode 0 or 1 respectively.
                if (estimateScreen.showsStickyHeader()) {
                    val header = EstimateContentLambda(estimateScreen, screenState, 0)
                    // The integer is the composable lambda's key, and true marks it as tracked.
                    val headerItem = TrackedLambda(1494236487, true, header)
                    scope.stickyHeader(content = headerItem as @Composable LazyItemScope.() -> Unit)
                } else {
                    val header = EstimateContentLambda(estimateScreen, screenState, 1)
                    scope.item(content = TrackedLambda(-1480599795, true, header) as @Composable LazyItemScope.() -> Unit)
                }
                val list = estimateScreen.visibleItems(screenState)
                val keySource = KeyLambda(0.toByte(), 23)
                val count = list.size
                // Row keys come from ItemKeyLambda over the same list that supplies the row count.
                val key = ItemKeyLambda(keySource, 11, list)
                val contentType: (Int) -> Any? = { null }
                val content = ServiceItemsLambda(list, estimateScreen, screenState)
                scope.items(count, key, contentType, TrackedLambda(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit)
                // The footer and the load-more check apply only to paged estimate screens.
                if (estimateScreen is PagedEstimateScreen) {
                    val footer = EstimateContentLambda(estimateScreen, screenState, 2)
                    scope.item(content = TrackedLambda(-1534201157, true, footer) as @Composable LazyItemScope.() -> Unit)
                    // A full page (multiple of 10) means more items may follow
                    if (!estimateScreen.visibleItems(screenState).isEmpty() && estimateScreen.visibleItems(screenState).size % 10 == 0) {
                        // For example, 20 visible items add the load-more row, while 25 or 0 items
                        // do not.
                        val loadMore = ServiceHeaderLambda(estimateScreen, 0)
                        scope.item(content = TrackedLambda(-764388138, true, loadMore) as @Composable LazyItemScope.() -> Unit)
                    }
                }
                // An empty visible list gets an extra empty-state item, after any paged footer.
                if (estimateScreen.visibleItems(screenState).isEmpty()) {
                    val emptyContent = ServiceHeaderLambda(estimateScreen, 1)
                    scope.item(content = TrackedLambda(1695798908, true, emptyContent) as @Composable LazyItemScope.() -> Unit)
                }
                val bottom = EstimateContentLambda(estimateScreen, screenState, 3)
                scope.item(content = TrackedLambda(1275324777, true, bottom) as @Composable LazyItemScope.() -> Unit)
                // Quote screens end with the quote footer, and every other screen ends with the
                // default footer.
                if (estimateScreen is QuoteScreen) {
                    scope.item(content = ServiceListScreen.quoteFooter)
                } else {
                    scope.item(content = ServiceListScreen.defaultFooter)
                }
                return Unit
            }
            17 -> {
                val offsetState = this.first as ComposeHost
                val draggingState = this.second as ComposeHost
                // Resets the drag state by returning the offset to 0 and clearing the dragging
                // flag; the argument is unused.
                offsetState.value = 0.0f
                draggingState.value = false
                return Unit
            }
            18 -> {
                val destinations = this.first as ObservableList<Any>
                val addressScreen = this.second as AddressScreen
                val scope = p1 as ListContentScope
                scope.item { ComposeItemContent.SmallSpacer() }
                val card = CardContentLambda(addressScreen, 1)
                scope.item(content = TrackedLambda(-1123179928, true, card) as @Composable LazyItemScope.() -> Unit)
                scope.item { ComposeItemContent.LargeSpacer() }
                val count = destinations.size
                val contentType: (Int) -> Any? = { null }
                val content = DestinationListLambda(1, destinations, addressScreen)
                scope.items(count, null, contentType) { with(content) { invoke(it) } }
                return Unit
            }
            else -> {
                val scope = this.first as TaskScope
                val animatedValue = this.second as Animatable<Float, AnimationVector1D>
                val floatValue = p1 as Float
                // snapTo suspends, so it runs in a coroutine launched on the captured scope, and
                // invoke returns before the value changes.
                scope.launch { animatedValue.snapTo(floatValue) }
                return Unit
            }
        }
    }
}

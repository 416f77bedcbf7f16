/*
 * Keeps the selection state for a set of markers positioned along a float offset, and runs UI
 * actions (clipboard, intents, analytics, keyboard, connectivity) through the static AppDelegate
 * handles. The five-argument constructor builds Compose states for the selected marker, the
 * hovered marker, a MarkerCollection and an offset that starts as NaN. MapMeasurePolicy swaps in
 * new collections while measuring. performDrag and animateToLocation run their blocks through
 * MutexHolder.mutate, and their finally blocks settle the selection on the closest marker.
 * showLocationOverlay must run before getCameraCenter, because it stores the map view that
 * getCameraCenter reads.
 */
package app.ui.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.core.net.toUri
import app.ui.input.createToastMessage
import app.device.DeviceActions
import app.executor2.ToastHost
import app.gateway.ServiceActions
import app.map.MapViewComposable
import app.navigation.NavigationActions
import app.picker.LocationPickerMap
import app.remote.ParcelStateManager
import app.selection.SelectionActions
import app.status.StatusActions
import io.appmetrica.analytics.AppMetrica
import ir.dorravo.analytics.MetrixAnalytics
import ir.bravifen.melmevik.AppDelegate
import org.osmdroid.util.GeoPoint
import toast.ToastType
import kotlin.math.abs

class MapController {
    // The no-argument constructor fills these with the helpers behind the UI actions,
    // the other constructor with the marker drag state.
    val distanceScale: Any
    val thresholdProvider: Any
    val mapStateHolder: Any
    val selectionPredicate: Any
    val mutex: Any
    val observer: Any
    val selectedMarker: Any
    val hoveredMarker: Any
    val markerCollectionState: Any
    val currentCameraState: Any
    val keyboardHost: Any
    val offsetState: Any
    val mapOffset: Any
    val gestureHandler: Any

    constructor() {
        distanceScale = NavigationActions(12)
        thresholdProvider = ServiceActions(0)
        mapStateHolder = DeviceActions()
        selectionPredicate = ParcelStateManager()
        mutex = StatusActions(15)
        observer = ServiceActions(0)
        selectedMarker = SelectionActions()
        hoveredMarker = ServiceActions(0)
        markerCollectionState = DeviceActions()
        currentCameraState = StatusActions(13)
        keyboardHost = DeviceActions()
        offsetState = ServiceActions(0)
        mapOffset = ServiceActions(0)
        gestureHandler = StatusActions(12)
    }

    constructor(
        initialValue: Any?,
        distanceScale: (Float) -> Float,
        thresholdProvider: () -> Float,
        mapStateHolder: Any,
        selectionPredicate: (Any?) -> Boolean
    ) {
        this.distanceScale = distanceScale
        this.thresholdProvider = thresholdProvider
        this.mapStateHolder = mapStateHolder
        this.selectionPredicate = selectionPredicate
        mutex = MutexHolder()
        observer = MarkerObserver(this)
        selectedMarker = mutableStateOf(initialValue, structuralEqualityPolicy())
        // A hovered marker takes precedence over the selected one; derivedStateOf reads both only
        // when it is read, after every field has been assigned.
        currentCameraState = derivedStateOf {
            (hoveredMarker as MutableState<*>).value ?: (selectedMarker as MutableState<*>).value
        }
        // Yields the marker that closest reports for the current offset, or the selected marker
        // when closest yields null.
        keyboardHost = derivedStateOf {
            markerCollection.closest((offsetState as MutableFloatState).floatValue)
                ?: (selectedMarker as MutableState<*>).value
        }
        // NaN means no offset has been set yet: currentOffset throws on it, and
        // computeClampedOffset treats it as 0.
        offsetState = mutableFloatStateOf(Float.NaN)
        mapOffset = mutableFloatStateOf(0f)
        hoveredMarker = mutableStateOf<Any?>(null, structuralEqualityPolicy())
        // Starts empty; MapMeasurePolicy replaces it whenever a measure pass reports a different
        // collection.
        markerCollectionState = mutableStateOf(MarkerCollection(emptyMap()), structuralEqualityPolicy())
        gestureHandler = GestureHandler(this)
    }

    /**
     * Reads through the state object, so composables and derived states that use it are notified
     * when the collection is replaced.
     */
    val markerCollection: MarkerCollection
        get() = (markerCollectionState as MutableState<*>).value as MarkerCollection

    fun setSelected(marker: Any?) {
        (selectedMarker as MutableState<Any?>).value = marker
    }

    fun setHovered(marker: Any?) {
        (hoveredMarker as MutableState<Any?>).value = marker
    }

    fun getCameraCenter(): Pair<Double, Double> {
        // Works only after showLocationOverlay has stored a view in reciverMap; the centre comes
        // from that view's current map centre.
        val receiverMap = (selectionPredicate as ParcelStateManager).reciverMap
        val latitude = (receiverMap.mapViewCompose.mapCenter as GeoPoint).latitude
        val longitude = (receiverMap.mapViewCompose.mapCenter as GeoPoint).longitude
        return Pair(latitude, longitude)
    }

    fun copyToClipboard(text: String) {
        // Uses a non-null assertion, so it throws if rootState has not been set.
        AppDelegate.rootState!!.setText(AnnotatedString(text))
        ToastHost.show(
            createToastMessage(
                "\u0645\u062a\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0631 \u06a9\u0644\u06cc\u067e\u200c\u0628\u0648\u0631\u062f \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f",
                ToastType.SUCCESS
            )
        )
    }

    fun openMapsApp(lat: Double, lng: Double, title: String) {
        // Puts lat and lng into the query with the title in parentheses as its label, for example
        // geo:0,0?q=35.7,51.4(Home).
        val uri = "geo:0,0?q=$lat,$lng($title)".toUri()
        val intent = Intent.createChooser(
            Intent(Intent.ACTION_VIEW, uri),
            "\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u0633\u06cc\u0631\u06cc\u0627\u0628\u06cc (gps \u0631\u0648 \u0631\u0648\u0634\u0646 \u06a9\u0646\u06cc\u062f)"
        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        AppDelegate.mainActivity.startActivity(intent)
    }

    fun shareText(text: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        AppDelegate.mainActivity.startActivity(
            Intent.createChooser(intent, AppDelegate.mainActivity.getString(2131886110))
        )
    }

    /**
     * Tries Chrome first; if no activity handles it, retries with a second package, and then with
     * any app that handles the link.
     */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Pins the first attempt to one browser package; startActivity throws
            // ActivityNotFoundException when it is not installed.
            setPackage("com.android.chrome")
        }
        try {
            AppDelegate.mainActivity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent.setPackage("com.amazon.cloud9")
            try {
                AppDelegate.mainActivity.startActivity(intent)
            } catch (e2: ActivityNotFoundException) {
                // Clearing the package makes the intent implicit, so any app that handles
                // ACTION_VIEW for this URI can take it.
                intent.setPackage(null)
                try {
                    // If even the implicit intent fails, the exception is swallowed and nothing
                    // opens.
                    AppDelegate.mainActivity.startActivity(intent)
                } catch (e3: ActivityNotFoundException) {
                }
            }
        }
    }

    fun reportEvent(text: String) {
        // Prefixes every event name, so "login" is reported as "android_login".
        AppMetrica.reportEvent("android_$text")
    }

    fun hideKeyboard() {
        val imm = AppDelegate.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = AppDelegate.mainActivity.currentFocus
        // With no focused view there is no window token to pass, so the call is skipped.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun getConnectionStatusMessage(): String {
        val cm = AppDelegate.mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val active: NetworkInfo? = cm?.activeNetworkInfo
        // Returns one fixed message when there is no active network or it is not connected; the
        // VPN scan below never runs in that case.
        if (active == null || !active.isConnected) {
            return "\u0639\u062f\u0645 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"
        }
        val service = AppDelegate.mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Scans every network and returns a second fixed message as soon as any one reports VPN
        // transport; otherwise the result is an empty string.
        service.allNetworks.forEach { network ->
            val caps = service.getNetworkCapabilities(network)
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062a\u0631\u200c\u0634\u06a9\u0646 \u062e\u0648\u062f \u0631\u0627 \u063a\u06cc\u0631\u200c\u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f"
            }
        }
        return ""
    }

    fun trackEvent(eventName: String, attrs: HashMap<String, String>?) {
        // Chooses the overload by whether attributes were given.
        if (attrs != null) MetrixAnalytics.newEvent(eventName, attrs) else MetrixAnalytics.newEvent(eventName)
    }

    /**
     * Decides which marker a released drag lands on, from the drag position centerX, its velocity
     * and the marker it started from.
     */
    fun snapToNearestMarker(centerX: Float, velocity: Float, current: Any?): Any? {
        val scale = distanceScale as (Float) -> Float
        val locations = markerCollection
        val currentDistance = locations.distanceOf(current)
        val velocityThreshold = (thresholdProvider as () -> Float)()
        // The drag did not move away from current, or current has no distance in the collection,
        // so it stays.
        if (currentDistance == centerX || currentDistance.isNaN()) return current
        return if (currentDistance < centerX) {
            // A fast enough forward fling always takes the marker from nearest with true, whatever
            // the distance covered.
            if (velocity >= velocityThreshold) locations.nearest(centerX, true)!!
            else {
                val next = locations.nearest(centerX, true)!!
                // The switch point lies one scaled gap past current. With current at 0, next at
                // 100 and a scale that halves, span is 50: centerX 40 keeps current and centerX 60
                // picks next.
                val span = abs(abs(scale(abs(locations.distanceOf(next) - currentDistance))) + currentDistance)
                if (centerX < span) current else next
            }
        } else {
            if (velocity <= -velocityThreshold) locations.nearest(centerX, false)!!
            else {
                val prev = locations.nearest(centerX, false)!!
                // Mirror case: with current at 100, prev at 0 and a halving scale, span is 50, so
                // centerX 70 keeps current and centerX 30 picks prev.
                val span = abs(currentDistance - abs(scale(abs(currentDistance - locations.distanceOf(prev)))))
                // A negative centerX is compared by its magnitude, so a position past zero is
                // measured against span as a distance.
                val compare = if (centerX < 0f) abs(centerX) < span else centerX > span
                if (compare) current else prev
            }
        }
    }

    suspend fun animateToLocation(
        target: Any?,
        priority: MutatePriority,
        block: suspend (MarkerObserver, MarkerCollection, Any?) -> Unit
    ) {
        // A target outside the collection cannot be animated to, so it is selected directly.
        if (markerCollection.map.containsKey(target)) {
            try {
                (mutex as MutexHolder).mutate(priority) {
                    block(observer as MarkerObserver, markerCollection, target)
                }
            } finally {
                // Clears hover first, so currentCameraState falls back to the selected marker once
                // the block ends, even if it throws.
                setHovered(null)
                // Settle on the closest marker once the drag has ended
                val offset = offsetState as MutableFloatState
                val closest = markerCollection.closest(offset.floatValue)
                // Selects the closest marker only when the offset is within 0.5 of its distance
                // and selectionPredicate accepts it; otherwise the previous selection stays.
                if (closest != null &&
                    abs(offset.floatValue - markerCollection.distanceOf(closest)) <= 0.5f &&
                    (selectionPredicate as (Any?) -> Boolean)(closest)
                ) {
                    setSelected(closest)
                }
            }
        } else {
            setSelected(target)
        }
    }

    /**
     * Unlike animateToLocation, this accepts no target and leaves the hovered marker as it is.
     */
    suspend fun performDrag(priority: MutatePriority, block: suspend (MarkerObserver) -> Unit) {
        try {
            (mutex as MutexHolder).mutate(priority) {
                block(observer as MarkerObserver)
            }
        } finally {
            // Settle on the closest marker once the drag has ended
            val locations = markerCollection
            val offset = offsetState as MutableFloatState
            // Runs in finally, so a cancelled or failed drag still settles on a marker that
            // satisfies the same 0.5 tolerance and predicate.
            val closest = locations.closest(offset.floatValue)
            if (closest != null &&
                abs(offset.floatValue - markerCollection.distanceOf(closest)) <= 0.5f &&
                (selectionPredicate as (Any?) -> Boolean)(closest)
            ) {
                setSelected(closest)
            }
        }
    }

    @Composable
    fun showBase64Image(image: String) {
        // Flag 0 is Base64.DEFAULT. If bitmap decoding yields null, nothing is drawn.
        val decoded = Base64.decode(image, 0) ?: return
        val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size) ?: return
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            alpha = 1f
        )
    }

    @Composable
    fun showMap(centerLat: Double, centerLng: Double, onClick: () -> Unit) {
        LocationPickerMap(centerLat, centerLng, onClick)
    }

    @Composable
    fun showMarkers(
        list: List<Any>,
        showTracking: Boolean,
        mapLat: Double,
        mapLng: Double,
        selectLocker: (Any?) -> Unit
    ) {
        app.map.LockersMap(list, showTracking, mapLat, mapLng, selectLocker)
    }

    @Composable
    fun showLocationOverlay(follow: Boolean, lat: Double, lng: Double) {
        val holder = selectionPredicate as ParcelStateManager
        val view = MapViewComposable(lat, lng, follow)
        // Stores the new view so later getCameraCenter calls read this view's centre; each
        // recomposition replaces it.
        holder.reciverMap = view
        view.MapContent()
    }

    val currentOffset: Float
        get() {
            val raw = (offsetState as MutableFloatState).floatValue
            if (raw.isNaN()) {
                // Throws instead of returning NaN, because NaN here means nothing has set the
                // offset yet.
                error(
                    "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?"
                )
            }
            return raw
        }

    fun computeClampedOffset(delta: Float): Float {
        val offset = offsetState as MutableFloatState
        // Before the offset is set, the base is 0, so a delta of 30 aims for 30.
        val base = if (offset.floatValue.isNaN()) 0f else offset.floatValue
        val target = base + delta
        val minimum = markerCollection.minPosition()
        val limit = markerCollection.map.values.maxOrNull()
        // Clamps between the collection's minimum position and its largest distance, so with
        // bounds 0 and 200 a target of 250 becomes 200.
        return target.coerceIn(minimum, limit ?: Float.NaN)
    }
}

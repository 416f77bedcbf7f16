/*
 * Sets up the map found inside the view it is given: MAPNIK tiles, zoom 18 and no zoom buttons or
 * multi-touch gestures, centred on the constructor's coordinates with one marker placed there. The
 * argument must be a View that contains mapViewCompose, or the cast or the lookup fails.
 */
package app.map

import android.graphics.drawable.Drawable
import android.view.View
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.R
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

class MapCenterCallback(val latitude: Double, val longitude: Double) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        lateinit var mapViewCompose: CustomMapView
        mapViewCompose = (it as View).findViewById(R.id.mapViewCompose)
        mapViewCompose.setTileSource(TileSourceFactory.MAPNIK)
        mapViewCompose.setBuiltInZoomControls(false)
        mapViewCompose.setMultiTouchControls(false)
        mapViewCompose.controller.setZoom(18.0)
        mapViewCompose.controller.setCenter(GeoPoint(latitude, longitude))
        val mMyLocationOverlay = Marker(mapViewCompose)
        val customLocationIcon: Drawable? = AppDelegate.mainActivity.getDrawable(R.drawable.ic_my_location_min)
        if (customLocationIcon != null) mMyLocationOverlay.icon = customLocationIcon
        else mMyLocationOverlay.setDefaultIcon()
        // Clearing first means calling this again leaves exactly one marker on the map instead of
        // piling them up.
        mapViewCompose.overlays.clear()
        mapViewCompose.overlays.add(mMyLocationOverlay)
        mMyLocationOverlay.position = GeoPoint(
            latitude,
            longitude, 0.0,
        )
        // Only fetches the shared osmdroid configuration; the result is not used
        Configuration.getInstance()
        // The view is redrawn so the new centre and marker appear without waiting for a user
        // gesture.
        mapViewCompose.invalidate()
    }
}

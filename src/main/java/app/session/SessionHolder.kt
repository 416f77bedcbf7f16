/*
 * Holds process-wide session data in one mutable singleton: login flag, identifiers, token, cached
 * screen objects and profile. It also holds two Compose states that notify readers when the page
 * count or the connection flag changes.
 */
package app.session

import androidx.compose.runtime.mutableStateOf
import app.estimate.ui.BaseScreen
import app.parcel.ProfileInfoResult
import app.platform.TransitionType
import app.prefs.PrefsStore
import app.ui.map.MapController

object SessionHolder {
    var loggedIn = false
    var userId = ""
    /**
     * Exposed to Java as a plain static field rather than through accessors.
     */
    @JvmField var accessToken = ""
    var deviceId = ""
    var userName = ""
    var loadingDialog: PrefsStore? = null
    var settings: MapController? = null
    var defaultTitle = "ثبت نشده"
    val pageCountState = mutableStateOf(0)
    val connectedState = mutableStateOf(false)
    var cacheStore: BaseScreen? = null
    /**
     * Reading this before it is assigned throws an exception.
     */
    lateinit var typePlatform: TransitionType
    var pendingCode: String? = null
    var lastError: String? = null
    var subCategory: String? = null
    var profileInfo: ProfileInfoResult? = null

    /**
     * Built from the current token on each call, so it picks up later token changes.
     */
    @JvmStatic fun authorizationHeader(): String = "Bearer $accessToken"
}

// The in-app web page that the home's links open (app.actions2.NavigationAction), written from its callers.
package web

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.callbacks.ActionRunner
import app.estimate.ui.BaseScreen
import app.estimate.ui.TitleBar
import kotlin.jvm.internal.Ref

/**
 * [title] over the app's WebView (app.callbacks.ActionRunner's factory), which loads [url]. The
 * callers' third argument ([flag]: true only for the second card's page) is read by nothing in
 * the tree.
 */
class WebPageScreen(val title: String, val url: String, val flag: Boolean) : BaseScreen() {
    /** The page's WebView, once made. */
    val webView = Ref.ObjectRef<WebView?>()

    /** Whether the page has history to go back to (the factory's WebViewBackStateClient sets it). */
    private val canGoBack = mutableStateOf<Any?>(false)

    @Composable
    override fun Content() {
        // The title bar is measured first, so the web view's fillMaxSize takes only the height
        // left below it.
        Column(Modifier.fillMaxSize()) {
            TitleBar(title)
            // The factory runs when the view is created and receives the Context. The runner gets
            // the WebView ref and the back flag along with url, and its result must be a WebView
            // or the cast throws. With no update block, a url that changes later is not loaded.
            AndroidView(factory = { ActionRunner(url, webView, canGoBack).invoke(it) as WebView }, modifier = Modifier.fillMaxSize())
        }
    }

    /** A back press goes back in the page first, as contact.ActionRunner kind 21 does. */
    override fun onBackPressed(screens: List<Any?>, isSystemBack: Boolean): Boolean {
        // Only a true value counts. False, null or any other value returns false and leaves the
        // press to the caller.
        if (canGoBack.value != true) return false
        // If no WebView has been made yet, nothing navigates, but the press is still consumed.
        webView.element?.goBack()
        return true
    }
}

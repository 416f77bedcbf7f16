package app.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState as MutableValue

/**
 * Web-view client that stores whether the page can go back.
 *
 * @param state back-navigation state
 */
class WebViewBackStateClient(private val state: MutableValue<Boolean>): WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Read as each page starts loading, so the state follows the history at every navigation.
        state.value = view.canGoBack()

    }
}

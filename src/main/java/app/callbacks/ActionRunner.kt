// Mode 2 is ktor-network's own write loop (its Timeout is internal there).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.callbacks

import app.location.SearchAddressResult
import Q.W_2 as ComposeHost
import app.webview.WebViewBackStateClient
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import io.ktor.network.util.Timeout as c_2
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref.IntRef as v_2
import kotlin.jvm.internal.Ref.ObjectRef as x_2
import functions.OneArgCallback
import functions.TwoArgCallback

/**
 * Runs one of three actions picked by the constructor; the untyped fields hold different objects
 * per mode, so invoke casts them back by mode.
 */
class ActionRunner : OneArgCallback {
    val mode: Int
    val target: Any?
    val callback: Any?
    val extra: Any?

    constructor(target: ComposeHost, callback: TwoArgCallback, extra: ComposeHost) {
        mode = 0
        this.target = target
        this.callback = callback
        this.extra = extra
    }

    constructor(extra: String, callback: x_2<*>, target: ComposeHost) {
        mode = 1
        this.extra = extra
        this.callback = callback
        this.target = target
    }

    constructor(target: c_2?, extra: v_2, callback: WritableByteChannel) {
        mode = 2
        this.target = target
        this.extra = extra
        this.callback = callback
    }

    /**
     * The argument must match the mode: a SearchAddressResult for 0, a Context for 1, a ByteBuffer
     * otherwise; a wrong type fails at the cast.
     */
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                // The title is written to target before callback gets the coordinates, and extra
                // is set to false only after that call returns.
                val selectedAddress = o as SearchAddressResult
                val host = target as ComposeHost
                host.value = selectedAddress.title
                (callback as TwoArgCallback).invoke(
                    selectedAddress.lat.toDouble(),
                    selectedAddress.lon.toDouble()
                )
                (extra as ComposeHost).value = false
                return Unit
            }

            1 -> {
                val context = o as Context
                val view = WebView(context)
                // -1 is MATCH_PARENT, so the view fills its parent in both directions.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                val settings = view.settings
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                // MIXED_CONTENT_NEVER_ALLOW, so insecure subresources are blocked on secure
                // pages.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Remote debugging is turned on only for debuggable builds; the call is static, so
                // it applies to every WebView in the process.
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )
                view.webViewClient = WebViewBackStateClient(target as androidx.compose.runtime.MutableState<Boolean>)
                view.webChromeClient = WebChromeClient()
                // The URL comes from extra; the view is stored in callback's element and also
                // returned, so both routes hand out the same view that has already started
                // loading.
                view.loadUrl(extra as String)
                (callback as x_2<Any?>).element = view
                return view
            }

            else -> {
                // Drains the buffer into the channel, wrapping the writes in the optional guard.
                val guard = target as c_2?
                val written = extra as v_2
                val channel = callback as WritableByteChannel
                val buffer = o as ByteBuffer
                // An inner pass stops on a zero-byte write; with 10 bytes left and writes of 6
                // then 0, it exits with 4 remaining and this loop starts a new pass.
                while (buffer.hasRemaining()) {
                    if (guard == null) {
                        do {
                            // The element is overwritten on each write and holds the last count
                            // when the loop ends.
                            written.element = channel.write(buffer)
                        } while (buffer.hasRemaining() && written.element > 0)
                    } else {
                        // start and stop bracket each pass rather than the whole call, so every
                        // new pass gets its own start.
                        guard.start()
                        try {
                            do {
                                written.element = channel.write(buffer)
                            } while (buffer.hasRemaining() && written.element > 0)
                        } finally {
                            // Runs even when write throws, so every start is matched by a stop.
                            guard.stop()
                        }
                    }
                }
                return Unit
            }
        }
    }
}

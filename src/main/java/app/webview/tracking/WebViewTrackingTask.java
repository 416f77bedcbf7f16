/*
 * Runnable that, when run, forwards a stored event name, payload string and WebView to one of two
 * static handlers, chosen by the int fixed at construction.
 */
package app.webview.tracking;

import android.webkit.WebView;

public final class WebViewTrackingTask implements Runnable {
    public final int $adidentity$hybridtracker$url$1;
    public final String eventName;
    public final String payload;
    public final WebView webView;

    public WebViewTrackingTask(String str, String str2, WebView webView, int i) {
        this.$adidentity$hybridtracker$url$1 = i;
        this.eventName = str;
        this.payload = str2;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Value 0 selects the first handler and any other value selects the second; both receive
        // the same three arguments in the same order.
        switch (this.$adidentity$hybridtracker$url$1) {
            case 0:
                ir.dorravo.analytics.e0.a_2.a(this.eventName, this.payload, this.webView);
                return;
            default:
                ir.dorravo.attribution.d0.a_2.a(this.eventName, this.payload, this.webView);
                return;
        }
    }
}

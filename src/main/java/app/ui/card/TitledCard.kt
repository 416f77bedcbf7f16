/*
 * Renders a banner's image inside a centered Column, with kind choosing whether that Column fills
 * the available width.
 */
package app.ui.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.response.BannerResult
import app.platform.PlatformBridge

// Card body showing the banner's base64 image, if both the image and a renderer are present.
@Composable
public fun ColumnScope.TitledCard(kind: Int, content: BannerResult) {
    // A nonzero kind lets the Column wrap the image's width, while kind 0, which the banner pager
    // passes, stretches it to full width. When the document, its content or the platform renderer
    // is null, nothing is drawn and the Column stays empty.
    if (kind != 0) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            content.document?.content?.let { base64Image ->
                PlatformBridge.imageRenderer?.showBase64Image(base64Image)
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content.document?.content?.let { base64Image ->
                PlatformBridge.imageRenderer?.showBase64Image(base64Image)
            }
        }
    }
}

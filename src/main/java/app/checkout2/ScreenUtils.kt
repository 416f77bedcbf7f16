/*
 * Compose helpers for the checkout screens: they draw a loading layer over content, open
 * suggestion and polygon dialogs whose life follows the composition, list FAQ results, and show
 * titled rows, cards and optional payment panels. renderWithOverlay draws its content and then
 * calls renderState, which draws a body only for a ScreenLoading state. A few plain functions put
 * an Int into the high half of a Long, test text for letters or non-ASCII characters, and encode a
 * range of characters to bytes.
 */
package app.checkout2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.checkout2.CheckoutContent
import app.compose.ComposeHelpers
import app.contact.ui.State
import faq.FaqScreen
import app.generated.resources.Res
import app.generated.resources.title_icon
import app.input.handleScreenInput
import app.layout.BoxLayout
import app.order2.GetTotalPolygonResult
import app.screen.ScreenBody
import app.screen.ScreenInputKey
import app.screen.ScreenLoading
import app.screen.ScreenModel
import contract.ScreenState
import app.section.renderSection
import app.sheet.SheetDefaults
import app.sheet.SuggestDialog
import app.ui.ShadowedCard
import app.ui.helpers.ComposeUtils
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder
import org.jetbrains.compose.resources.painterResource

@Composable
fun renderState(state: ScreenState,onClick: () -> Unit,modifier: Modifier = Modifier,layout: BoxLayout){
   // Only ScreenLoading draws anything here; every other state renders nothing.
   when(val value = state.uiState.value) {
      is ScreenLoading -> {
         // Keyed on value, so the model is rebuilt from the normalized payload only when the
         // loading state changes, not on every recomposition.
         val model = remember(value) { ScreenModel(ComposeUtils.normalizeNumeric(value.payload)) }
         ScreenBody(model,onClick,layout)
      }
   }
}
@Composable
fun renderWithOverlay(state: ScreenState,onClick: () -> Unit,layout: BoxLayout,modifier: Modifier = Modifier,isLoading: Boolean,content: @Composable () -> Unit){
   Box(
      if(isLoading) modifier.pointerInput(ScreenInputKey) { handleScreenInput(state) } else modifier,
      contentAlignment = Alignment.TopStart,
      propagateMinConstraints = true,
   ) {
      // Content is placed first so whatever renderState draws sits above it in the Box.
      content()
      renderState(state,onClick,layout = layout)
   }
}
@Composable
fun showScaffold(checkoutContent: CheckoutContent) {
   val showShimmer = SuggestDialog()
   showShimmer.show(0) { SuggestSheetContent(checkoutContent) }
   // Closing this dialog calls checkoutContent.dismissSuggestions.
   showShimmer.setOnDismiss { checkoutContent.dismissSuggestions() }
   // Unlike the polygon sheet, this dialog is set non-cancelable.
   showShimmer.cancelable = false
   // The dialog stays open while this is composed and is dismissed when it leaves the composition.
   DisposableEffect(checkoutContent) { onDispose { showShimmer.dismiss() } }
}
@Composable
fun showBottomSheet(checkoutContent: CheckoutContent,polygonResult: GetTotalPolygonResult){
   val size = SuggestDialog()
   size.show(16) { PolygonSheetContent(checkoutContent,polygonResult) }
   SheetDefaults.prepare()
   // Cancelable, unlike the suggestion dialog; closing it calls checkoutContent.dismissPolygon.
   size.cancelable = true
   size.setOnDismiss { checkoutContent.dismissPolygon() }
   DisposableEffect(checkoutContent) { onDispose { size.dismiss() } }
}
fun packSizeToLong(i1: Int): Long {
    // The Int fills the upper 32 bits and the lower 32 bits are always zero, e.g. 3 gives 3 shl 32
    // = 12884901888.
    return (i1.toLong() shl 32) or (0L and 0xFFFFFFFFL)
}
@Composable
fun showResultsOrEmpty(screen: FaqScreen) {
    val intent = screen.getViewModel()
    // An empty list shows a fixed message; otherwise a full-size lazy list is filled by faqItems.
    if(intent.items.isEmpty()) Text("موردی یافت نشد") else {
        LazyColumn(Modifier.fillMaxSize()) { faqItems(screen) }
    }
}
@Composable
fun showTitleWithIcon(title: String,color: Color = MaterialTheme.colorScheme.secondary){
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(Res.drawable.title_icon), null, tint = color)
        Spacer(Modifier.width(8.dp))
        Text(title, color = color)
    }
}
@Composable
fun showCard(content: @Composable () -> Unit) {

    ShadowedCard(Modifier.padding(16.dp), RoundedCornerShape(24),MaterialTheme.colorScheme.surface,elevation = 5) { content() }
}
// True when the text has a non-ASCII character or a letter.
fun containsLetter(s1: String):Boolean {
    var i=0
        while (i < s1.length) {
           val it = s1[i]
            // Any code at or above 0x80 counts even if it is not a letter, so "5" gives false, "é"
            // gives true, and an empty string gives false.
            if (it.code >= 0x80 || it.isLetter()) return true
            i++
        }
        return false
    }
fun encodeToBytes(encoder: CharsetEncoder, input: CharSequence, start: Int, end: Int): ByteArray {
    // The String paths encode with the charset's own defaults, so the encoder's configured error
    // handling is used only for other CharSequence types.
    return if (input is String && start == 0 && end == input.length) {
        input.toByteArray(encoder.charset())
    } else if (input is String) {
        // substring throws if start or end fall outside the string or start exceeds end.
        input.substring(start, end).toByteArray(encoder.charset())
    } else {
        val buffer = encoder.encode(CharBuffer.wrap(input, start, end))
        // The backing array is returned as is only when it starts at offset 0 and holds exactly
        // the encoded bytes; otherwise those bytes are copied out.
        if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.array().size == buffer.remaining()) {
            buffer.array()
        } else {
            ByteArray(buffer.remaining()).also { buffer.get(it) }
        }
    }
}
fun charsetName(charset: java.nio.charset.Charset): String = charset.name()
@Composable
fun showOptionalPanels(checkoutContent: CheckoutContent,state: State){
    // The two checks are independent, so the section and the dialog can both show at once.
    if(checkoutContent.getPaymentModel().sectionVisible.value) renderSection(checkoutContent,state)
    if(checkoutContent.getPaymentModel().dialogVisible.value) ComposeHelpers.showContentDialog(checkoutContent)

}

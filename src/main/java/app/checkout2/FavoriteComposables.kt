/*
 * Holds Compose helpers and small text and scrolling utilities in the companion of an abstract
 * class, whose subclasses must implement update and may override onStateChanged. The two sheet
 * renderers create a SuggestDialog, give it a body and then show it, sending every dismissal back
 * to the AddressScreen instead of closing on their own. The other composables draw single pieces
 * of UI from values the caller passes in and report taps back through callbacks or route methods.
 * The remaining helpers are plain functions that share no state with the composables or with each
 * other.
 */
package app.checkout2

import app.checkout.AddressScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sheet.SuggestDialog
import form.FormField
import label.Label
import org.jetbrains.compose.resources.painterResource
import packagestate.PackageState
import app.packages.PackageHintRenderer
import app.packages.PackageListRenderer
import app.order.model.ParcelModel
import resources.Res
import resources.ic_arrow
import resources.ic_carton
import resources.ic_envelope

abstract class FavoriteComposables {

    /**
     * The default does nothing, so a subclass only overrides it when it needs to react to the
     * flag.
     */
    open fun onStateChanged(value: Boolean) {}

    /**
     * Every concrete subclass must supply this; the class itself never calls it.
     */
    abstract fun update(value: Boolean)

    companion object {
        @JvmStatic
        @Composable
        fun renderFavoriteSheet(route: AddressScreen) {
            // Both sheet renderers set the content before calling Show, and the 16 and the body
            // lambda go to the dialog unchanged; dismissal calls route.dismiss rather than hiding
            // the dialog here.
            val dialog = SuggestDialog()
            dialog.Content(16) {
                FavoritesSheetContent(route)
            }
            dialog.Show(onDismissRequest = { route.dismiss() })
        }

        @JvmStatic
        @Composable
        fun renderSelectedFavorite(
            route: AddressScreen,
            selectedFavParcel: ParcelModel,
        ) {
            // The state is remembered, so the query is kept across recompositions.
            val query = remember { mutableStateOf("") }
            // The remembered query is passed to the content as a state holder, so the content can
            // both read and replace it.
            val dialog = SuggestDialog()
            dialog.Content(16) {
                SelectedFavoriteContent(query, route, selectedFavParcel)
            }
            dialog.Show(onDismissRequest = { route.dismiss() })
        }

        @JvmStatic
        @Composable
        fun renderSelectableMenu(
            options: List<Pair<String, String>>,
            selectedLabel: String,
            setSelected: (Pair<String, String>) -> Unit,
            selectableMenuModifier: Modifier,
            addressLabelsList: List<String>,
            content: @Composable () -> Unit,
        ) {
            // The initial selection is the first option's first string, computed only on first
            // composition; an empty options list throws NoSuchElementException here.
            val selected = remember { mutableStateOf(options.first().first) }
            // The callback is wrapped in state, so the content receives a holder rather than the
            // lambda itself.
            val onSelected = remember { mutableStateOf(setSelected) }

            // The menu is always laid out right-to-left
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                SelectableMenuContent(
                    selectableMenuModifier,
                    options,
                    selected,
                    onSelected,
                    selectedLabel,
                    addressLabelsList,
                    content,
                )
            }
        }

        @JvmStatic
        @Composable
        fun renderClickableRow(
            text: AnnotatedString,
            click: () -> Unit,
        ) {
            // The whole row takes taps and has 16dp padding on every side; the weighted spacer
            // pushes the arrow to the far end whatever the text length.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(16.dp)
                    .clickable { click() },
            ) {
                Text(
                    text = text,
                    modifier = Modifier,
                )

                Spacer(modifier = Modifier.weight(1f))

                // The arrow drawable is turned 90 degrees and is decorative, so it has no content
                // description.
                Icon(
                    painter = painterResource(Res.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.rotate(90f),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }

        @JvmStatic
        @Composable
        fun renderTypeSelector(
            route: AddressScreen,
            index: Int,
            state: PackageState,
        ) {
            // A fresh FormField is made on each composition and handed to whichever selection
            // callback fires.
            val field = FormField()

            // index chooses the part to draw: 0 gives the header with a required asterisk in the
            // error colour, 1 the carton option, 2 the envelope option, and any other value draws
            // nothing.
            when (index) {
                0 -> {
                    Text("نوع بسته")
                    Text("*", color = MaterialTheme.colorScheme.error)
                }

                1 -> {
                    // The carton button shows as checked only while the current renderer of
                    // state.jsonName is a PackageHintRenderer.
                    val isCardTab = state.jsonName.current() is PackageHintRenderer

                    RadioButton(
                        selected = isCardTab,
                        onClick = { route.onCartonSelected(field) },
                    )

                    Text("کارتن")
                    Image(
                        painter = painterResource(Res.drawable.ic_carton),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                }

                2 -> {
                    // The envelope button is checked only while the current renderer is a
                    // PackageListRenderer.
                    val isPostalTab = state.jsonName.current() is PackageListRenderer

                    RadioButton(
                        selected = isPostalTab,
                        onClick = { route.onEnvelopeSelected(field) },
                    )

                    Text("پاکت")
                    Image(
                        painter = painterResource(Res.drawable.ic_envelope),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                }

                else -> {}
            }
        }

        @JvmStatic
        @Composable
        fun renderLoginLabel(
            linkColor: Color = MaterialTheme.colorScheme.primary,
            textColor: Color = MaterialTheme.colorScheme.onBackground,
            fontSize: TextUnit = 22.sp,
            maxLines: Int = Int.MAX_VALUE,
            onLinkClick: () -> Unit = {},
        ) {
            val loginText = "ورود به سامانه"
            val linkText = "بارنما"

            // Both spans are bold at the same size and differ only in colour. The link text gets a
            // leading space so the two parts stay apart, and it sits inside a string annotation
            // tagged with linkText until pop.
            val message = buildAnnotatedString {
                withStyle(SpanStyle(color = textColor, fontSize = fontSize, fontWeight = FontWeight.Bold)) {
                    append(loginText)
                }
                pushStringAnnotation(tag = linkText, annotation = linkText)
                withStyle(SpanStyle(color = linkColor, fontSize = fontSize, fontWeight = FontWeight.Bold)) {
                    append(" $linkText")
                }
                pop()
            }

            Row(modifier = Modifier.fillMaxWidth(1f)) {
                // onClick ignores the tapped offset and never reads the annotation, so a tap
                // anywhere on the text calls onLinkClick.
                ClickableText(
                    text = message,
                    style = MaterialTheme.typography.headlineMedium,
                    maxLines = maxLines,
                    onClick = { onLinkClick() },
                )
            }
        }

        @JvmStatic
        fun String.toLabel(): Label = Label(this)

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Radix 2 through 36 inclusive passes: 1 and 37 throw, while 2 and 36 return. The
            // message prints the range as 2..36.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        @JvmStatic
        fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            // Identical characters match at once. Without ignoreCase nothing else matches. With
            // it, the uppercase forms are compared, then their lowercase forms, so letters whose
            // uppercase forms differ but fold to the same lowercase still match. For example, 'a'
            // and 'A' both uppercase to 'A' and return true.
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val thisUpper = Character.toUpperCase(c)
            val otherUpper = Character.toUpperCase(other)
            return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        // Scrolls the state by the given amount and returns how much was actually consumed
        @JvmStatic
        suspend fun scrollBy(state: ScrollableState, value: Float): Float {
            var consumed = 0f
            // Inside the block, scrollBy resolves to the scroll scope's own method, not this
            // function, so there is no recursion. The amount is captured in consumed because
            // scroll itself returns Unit, and it is read only after scroll has finished
            // suspending.
            state.scroll(MutatePriority.Default) {
                consumed = scrollBy(value)
            }
            return consumed
        }
    }
}

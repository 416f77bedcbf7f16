/*
 * Composable that shows one parcel as labeled Persian rows for type, weight in kilograms, price in
 * toman and packaging. Below them is a padded, full-width row with a remove button and a details
 * link. Both actions get the index and item that were passed in, which identify the parcel to the
 * handlers.
 */
package app.ui.card2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.model.ParcelModel
import app.ui.button.ActionButton
import app.ui.button.ActionLink
import app.ui.color.ErrorPalette
import app.ui.color.SecondaryPalette
import app.ui.color.TertiaryPalette
import app.ui.text.LabeledText
import app.util.PriceFormatter
import c0.b_2
import org.jetbrains.compose.resources.stringResource
import w.j_2
import w.w_2

@Composable
fun ItemBorderCardContent(
    item: ParcelModel,
    index: Int,
    onAction: ParcelActions
) {
    // The type label uses one of two resource strings. The first appears only when parcelType
    // equals the resolved SecondaryPalette string, and any other value, including an unknown one,
    // gets the ErrorPalette text.
    LabeledText(
        "نوع", if (item.parcelType == stringResource(SecondaryPalette))
            stringResource(TertiaryPalette) else stringResource(ErrorPalette)
    )

    LabeledText("وزن: ", "${item.weight} کیلوگرم")
    LabeledText(
        "قیمت: ",
        PriceFormatter.format(item.value) + " تومان"
    )
    LabeledText(
        "بسته\u200cبندی: ", item.selectPackageType?.text
            ?: "نیاز به بسته\u200cبندی ندارد"
    )

    Row(
        Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = j_2.b,
        verticalAlignment = b_2.k
    ) {
        // Removal goes through onAction, while the link on the next line calls openParcelDetails
        // directly.
        ActionButton(
            actionValue = { onAction.remove(index, item) }
        )

        ActionLink(action = { openParcelDetails(index, item) })
    }
}

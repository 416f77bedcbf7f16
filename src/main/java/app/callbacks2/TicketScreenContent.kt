/*
 * Defines two composables with the same name. The first draws the support-ticket form from a
 * State. It reads the subject and body from onIntent.form and sends user actions back as
 * TicketIntent values. The second draws one expandable card, and a caller-owned MutableState
 * drives its look. The card's description exists only while that state is true.
 */
package app.callbacks2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.ui.components.PrimaryButton as AppThemeButton
import app.combobox.AppComboBox
import app.expandable.ExpandableItem
import app.input.AppInput
import app.model.ComboBoxItem
import app.generated.resources.Res
import app.generated.resources.ic_arrow_down
import app.viewmodel.TicketOnIntent
import app.estimate.ui.Navigator
import app.order.OrderScreen
import app.ui.base.PlainTextButton as AppTextButton
import org.jetbrains.compose.resources.painterResource

/**
 * Emits the header Row, combo box, input and button as siblings with no wrapping layout, so the
 * caller's layout decides how they stack.
 */
@Composable
internal fun TicketScreenContent(
    state: State,
    onIntent: TicketOnIntent,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = "درخواست پشتیبانی",
        )
        // The weighted spacer takes all leftover row width, pushing the button to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // Opens the account's tickets (OrderScreen kind 0, "درخواست‌های من").
        AppTextButton(
            text = "درخواست های من",
            modifier = Modifier.width(120.dp),
            onClick = { Navigator.navigate(OrderScreen(0), false, 3) },
        )
    }

    // The subject picker is omitted while listTicketResponse is null. In that case only the
    // header, input and send button are drawn.
    state.listTicketResponse?.let { ticketReasons ->
        AppComboBox(
            hint = "موضوع",
            title = "موضوع",
            data =
                ticketReasons.ticketReasons
                    .map {
                        // Each reason's id is widened to Long as remoteId, and its description
                        // becomes the visible title.
                        ComboBoxItem(
                            remoteId = it.id.toLong(),
                            title = it.description,
                        )
                    },
            order = null,
            selected = null,
            text = onIntent.form.subject.value,
            onClicked = {
                onIntent(TicketIntent.SubjectChanged(it?.title.orEmpty()))
            },
        )
    }

    // Receives the form's body object itself, unlike the subject's value, and posts no intent of
    // its own.
    AppInput(
        text = onIntent.form.body,
        title = "متن درخواست",
    )

    // Posts only SendTicketReason, carrying no data. The subject and body remain in onIntent.form.
    AppThemeButton(
        text = "ارسال درخواست",
        onClick = {
            onIntent(TicketIntent.SendTicketReason)
        },
        modifier = Modifier.fillMaxWidth(0.5f),
    )
}

/**
 * The caller owns isCardExpand, and nothing in this composable changes it.
 */
@Composable
internal fun TicketScreenContent(
    item: ExpandableItem,
    isCardExpand: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
        ) {
            // The title fills the width left beside the arrow. It is primary while expanded and
            // onPrimary while collapsed.
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                color =
                    if (isCardExpand.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary,
            )

            // The arrow is turned upside down while the card is expanded.
            Icon(
                painter = painterResource(Res.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.rotate(if (isCardExpand.value) 180f else 0f),
                tint = MaterialTheme.colorScheme.primary,
            )
        }

        // The divider and expandDesc are composed only while expanded. Collapsing removes them
        // from composition instead of hiding them.
        if (isCardExpand.value) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
            )
            Text(
                text = item.expandDesc,
            )
        }
    }
}

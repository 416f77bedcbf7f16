/*
 * Renders one ticket's details inside a column as labeled rows: register date and time, subject,
 * status title and description. The status value gets its own tint when the ticket's state is
 * REVIEWING, and a missing description falls back to a fixed placeholder text. With variant 0, the
 * default, a centered bold label with a rotated view icon is added below the details. Any other
 * variant shows only the details.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.ticket.TicketsResult
import app.ui.icon.ViewIcon
import app.ui.label.LabeledValue
import app.ui.common.VerticalSpacer as VerticalSpace
import app.ui.theme.ReviewingColor

/**
 * As a ColumnScope extension it can only be called inside a Column, which stacks the labeled rows
 * vertically.
 */
@Composable
fun ColumnScope.ReviewCardContent(
    review: TicketsResult,
    variant: Int = 0,
) {
    // بخش متادیتا (مشترک در هر دو حالت)
    LabeledValue(
        "تاریخ",
        "${review.registerDate} - ${review.registerTime}",
    )
    LabeledValue(
        "موضوع",
        review.subject,
    )
    // Only the exact string REVIEWING gets ReviewingColor. Any other state, including a different
    // casing, uses onPrimary.
    LabeledValue(
        "وضعیت",
        review.stateTitle,
        valueColor = if (review.state == "REVIEWING") ReviewingColor else MaterialTheme.colorScheme.onPrimary,
    )

    VerticalSpace(8)
    LabeledValue(
        "متن درخواست",
        review.description ?: "ثبت نشده",
    )

    // Any nonzero variant, for example 1, skips both the spacer and the view row.
    if (variant == 0) {
        VerticalSpace(16)

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "مشاهده",
                Modifier.padding(3.dp),
                MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The icon has no content description because the Text beside it already carries the
            // label.
            Icon(
                ViewIcon,
                contentDescription = null,
                modifier = Modifier.rotate(90f),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

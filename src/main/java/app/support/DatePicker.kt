/*
 * Typed text goes straight into picker through StateTextField, which the caller reads back;
 * maxLength 10 is exactly the length of a yyyy/MM/dd date, so one full date fits.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.field.StateTextField

/**
 * A date of the order filter, titled [title], kept in [picker] as the list's requests send it
 * (yyyy/MM/dd). [pastOnly] says no later day is to be offered: the calendar's wheel
 * (app.calendar.DatePicker) does that, but it is not in the build, so the date is typed here.
 */
@Composable
fun DatePicker(title: String, picker: MutableState<String>, @Suppress("UNUSED_PARAMETER") pastOnly: Boolean) {
    StateTextField(label = title, placeholderText = "1403/01/01", state = picker, maxLength = 10)
}

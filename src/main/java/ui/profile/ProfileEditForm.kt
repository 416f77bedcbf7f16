/*
 * Draws the profile form from the model's state and writes each edit straight into that state's
 * MutableState fields. The account tab dispatches ToggleAccountType, and the state's isReal value
 * picks which set of fields is shown. The email, phone and address fields appear for both account
 * types. field wraps FormTextField for these Any?-typed states.
 */
package ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen
import app.sheet.SuggestObject
import app.ui.field.FormTextField
import app.ui.form.SuggestField
import ui.components.dispatch
import ui.input.TabSelector

/**
 * The user's information (AddressScreen flow type 9), written from what ProfileViewModel holds and
 * sends (the tree has no layout for it): the real/legal tabs (ToggleAccountType) and the form's
 * fields, each edited in place; the bar's «ثبت تغییرات» sends them as they are. Each account type's
 * fields and their names are ValidationDispatch kind 4's (out), the sex's options ("M", "F") the
 * registration form's (app/ui/UiHelpers.kt, out).
 */
@Composable
fun ProfileEditForm(screen: AddressScreen) {
    val model = screen.getCatalogModel()
    // state.value is read during composition, so the form redraws when a new state object is set,
    // and each field recomposes on its own MutableState.
    val fields = model.state.value
    // The form's isReal is what is sent ("0": legal); the screen state's flag follows it.
    val isReal = fields.isReal.value != "0"
    Column(Modifier.padding(16.dp)) {
        // Tab 0 means real and tab 1 legal; the marked tab follows isReal, not the tapped index,
        // until the model changes isReal.
        TabSelector(listOf("حقیقی", "حقوقی"), if (isReal) 0 else 1) { model.dispatch(ToggleAccountType(it)) }
        if (isReal) {
            field("نام", fields.name)
            field("نام خانوادگی", fields.lastName)
            field("شغل", fields.job)
            val sexes = listOf(SuggestObject("مرد", 0L), SuggestObject("زن", 1L))
            // "M" maps to index 0 and "F" to index 1; any other value gives indexOf -1 and
            // getOrNull null, so no option is shown as selected.
            SuggestField("جنسیت", "جنسیت را انتخاب کنید", sexes, sexes.getOrNull(listOf("M", "F").indexOf(fields.sex.value))) {
                // A pick writes "M" for id 0 and "F" for any other id.
                fields.sex.value = if (it.id == 0L) "M" else "F"
            }
            field("تاریخ تولد", fields.birthday)
        } else {
            field("نام شرکت", fields.orgName)
            field("شماره ثبت", fields.certificate)
            field("کد اقتصادی", fields.economicCode)
            field("شناسه ملی", fields.nationalId)
            // Legal accounts reuse the birthday state for this date, so switching tabs keeps one
            // value under both labels.
            field("تاریخ ثبت", fields.birthday)
        }
        field("ایمیل", fields.email)
        field("تلفن ثابت", fields.telNumber)
        field("آدرس", fields.address)
        Spacer(Modifier.height(120.dp))
    }
}

/**
 * The cast is unchecked, so a state holding a non-String value fails only when FormTextField reads
 * it; the placeholder is the label followed by a fixed phrase.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun field(label: String, value: MutableState<Any?>) =
    FormTextField(label, placeholder = "$label را وارد کنید", storeField = value as MutableState<String>)

/*
 * Builds one of four contact-form layouts inside a Jetpack Compose composition, chosen by the
 * `variant` constructor value each time invoke runs. Each layout opens a column node, shows a
 * heading text between spacers, adds a name field and a mobile field bound to the viewModel's
 * customer model, and ends with a submit button. Variant 1 also inserts a row of two texts and a
 * weighted card, and variant 2 also adds a plate field. Error flags and the name message are
 * computed on every pass from the current field values. Field actions are built only when
 * composer.L() returns the `empty` marker, and the submit action is also rebuilt when
 * composer.i(viewModel) returns true.
 */
package app.register.ui

import B0.i_2

import E.e0_2

import N.f
import N.f0_2
import N.w
import N.w1_2

import Q.*
import Q.d
import Q.l_2
import Q.p_2

import bb.B_2

import h0.n_2

import ic.m_2

import qb.g_2

import w.T_2
import w.a
import w.j_2
import w.t_2
import w.w_2

import actions.SubmitAction
import app.checkout.ui.FieldType
import clientplugin.ConfigAction
import components.Buttons
import contact.ContactType
import app.ui.input.ClearErrorLambda
import spacing.Spacers
import app.ui.FormFields as UiHelpers
import app.text.isValidName
import app.generated.resources.Res
import app.generated.resources.button_icon
import app.text.isInvalidMobile
import app.messages.nameErrorMessage
import app.checkout.AddressScreen as RegistrationViewModel

/**
 * Holds every input the form reads besides the composer. viewModel supplies the customer model
 * whose fullName, mobile and plate states back the fields. focusRequesterName goes on the name
 * field's modifier. focusRequesterPhone goes on the mobile field's modifier and is also handed to
 * the name field's action. variant picks the layout that invoke emits.
 */
class RegistrationFormContent(
    val viewModel: RegistrationViewModel,
    val focusRequesterName: n_2,
    val focusRequesterPhone: n_2,
    val variant: Int,
) : g_2 {
    /**
     * Runs one emission pass for the chosen layout and returns the shared `unit` value from every
     * branch. `$composer` is cast to p_2 inside each branch, so a composer of another type throws
     * ClassCastException. Only branch 1 casts `$this$SetCustomContent`, to w_2, for its weighted
     * card. Values 0, 1 and 2 have their own branches; any other value, such as 3 or -1, takes the
     * else branch.
     */
    override fun invoke(
        `$this$SetCustomContent`: Any?,
        it: Any?,
        `$composer`: Any?,
        `$changed`: Any?,
    ): Any? {
        // Read once here and returned unchanged by all four branches.
        val unit = B_2.a
        // Marker compared by identity (===) with each composer.L() result to decide whether a
        // name, phone or submit action has to be built.
        val empty = l_2.a
        // Base modifier from which every per-element modifier below is derived; it is also the
        // modifier materialized for each column node.
        val modifier = c0.n_2.a
        when (variant) {
            0 -> {
                val composer = `$composer` as p_2
                val horizontalAlignment = c0.b_2.n
                // Column measure policy built from j_2.c and the alignment read above. The same
                // call and arguments repeat in every branch, so a layout change must be made in
                // all four.
                val measurePolicy = t_2.a(j_2.c, horizontalAlignment, composer, 48)
                // The key hash is read before the node opens and compared afterwards with
                // composer.L() to decide whether the hash setter has to run.
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = c0.a_2.c(composer, modifier)
                val constructor = i_2.b
                // column node
                composer.X()
                // composer.O picks the path: when true the node is created through m(constructor),
                // otherwise g0() is called. The same flag is tested again below for the key hash.
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                // Setters run in a fixed order: measure policy, local map, key hash, then
                // modifier. Each one pairs a value captured before X() with its i_2 setter.
                d.T(composer, measurePolicy, i_2.e)
                d.T(composer, localMap, i_2.d)
                val setCompositeKeyHash = i_2.f
                // The key hash setter runs when composer.O is true or when the composer.L() result
                // differs from the hash read above; otherwise this step is skipped.
                if (composer.O || composer.L() != compositeKeyHash) {
                    m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                d.T(composer, materializedModifier, i_2.c)
                // The heading text sits between two vertical spacers that get the same arguments
                // (16, composer, 6, 0).
                Spacers.vertical(16, composer, 6, 0)
                val contactType = ContactType.MY_SELF
                // Heading with no modifier and default arguments. Variant 1 shows the same text,
                // while variant 2 and the else branch each show their own.
                w1_2.b(
                    "\u0646\u06af\u0647\u0628\u0627\u0646\u06cc \u0633\u0627\u062e\u062a\u0645\u0627\u0646", null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070
                )
                Spacers.vertical(16, composer, 6, 0)
                // True means the name is in error, because the isValidName result is negated. The
                // cast of fullName.value to String throws if the state holds null or a non-String.
                // The same negated check is computed again inline in the field call, next to
                // nameErrorMessage on that value.
                val validateCustomerName: Boolean =
                    !isValidName(viewModel.getCustomerModel().fullName.value as String)
                val nameState = viewModel.getCustomerModel().fullName
                val nameFieldType = FieldType.TEXT
                // Attaches focusRequesterName to the name field's modifier; the phone field gets
                // focusRequesterPhone the same way further down.
                val nameModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterName)
                // Each cached-action block opens with composer.U and an integer that differs for
                // every block, and closes with composer.q(false) right after the cast. The four
                // branches use different integers for the same fields.
                composer.U(-87900452)
                var nameAction = composer.L()
                // The only condition for building the action is identity with `empty`. The integer
                // argument is 9 here and 10, 11 and 12 in the later branches.
                if (nameAction === empty) {
                    // keyboard action of the name field moves focus to the phone field
                    nameAction = ClearErrorLambda(focusRequesterPhone, 9)
                    composer.d0(nameAction)
                }
                // The cast to qb.c_2 throws ClassCastException if composer.L() returned an object
                // of another type.
                val onNameAction = nameAction as qb.c_2
                composer.q(false)
                // Arguments that shape this field are the first text, the "*" string,
                // nameModifier, a second text, the fullName state, FieldType.TEXT and six copies
                // of the name action. The two error flags and nameErrorMessage all come from the
                // current fullName value, so they follow every edit.
                UiHelpers.labeledTextField(
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
                    "*", nameModifier,
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, nameState, nameFieldType, false,
                    e0_2(onNameAction, onNameAction, onNameAction, onNameAction, onNameAction, onNameAction),
                    false, null, null, validateCustomerName,
                    !isValidName(viewModel.getCustomerModel().fullName.value as String),
                    nameErrorMessage(viewModel.getCustomerModel().fullName.value as String),
                    0L, 50, 0L, 6, null, composer, 12586038, 805306368, 48, 5651760
                )
                // isInvalidMobile is used without negation, so true again means the field is in
                // error. The cast to String throws on a null or non-String value.
                val validateCustomerPhone: Boolean =
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String)
                val phoneState = viewModel.getCustomerModel().mobile
                val phoneFieldType = FieldType.PHONE_NUMBER
                val phoneModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterPhone)
                // Same cached-action pattern as the name field, but with ConfigAction, which gets
                // only the integer 11 (12, 13 and 14 in later branches) and no focus requester.
                composer.U(-87874047)
                var phoneAction = composer.L()
                if (phoneAction === empty) {
                    phoneAction = ConfigAction(11)
                    composer.d0(phoneAction)
                }
                val onPhoneAction = phoneAction as qb.c_2
                composer.q(false)
                // Variant 0 passes null as the second argument where every other branch passes
                // "*". Its trailing flags are 12585990 and 5651762 instead of 12586038 and
                // 5651760. The message comes from UiHelpers.phoneMessageResource() through
                // A3.b_2.f0, so unlike the name message it does not depend on the mobile value.
                UiHelpers.labeledTextField(
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644", null, phoneModifier,
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, phoneState, phoneFieldType, false,
                    e0_2(onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction),
                    false, null, null, validateCustomerPhone,
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String),
                    A3.b_2.f0(UiHelpers.phoneMessageResource(), composer),
                    0L, 11, 0L, 6, null, composer, 12585990, 805306368, 48, 5651762
                )
                // The same f0_2.c call sits between the last field and the button in all four
                // branches.
                f0_2.c(0.0f, 0, 7, 0L, composer, null)
                val buttonElevation = 0f
                // The button modifier is derived from the base modifier with 16f through a_2.j and
                // is identical in every branch.
                val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                val submitIcon = m_2.a(Res.drawable.button_icon, composer, 0)
                composer.U(-407576029)
                // The submit action is rebuilt when composer.i(viewModel) returns true or the
                // obtained value is `empty`. Because i is called before the `||`, it runs on every
                // pass, even when the stored action is reused.
                val viewModelChanged = composer.i(viewModel)
                var submitAction = composer.L()
                if (viewModelChanged || submitAction === empty) {
                    // SubmitAction gets the viewModel and 1 here; branches 1, 2 and else pass 2, 3
                    // and 4.
                    submitAction = SubmitAction(viewModel, 1)
                    composer.d0(submitAction)
                }
                // Cast to qb.a_2 rather than qb.c_2, so the submit action has a different type
                // from the field actions and throws if the obtained value is not a qb.a_2.
                val onSubmit = submitAction as qb.a_2
                composer.q(false)
                // The text, icon, zero elevation and flags (196662, 216) are the same in every
                // branch; only the onSubmit object differs.
                Buttons.primaryButton(
                    "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", buttonModifier, submitIcon, false,
                    buttonElevation, 0L, 0L, onSubmit, composer, 196662, 216
                )
                // Matches the X() at the top of the branch, so the heading, fields and button all
                // end up inside this column.
                composer.q(true)
                return unit
            }
            // Same column, heading and fields as variant 0, followed by a full-width row and a
            // weighted card before the button.
            1 -> {
                val composer = `$composer` as p_2
                val horizontalAlignment = c0.b_2.n
                val measurePolicy = t_2.a(j_2.c, horizontalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = c0.a_2.c(composer, modifier)
                val constructor = i_2.b
                // column node
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                // Setters are kept in locals in this branch because the row node below applies
                // them again, together with the same constructor.
                val setMeasurePolicy = i_2.e
                d.T(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = i_2.d
                d.T(composer, localMap, setLocalMap)
                val setCompositeKeyHash = i_2.f
                if (composer.O || composer.L() != compositeKeyHash) {
                    m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = i_2.c
                d.T(composer, materializedModifier, setModifier)
                Spacers.vertical(16, composer, 6, 0)
                val contactType = ContactType.MY_SELF
                w1_2.b(
                    "\u0646\u06af\u0647\u0628\u0627\u0646\u06cc \u0633\u0627\u062e\u062a\u0645\u0627\u0646", null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070
                )
                Spacers.vertical(16, composer, 6, 0)
                // Same name check as variant 0; only the integers passed to composer.U and to
                // ClearErrorLambda differ.
                val validateCustomerName2: Boolean =
                    !isValidName(viewModel.getCustomerModel().fullName.value as String)
                val nameState = viewModel.getCustomerModel().fullName
                val nameFieldType = FieldType.TEXT
                val nameModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterName)
                composer.U(-643252866)
                var nameAction = composer.L()
                if (nameAction === empty) {
                    nameAction = ClearErrorLambda(focusRequesterPhone, 10)
                    composer.d0(nameAction)
                }
                val onNameAction = nameAction as qb.c_2
                composer.q(false)
                UiHelpers.labeledTextField(
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
                    "*", nameModifier,
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, nameState, nameFieldType, false,
                    e0_2(onNameAction, onNameAction, onNameAction, onNameAction, onNameAction, onNameAction),
                    false, null, null, validateCustomerName2,
                    !isValidName(viewModel.getCustomerModel().fullName.value as String),
                    nameErrorMessage(viewModel.getCustomerModel().fullName.value as String),
                    0L, 50, 0L, 6, null, composer, 12586038, 805306368, 48, 5651760
                )
                val validateCustomerPhone2: Boolean =
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String)
                val phoneState = viewModel.getCustomerModel().mobile
                val phoneFieldType = FieldType.PHONE_NUMBER
                val phoneModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterPhone)
                composer.U(-643225181)
                var phoneAction = composer.L()
                if (phoneAction === empty) {
                    phoneAction = ConfigAction(12)
                    composer.d0(phoneAction)
                }
                val onPhoneAction = phoneAction as qb.c_2
                composer.q(false)
                // Here the phone field passes "*" and the same trailing flags as the name field.
                UiHelpers.labeledTextField(
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644", "*", phoneModifier,
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, phoneState, phoneFieldType, false,
                    e0_2(onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction),
                    false, null, null, validateCustomerPhone2,
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String),
                    A3.b_2.f0(UiHelpers.phoneMessageResource(), composer),
                    0L, 11, 0L, 6, null, composer, 12586038, 805306368, 48, 5651760
                )
                Spacers.vertical(16, composer, 6, 0)
                // The row modifier applies c_2.b with 1.0f to the base modifier. The row's measure
                // policy comes from T_2.a with j_2.a and c0.b_2.j, not from the column's t_2.a.
                val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                val rowMeasurePolicy = T_2.a(j_2.a, c0.b_2.j, composer, 6)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.n()
                val rowMaterializedModifier = c0.a_2.c(composer, rowModifier)
                // row node holding the store location label
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                d.T(composer, rowMeasurePolicy, setMeasurePolicy)
                d.T(composer, rowLocalMap, setLocalMap)
                // Same key-hash rule as the column, using rowKeyHash read just before this node
                // opened.
                if (composer.O || composer.L() != rowKeyHash) {
                    m2.j_2.s(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                d.T(composer, rowMaterializedModifier, setModifier)
                // The first text is offset with 2f through a_2.l; the "*" text below uses 6f
                // through the same call.
                val labelModifier = androidx.compose.foundation.layout.a_2.l(modifier, 2f, 0.0f, 2)
                val colorSchemeLocal = N.v_2.a
                // The color is field f of the N.t_2 obtained via composer.l(colorSchemeLocal),
                // while the "*" text uses field w of the same object. Both texts pass 54 and
                // 131064, where the heading passes 6 and 131070.
                w1_2.b(
                    "\u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
                    labelModifier, (composer.l(colorSchemeLocal) as N.t_2).f, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 54, 0, 131064
                )
                w1_2.b(
                    "*", androidx.compose.foundation.layout.a_2.l(modifier, 6f, 0.0f, 2),
                    (composer.l(colorSchemeLocal) as N.t_2).w, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 54, 0, 131064
                )
                // Closes only the row; the card and the button that follow are still children of
                // the column.
                composer.q(true)
                // The card modifier needs the receiver cast to w_2 for weight(1.0f), followed by
                // c_2.b with 1.0f. Its content is CardContentLambda(viewModel) wrapped by Y.f.b
                // with key -1183489407, so the card reads the same viewModel as the fields.
                w.c_2.a(
                    androidx.compose.foundation.layout.c_2.b(with(`$this$SetCustomContent` as w_2) { modifier.weight(1.0f) }, 1.0f), null,
                    Y.f.b(-1183489407, CardContentLambda(viewModel), composer), composer, 3072, 6
                )
                f0_2.c(0.0f, 0, 7, 0L, composer, null)
                val buttonElevation = 0f
                val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                val submitIcon = m_2.a(Res.drawable.button_icon, composer, 0)
                composer.U(-643150234)
                val viewModelChanged = composer.i(viewModel)
                var submitAction = composer.L()
                if (viewModelChanged || submitAction === empty) {
                    submitAction = SubmitAction(viewModel, 2)
                    composer.d0(submitAction)
                }
                val onSubmit = submitAction as qb.a_2
                composer.q(false)
                Buttons.primaryButton(
                    "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", buttonModifier, submitIcon, false,
                    buttonElevation, 0L, 0L, onSubmit, composer, 196662, 216
                )
                // Closes the column opened at the top of this branch; the row was already closed
                // before the card.
                composer.q(true)
                return unit
            }
            // Same column as variant 0, but with a different heading text and a third field for
            // the plate.
            2 -> {
                val composer = `$composer` as p_2
                val horizontalAlignment = c0.b_2.n
                val measurePolicy = t_2.a(j_2.c, horizontalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = c0.a_2.c(composer, modifier)
                val constructor = i_2.b
                // column node
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                d.T(composer, measurePolicy, i_2.e)
                d.T(composer, localMap, i_2.d)
                val setCompositeKeyHash = i_2.f
                if (composer.O || composer.L() != compositeKeyHash) {
                    m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                d.T(composer, materializedModifier, i_2.c)
                Spacers.vertical(16, composer, 6, 0)
                val contactType = ContactType.MY_SELF
                // This heading text differs from the one in variants 0 and 1.
                w1_2.b(
                    "\u0647\u0645\u0633\u0627\u06cc\u0647", null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070
                )
                Spacers.vertical(16, composer, 6, 0)
                val validateCustomerName3: Boolean =
                    !isValidName(viewModel.getCustomerModel().fullName.value as String)
                val nameState = viewModel.getCustomerModel().fullName
                val nameFieldType = FieldType.TEXT
                val nameModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterName)
                composer.U(1322609434)
                var nameAction = composer.L()
                if (nameAction === empty) {
                    nameAction = ClearErrorLambda(focusRequesterPhone, 11)
                    composer.d0(nameAction)
                }
                val onNameAction = nameAction as qb.c_2
                composer.q(false)
                UiHelpers.labeledTextField(
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
                    "*", nameModifier,
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, nameState, nameFieldType, false,
                    e0_2(onNameAction, onNameAction, onNameAction, onNameAction, onNameAction, onNameAction),
                    false, null, null, validateCustomerName3,
                    !isValidName(viewModel.getCustomerModel().fullName.value as String),
                    nameErrorMessage(viewModel.getCustomerModel().fullName.value as String),
                    0L, 50, 0L, 6, null, composer, 12586038, 805306368, 48, 5651760
                )
                val validateCustomerPhone3: Boolean =
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String)
                val phoneState = viewModel.getCustomerModel().mobile
                val phoneFieldType = FieldType.PHONE_NUMBER
                val phoneModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterPhone)
                composer.U(1322637119)
                var phoneAction = composer.L()
                if (phoneAction === empty) {
                    phoneAction = ConfigAction(13)
                    composer.d0(phoneAction)
                }
                val onPhoneAction = phoneAction as qb.c_2
                composer.q(false)
                UiHelpers.labeledTextField(
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644", "*", phoneModifier,
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, phoneState, phoneFieldType, false,
                    e0_2(onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction),
                    false, null, null, validateCustomerPhone3,
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String),
                    A3.b_2.f0(UiHelpers.phoneMessageResource(), composer),
                    0L, 11, 0L, 6, null, composer, 12586038, 805306368, 48, 5651760
                )
                // The plate field is bound to getCustomerModel().plate with no modifier, no field
                // type, no action and both error flags false. It therefore has no focus requester
                // and shows no error from this code.
                UiHelpers.labeledTextField(
                    "\u067e\u0644\u0627\u06a9", "*", null,
                    "\u067e\u0644\u0627\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, viewModel.getCustomerModel().plate, null, false, null,
                    false, null, null, false, false, null,
                    0L, 0, 0L, 0, null, composer, 3126, 0, 0, 8388532
                )
                f0_2.c(0.0f, 0, 7, 0L, composer, null)
                val buttonElevation = 0f
                val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                val submitIcon = m_2.a(Res.drawable.button_icon, composer, 0)
                composer.U(1322661376)
                val viewModelChanged = composer.i(viewModel)
                var submitAction = composer.L()
                if (viewModelChanged || submitAction === empty) {
                    // The third SubmitAction integer; apart from this and the composer.U integer,
                    // the submit block is identical across branches.
                    submitAction = SubmitAction(viewModel, 3)
                    composer.d0(submitAction)
                }
                val onSubmit = submitAction as qb.a_2
                composer.q(false)
                Buttons.primaryButton(
                    "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", buttonModifier, submitIcon, false,
                    buttonElevation, 0L, 0L, onSubmit, composer, 196662, 216
                )
                composer.q(true)
                return unit
            }
            else -> {
                // Taken for any variant outside 0 to 2. It has the same structure as variant 0,
                // but with its own heading and with "*" on the phone field.
                val composer = `$composer` as p_2
                val horizontalAlignment = c0.b_2.n
                val measurePolicy = t_2.a(j_2.c, horizontalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = c0.a_2.c(composer, modifier)
                val constructor = i_2.b
                // column node
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                d.T(composer, measurePolicy, i_2.e)
                d.T(composer, localMap, i_2.d)
                val setCompositeKeyHash = i_2.f
                if (composer.O || composer.L() != compositeKeyHash) {
                    m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                d.T(composer, materializedModifier, i_2.c)
                Spacers.vertical(16, composer, 6, 0)
                val contactType = ContactType.MY_SELF
                // This heading text is used only by this branch.
                w1_2.b(
                    "\u0633\u0627\u06cc\u0631 \u0627\u0639\u0636\u0627\u06cc \u062e\u0627\u0646\u0648\u0627\u062f\u0647", null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070
                )
                Spacers.vertical(16, composer, 6, 0)
                val validateCustomerName4: Boolean =
                    !isValidName(viewModel.getCustomerModel().fullName.value as String)
                val nameState = viewModel.getCustomerModel().fullName
                val nameFieldType = FieldType.TEXT
                val nameModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterName)
                composer.U(-1262064946)
                var nameAction = composer.L()
                if (nameAction === empty) {
                    // This branch's name action gets the integer 12.
                    nameAction = ClearErrorLambda(focusRequesterPhone, 12)
                    composer.d0(nameAction)
                }
                val onNameAction = nameAction as qb.c_2
                composer.q(false)
                UiHelpers.labeledTextField(
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
                    "*", nameModifier,
                    "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, nameState, nameFieldType, false,
                    e0_2(onNameAction, onNameAction, onNameAction, onNameAction, onNameAction, onNameAction),
                    false, null, null, validateCustomerName4,
                    !isValidName(viewModel.getCustomerModel().fullName.value as String),
                    nameErrorMessage(viewModel.getCustomerModel().fullName.value as String),
                    0L, 50, 0L, 6, null, composer, 12586038, 805306368, 48, 5651760
                )
                val validateCustomerPhone4: Boolean =
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String)
                val phoneState = viewModel.getCustomerModel().mobile
                val phoneFieldType = FieldType.PHONE_NUMBER
                val phoneModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequesterPhone)
                composer.U(-1262037261)
                var phoneAction = composer.L()
                if (phoneAction === empty) {
                    // ConfigAction(14) is this branch's phone action.
                    phoneAction = ConfigAction(14)
                    composer.d0(phoneAction)
                }
                val onPhoneAction = phoneAction as qb.c_2
                composer.q(false)
                UiHelpers.labeledTextField(
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644", "*", phoneModifier,
                    "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null, false, phoneState, phoneFieldType, false,
                    e0_2(onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction, onPhoneAction),
                    false, null, null, validateCustomerPhone4,
                    isInvalidMobile(viewModel.getCustomerModel().mobile.value as String),
                    A3.b_2.f0(UiHelpers.phoneMessageResource(), composer),
                    0L, 11, 0L, 6, null, composer, 12586038, 805306368, 48, 5651760
                )
                f0_2.c(0.0f, 0, 7, 0L, composer, null)
                val buttonElevation = 0f
                val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                val submitIcon = m_2.a(Res.drawable.button_icon, composer, 0)
                composer.U(-1262020681)
                val viewModelChanged = composer.i(viewModel)
                var submitAction = composer.L()
                if (viewModelChanged || submitAction === empty) {
                    submitAction = SubmitAction(viewModel, 4)
                    composer.d0(submitAction)
                }
                val onSubmit = submitAction as qb.a_2
                composer.q(false)
                Buttons.primaryButton(
                    "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", buttonModifier, submitIcon, false,
                    buttonElevation, 0L, 0L, onSubmit, composer, 196662, 216
                )
                // Closes this branch's column before returning unit, as every other branch does.
                composer.q(true)
                return unit
            }
        }
    }
}

/*
 * Renders one of twelve UI bodies, chosen by caseIndex. Each body is a function of four untyped
 * arguments and casts firstCapture and secondCapture to the data and view models it needs. The
 * sheet-style bodies (cases 0, 1, 2, 5, 6, 7, 9 and the default) cast p1 to w_2, p2 to
 * SheetController and p3 to the composer. They build nested column, row and box layouts through
 * one repeated emit sequence, then add text, fields, dropdowns, maps and buttons. The pager-style
 * bodies (cases 3, 4, 8, 10) treat p1 as an index and p2 as a page number, fold p4 into a dirty
 * mask, and pick a page composable for each page. Every path returns bb.B_2.a.
 */
package app.action

import N.f0_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.J0_2
import Q.P_2
import Q.W_2
import Q.e0_2
import address.AddressViewModel
import app.callbacks2.CallbackLambda
import cancel.CancelData
import cancel.CancelViewModel
import cancelactions.CancelActionLambda
import cards.Cards
import choices.ChoiceState
import city.City
import components.Components
import contact.ContactActionLambda
import contact.ContactData
import coordinates.SubmitCoordinatesLambda
import destination.DestinationActionLambda
import destination.DestinationData
import events.EmptyLambda
import formatting.Formatters
import inputs.TextFields
import maps.MapContentLambda
import pages.ParcelPages
import parcels.ParcelPagerState
import parcels.ParcelViewModel
import parcelsteps.ParcelSteps
import parts.Parts
import payment.PaymentActionLambda
import payment.PaymentInfo
import reason.Reason
import reasonselect.ReasonSelectLambda
import receiver.ReceiverData
import review.ReviewState
import saveactions.SaveParcelLambda
import saved.SavedParcel
import saved.SavedParcels
import savedcards.SavedParcelCardLambda
import saving.SaveParcelViewModel
import selection.Dropdowns
import selection.Scrolling
import sender.SenderData
import senderactions.SenderActionLambda
import sendermap.SenderMapLambda
import sheet.SelectOption
import sheet.SheetController
import shipment.ShipmentViewModel
import spacing.Spacers
import validation.Validators
import visuals.Visuals
import w.T_2
import w.V_2
import w.t_2
import w.w_2
import widgets.ChoicePages
import widgets.InfoRows
import widgets.Widgets
import wizard.WizardState

/** Composable bodies (sheet contents and pager pages) selected by [caseIndex]. */
class ComposableContentLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val secondCapture: Any?,
) : qb.g_2 {
    /**
     * Dispatches on caseIndex. Cases 0 to 6 are inline; 7 to 10 go to the private render
     * functions. Any other value, negatives included, falls through to renderSenderSection. Each
     * branch relies on the captures and arguments having the exact types it casts to. A mismatch,
     * such as a ShipmentViewModel in a slot cast to CancelViewModel, throws ClassCastException
     * before anything is emitted. In the sheet branches p4 is cast to Number and the result
     * discarded, so a non-number p4 still throws.
     */
    override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (caseIndex) {
            // Save sheet: one column holding a title, a gap, a name field, a gap and a primary
            // button. The field and the button callback are both driven by the same nameState
            // taken from firstCapture.
            0 -> {
                val scope = p1 as w_2
                val sheet = p2 as SheetController
                val composer = p3 as Q.p_2
                (p4 as Number).toInt()
                val paddingValues = 16f
                val baseModifier = c0.n_2.a
                val modifier = androidx.compose.foundation.layout.a_2.j(baseModifier, paddingValues)
                // nameState is passed to the text field and captured by SaveParcelLambda, so both
                // work on the one e0_2 instance handed in as firstCapture.
                val nameState = firstCapture as e0_2
                val viewModel = secondCapture as SaveParcelViewModel
                val columnMeasure = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                val density = composer.P
                val modifierNode = composer.n()
                val composedModifier = c0.a_2.c(composer, modifier)
                val setNode = B0.i_2.b
                // Emit sequence reused for every layout in this file: read composer.P and build
                // the measure policy first, call X(), then m(setNode) when composer.O is true or
                // g0() otherwise, then apply measure policy, modifierNode and composed modifier
                // through Q.d.T with B0.i_2.e, d and c. New layouts added here should copy this
                // order step for step.
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, columnMeasure, B0.i_2.e)
                Q.d.T(composer, modifierNode, B0.i_2.d)
                val setCompositionLocals = B0.i_2.f
                // m2.j_2.s runs only when composer.O is true or the value from composer.L()
                // differs from the density read before X(). On a pass where O is false and L()
                // returns the same density, the call is skipped.
                if (composer.O || composer.L() != density) {
                    m2.j_2.s(density, composer, density, setCompositionLocals)
                }
                Q.d.T(composer, composedModifier, B0.i_2.c)
                w1_2.b(
                    "ذخیره کردن بسته",
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
                    0L,
                    0L,
                    null,
                    0L,
                    V0.i_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    54,
                    0,
                    130556,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, paddingValues))
                // nameState is the seventh argument, so typed text lands in the state that the
                // save callback later reads. The hint and label strings are fixed literals here.
                TextFields.LabeledTextField(
                    "نام بسته",
                    "*",
                    null,
                    "نام بسته را وارد کنید",
                    null,
                    false,
                    nameState,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    0L,
                    50,
                    0L,
                    0,
                    null,
                    composer,
                    3126,
                    805306368,
                    0,
                    7864244,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, paddingValues))
                composer.U(-759331950)
                // Uses the eager Boolean `or`, so composer.g(nameState) and composer.i(viewModel)
                // both run on every pass. Rewriting this as `||` would skip the i call whenever g
                // returns true.
                val changed = composer.g(nameState) or composer.i(viewModel)
                var rememberedValue = composer.L()
                // A new SaveParcelLambda is built only when one of the checks above reports true
                // or composer.L() yields the Q.l_2.a sentinel. Otherwise the value L() returned is
                // cast to qb.a_2 and reused.
                if (changed || rememberedValue == Q.l_2.a) {
                    rememberedValue = SaveParcelLambda(nameState, 2, viewModel)
                    composer.d0(rememberedValue)
                }
                val onClick = rememberedValue as qb.a_2
                composer.q(false)
                Widgets.PrimaryButton("ذخیره بسته", null, null, false, 0.0f, 0L, 0L, onClick, composer, 6, 254)
                // q(true) pairs with the single X() that opened this column; this branch opens no
                // other X().
                composer.q(true)
                bb.B_2.a
            }
            // Cancel sheet: a column whose first child is a fixed-height row holding a close icon,
            // a gap and a title. Below the row come a reason dropdown and a submit button, both
            // wired to the CancelViewModel from secondCapture.
            1 -> {
                val scope = p1 as w_2
                val sheet = p2 as SheetController
                val composer = p3 as Q.p_2
                (p4 as Number).toInt()
                val baseModifier = c0.n_2.a
                val modifier = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                val spacing = 16f
                val padStart = androidx.compose.foundation.layout.a_2.j(modifier, spacing)
                val cancelData = firstCapture as CancelData
                val uiState = secondCapture as CancelViewModel
                val columnMeasure = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                val density = composer.P
                val modifierNode = composer.n()
                val composedModifier = c0.a_2.c(composer, padStart)
                val setNode = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                val setMeasure = B0.i_2.e
                Q.d.T(composer, columnMeasure, setMeasure)
                val setDensity = B0.i_2.d
                Q.d.T(composer, modifierNode, setDensity)
                val setCompositionLocals = B0.i_2.f
                if (composer.O || composer.L() != density) {
                    m2.j_2.s(density, composer, density, setCompositionLocals)
                }
                val setModifier = B0.i_2.c
                Q.d.T(composer, composedModifier, setModifier)
                // The header row has its height fixed at 56f through c_2.d and uses the same emit
                // sequence as the outer column. It reuses setNode, setMeasure, setDensity and
                // setModifier captured above instead of reading B0.i_2 again.
                val rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 56f)
                val rowMeasure = T_2.a(w.j_2.a, c0.b_2.k, composer, 48)
                val density_1 = composer.P
                val modifierNode_1 = composer.n()
                val composedModifier_1 = c0.a_2.c(composer, rowModifier)
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, rowMeasure, setMeasure)
                Q.d.T(composer, modifierNode_1, setDensity)
                if (composer.O || composer.L() != density_1) {
                    m2.j_2.s(density_1, composer, density_1, setCompositionLocals)
                }
                Q.d.T(composer, composedModifier_1, setModifier)
                val painter = Parts.closeIcon()
                composer.U(2124375471)
                var rememberedValue = composer.L()
                val empty = Q.l_2.a
                // The close-icon callback has no key check. A StatelessLambda(16) is created only
                // when L() returns the sentinel and is reused as is on every later pass.
                if (rememberedValue == empty) {
                    rememberedValue = StatelessLambda(16)
                    composer.d0(rememberedValue)
                }
                val onIconClick = rememberedValue as qb.a_2
                composer.q(false)
                N.V_2.b(
                    painter,
                    null,
                    androidx.compose.foundation.a_2.e(7, baseModifier, null, onIconClick, false),
                    0L,
                    composer,
                    48,
                    8,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, spacing))
                w1_2.b(
                    "علت کنسل کردن سفارش",
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    6,
                    0,
                    131070,
                )
                // This q(true) closes the header row; the outer column stays open until the final
                // q(true) of this branch.
                composer.q(true)
                val reasons = cancelData.reasons
                // Each entry of cancelData.reasons must be a Reason, or the cast throws. Each one
                // becomes SelectOption(title, id as Long); for example, a reason with id 3 and
                // title "x" gives SelectOption("x", 3L).
                val mappedReasons = reasons?.map {
                    val reason = it as Reason
                    SelectOption(reason.title, reason.id.toLong())
                }
                // A null reasons list gives an empty item list, so the dropdown is still drawn,
                // with no options.
                val items = mappedReasons ?: emptyList()
                // selectedReason.value must be a non-null SelectOption, because casting null to
                // the non-null type SelectOption throws.
                val selected = uiState.state().selectedReason.value as SelectOption
                composer.U(1570044784)
                // The selection callback ReasonSelectLambda(5, uiState) is rebuilt when
                // composer.i(uiState) reports true or the slot holds the sentinel. It is reused
                // otherwise, so it follows the current uiState.
                val changedSelect = composer.i(uiState)
                var rememberedSelect = composer.L()
                if (changedSelect || rememberedSelect == empty) {
                    rememberedSelect = ReasonSelectLambda(5, uiState)
                    composer.d0(rememberedSelect)
                }
                val onItemSelected = rememberedSelect as qb.c_2
                composer.q(false)
                Dropdowns.DropdownField(
                    "علت لغو سفارش",
                    "انتخاب کنید",
                    items,
                    null,
                    null,
                    null,
                    0L,
                    selected,
                    0L,
                    false,
                    false,
                    0,
                    onItemSelected,
                    composer,
                    54,
                    3072,
                    24056,
                )
                composer.U(1570050992)
                val changedSubmit = composer.i(uiState)
                var rememberedSubmit = composer.L()
                // The submit callback is cached in its own slot, separate from the dropdown
                // callback, and keyed on the same uiState check.
                if (changedSubmit || rememberedSubmit == empty) {
                    rememberedSubmit = CancelActionLambda(uiState, 1)
                    composer.d0(rememberedSubmit)
                }
                val onClick = rememberedSubmit as qb.a_2
                composer.q(false)
                Widgets.PrimaryButton("ثبت", null, null, false, 0.0f, 0L, 0L, onClick, composer, 6, 254)
                // Closes the outer column opened at the start of this branch, after the header row
                // was closed earlier.
                composer.q(true)
                bb.B_2.a
            }
            // Destination sheet: a column with a title, the captured address shown read-only, an
            // editable details field with validation, and a submit button. Field state and actions
            // go through the AddressViewModel in secondCapture.
            2 -> {
                val scope = p1 as w_2
                val sheet = p2 as SheetController
                val composer = p3 as Q.p_2
                (p4 as Number).toInt()
                val padStart = androidx.compose.foundation.layout.a_2.j(c0.n_2.a, 16f)
                val destination = firstCapture as DestinationData
                val addressViewModel = secondCapture as AddressViewModel
                val columnMeasure = t_2.a(w.j_2.c, c0.b_2.n, composer, 48)
                val density = composer.P
                val modifierNode = composer.n()
                val composedModifier = c0.a_2.c(composer, padStart)
                val setNode = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, columnMeasure, B0.i_2.e)
                Q.d.T(composer, modifierNode, B0.i_2.d)
                val setCompositionLocals = B0.i_2.f
                if (composer.O || composer.L() != density) {
                    m2.j_2.s(density, composer, density, setCompositionLocals)
                }
                Q.d.T(composer, composedModifier, B0.i_2.c)
                w1_2.b(
                    "ثبت مقصد جدید",
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    6,
                    0,
                    131070,
                )
                Spacers.Gap(16, composer, 6, 0)
                val address = destination.address
                // A null destination.address is shown as an empty string rather than omitted, so
                // the row is always present.
                InfoRows.LabeledValue("آدرس", address ?: "", 0L, 0L, 0L, composer, 6)
                Spacers.Gap(16, composer, 6, 0)
                // Both values come from details.value cast to String, which must be non-null.
                // showError is the negation of Validators.isValid, so a value that isValid accepts
                // gives showError false. errorText is computed regardless and passed alongside it.
                val showError = !Validators.isValid(addressViewModel.form().details.value as String)
                val errorText = Validators.errorMessage(addressViewModel.form().details.value as String)
                // The field is bound to addressViewModel.form().details itself, the same state the
                // validation above reads. showError is the fourteenth argument and errorText the
                // sixteenth.
                TextFields.LabeledTextField(
                    "جزئیات آدرس",
                    null,
                    null,
                    "جزئیات آدرس",
                    null,
                    false,
                    addressViewModel.form().details,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    showError,
                    false,
                    errorText,
                    0L,
                    500,
                    0L,
                    0,
                    null,
                    composer,
                    100666374,
                    805306368,
                    0,
                    7782070,
                )
                Spacers.Gap(16, composer, 6, 0)
                composer.U(2027942435)
                // The submit callback DestinationActionLambda(addressViewModel, 1) is rebuilt only
                // when composer.i(addressViewModel) reports true or the slot holds the sentinel.
                val changed = composer.i(addressViewModel)
                var rememberedValue = composer.L()
                if (changed || rememberedValue == Q.l_2.a) {
                    rememberedValue = DestinationActionLambda(addressViewModel, 1)
                    composer.d0(rememberedValue)
                }
                val onClick = rememberedValue as qb.a_2
                composer.q(false)
                Widgets.PrimaryButton("ثبت", null, null, false, 0.0f, 0L, 0L, onClick, composer, 6, 254)
                composer.q(true)
                bb.B_2.a
            }
            // Pager body: p1 is an index, p2 a page number and p4 a change mask. Only page 0 draws
            // anything, through Parts.ReviewPage. Any other page value emits nothing and still
            // returns bb.B_2.a.
            3 -> {
                val index = (p1 as Number).toInt()
                val page = (p2 as Number).toInt()
                val composer = p3 as Q.p_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // When changed has no bits in 0x6, the index slot is filled: 4 if
                // composer.e(index) is true, else 2. Both are ORed with changed. For example,
                // changed = 0 and a false result give dirty = 2.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.e(index)) 4 else 2) or changed
                }
                // Same for the page slot 0x30: 32 if composer.e(page) is true, else 16. With
                // changed = 0 and both checks false, dirty ends as 2 | 16 = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(page)) 32 else 16)
                }
                // Rendering is skipped only if dirty masked with 0x93 equals 146: bit 0x80 set,
                // index slot 2, page slot 16 and bit 1 clear, and composer.C() also returns true.
                // For changed = 128 with both checks false, dirty is 146 and can skip. For changed
                // = 0, dirty is 18, 18 and 0x93 is 18, and the page is always drawn.
                if ((dirty and 0x93) == 146 && composer.C()) {
                    composer.P()
                } else if (page == 0) {
                    // Passes (dirty shl 3) and 0x70, which moves the index slot from 0x6 into 0x70
                    // and drops the page bits. For dirty = 146, 1168 and 0x70 gives 16; for dirty
                    // = 20, 160 and 0x70 gives 32.
                    Parts.ReviewPage(
                        firstCapture as ShipmentViewModel,
                        index,
                        secondCapture as ReviewState,
                        composer,
                        (dirty shl 3) and 0x70,
                    )
                }
                bb.B_2.a
            }
            // Parcel pager: the same dirty-mask and skip logic as the review pager. Pages 0, 1 and
            // 2 map to three different page composables, each given the view model, the index and
            // the pager state.
            4 -> {
                val index = (p1 as Number).toInt()
                val page = (p2 as Number).toInt()
                val composer = p3 as Q.p_2
                val changed = (p4 as Number).toInt()
                // The captures are read in reverse order: secondCapture must be the
                // ParcelPagerState and firstCapture the ParcelViewModel. Whoever builds this case
                // has to pass them that way round.
                val pagerState = secondCapture as ParcelPagerState
                val parcelViewModel = firstCapture as ParcelViewModel
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.e(index)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(page)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.C()) {
                    composer.P()
                } else {
                    // Each page branch wraps its call in U with its own key and a matching
                    // q(false), so different pages use different keys.
                    when (page) {
                        0 -> {
                            composer.U(1938401412)
                            ParcelSteps.FirstParcelPage(parcelViewModel, index, pagerState, composer, (dirty shl 3) and 0x70)
                            composer.q(false)
                        }
                        1 -> {
                            composer.U(1938403272)
                            Visuals.SecondParcelPage(parcelViewModel, index, pagerState, composer, (dirty shl 3) and 0x70)
                            composer.q(false)
                        }
                        2 -> {
                            composer.U(1938405264)
                            ParcelPages.ThirdParcelPage(parcelViewModel, index, pagerState, composer, (dirty shl 3) and 0x70)
                            composer.q(false)
                        }
                        else -> {
                            // Page numbers outside 0 to 2 still open and close a group with their
                            // own key but draw no content.
                            composer.U(-38918694)
                            composer.q(false)
                        }
                    }
                }
                bb.B_2.a
            }
            // Contact-address sheet: a title, an optional city dropdown, a map card with a centre
            // marker, and a submit button. Province, latitude and longitude live in three state
            // holders created here with policy P_2.f.
            5 -> {
                val policy = P_2.f
                val scope = p1 as w_2
                val sheet = p2 as SheetController
                val composer = p3 as Q.p_2
                (p4 as Number).toInt()
                val baseModifier = c0.n_2.a
                val modifier = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                val contactData = firstCapture as ContactData
                val viewModel = secondCapture as ShipmentViewModel
                val columnMeasure = t_2.a(w.j_2.c, c0.b_2.n, composer, 48)
                val density = composer.P
                val modifierNode = composer.n()
                val composedModifier = c0.a_2.c(composer, modifier)
                val setNode = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, columnMeasure, B0.i_2.e)
                Q.d.T(composer, modifierNode, B0.i_2.d)
                val setCompositionLocals = B0.i_2.f
                if (composer.O || composer.L() != density) {
                    m2.j_2.s(density, composer, density, setCompositionLocals)
                }
                Q.d.T(composer, composedModifier, B0.i_2.c)
                // The title style is read from the value that composer.l returns for y1_2.a, cast
                // to x1_2, and is passed as the thirteenth argument.
                val style = (composer.l(y1_2.a) as x1_2).e
                val spacing = 16f
                w1_2.b(
                    "ثبت آدرس مخاطب",
                    androidx.compose.foundation.layout.a_2.j(baseModifier, spacing),
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    54,
                    0,
                    65532,
                )
                composer.U(-612250413)
                // The province holder starts from a fixed string literal. It is created only when
                // the slot holds the sentinel, so later passes keep whatever it holds.
                var provinceValue = composer.L()
                val empty = Q.l_2.a
                if (provinceValue == empty) {
                    provinceValue = Q.d.L("تهران", policy)
                    composer.d0(provinceValue)
                }
                val provinceState = provinceValue as W_2
                // Latitude and longitude are seeded from viewModel.contactState() only when their
                // slots hold the sentinel. After that, changes to contactState are not copied into
                // these holders by this code.
                var latitudeValue = Q0.r_2.g(composer, false, -612248353)
                if (latitudeValue == empty) {
                    latitudeValue = Q.d.L(viewModel.contactState().latitude.value, policy)
                    composer.d0(latitudeValue)
                }
                val latitudeState = latitudeValue as W_2
                var longitudeValue = Q0.r_2.g(composer, false, -612245953)
                if (longitudeValue == empty) {
                    longitudeValue = Q.d.L(viewModel.contactState().longitude.value, policy)
                    composer.d0(longitudeValue)
                }
                val longitudeState = longitudeValue as W_2
                composer.q(false)
                composer.U(-612242758)
                Pa.a_2.b()
                val cities = contactData.cities
                val selectedProvince: J0_2
                // selectedProvince is set to provinceState on every path through this block. The
                // cities check decides only whether the inner column and dropdown are emitted at
                // all.
                if (cities == null) {
                    selectedProvince = provinceState
                } else {
                    // Each cities.items entry must be a City; each becomes SelectOption(name, id
                    // as Long).
                    val result = cities.items.map {
                        val city = it as City
                        SelectOption(city.name, city.id.toLong())
                    }
                    // The inner column gets a_2.l(baseModifier, 16f, 0f, 2) and is opened and
                    // closed entirely inside this non-null branch.
                    val modifier_1 = androidx.compose.foundation.layout.a_2.l(baseModifier, spacing, 0.0f, 2)
                    val columnMeasure_1 = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                    val density_1 = composer.P
                    val modifierNode_1 = composer.n()
                    val composedModifier_1 = c0.a_2.c(composer, modifier_1)
                    val setNode_1 = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(setNode_1)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, columnMeasure_1, B0.i_2.e)
                    Q.d.T(composer, modifierNode_1, B0.i_2.d)
                    val setCompositionLocals_1 = B0.i_2.f
                    if (composer.O || composer.L() != density_1) {
                        m2.j_2.s(density_1, composer, density_1, setCompositionLocals_1)
                    }
                    Q.d.T(composer, composedModifier_1, B0.i_2.c)
                    composer.U(920676385)
                    val changed = composer.i(viewModel)
                    var rememberedValue = composer.L()
                    // This is the inverted form of the usual cache check. The cached callback is
                    // kept only when composer.i(viewModel) is false and the slot is not the
                    // sentinel; otherwise a new CitySelectionLambda capturing the view model and
                    // the three holders is stored.
                    if (!changed && rememberedValue != empty) {
                        selectedProvince = provinceState
                    } else {
                        val citySelection = CitySelectionLambda(viewModel, provinceState, latitudeState, longitudeState, 1)
                        selectedProvince = provinceState
                        composer.d0(citySelection)
                        rememberedValue = citySelection
                    }
                    val onCitySelected = rememberedValue as qb.c_2
                    composer.q(false)
                    // The selected-item argument is null here, while the receiver sheet passes
                    // receiverData.selectedCity in the same position.
                    Dropdowns.DropdownField(
                        "شهر مقصد",
                        "شهر مقصد (تهران)",
                        result,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        false,
                        true,
                        4,
                        onCitySelected,
                        composer,
                        54,
                        27648,
                        7672,
                    )
                    // Closes the inner column opened in this branch; the enclosing U group is
                    // closed by the q(false) just after the block.
                    composer.q(true)
                }
                composer.q(false)
                Spacers.Gap(8, composer, 6, 0)
                // mapState is constructed anew on every pass and is not cached through the
                // composer; it is handed straight to MapContentLambda.
                val mapState = kotlin.jvm.internal.t_2()
                val controller = Pa.a_2.g
                composer.U(-612200178)
                if (controller != null) {
                    val provinceName = selectedProvince.value as String
                    composer.U(-866681049)
                    controller.e as W3.e_2
                    composer.U(2142004203)
                    composer.q(false)
                    composer.q(false)
                }
                composer.q(false)
                // A box built from w.o_2.e(c0.b_2.e, false) holds the map card and then the centre
                // marker, so the marker is emitted after the card inside the same box.
                val measurePolicy = w.o_2.e(c0.b_2.e, false)
                val density_2 = composer.P
                val modifierNode_2 = composer.n()
                val composedModifier_2 = c0.a_2.c(composer, baseModifier)
                val setNode_2 = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(setNode_2)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, measurePolicy, B0.i_2.e)
                Q.d.T(composer, modifierNode_2, B0.i_2.d)
                val setCompositionLocals_2 = B0.i_2.f
                if (composer.O || composer.L() != density_2) {
                    m2.j_2.s(density_2, composer, density_2, setCompositionLocals_2)
                }
                Q.d.T(composer, composedModifier_2, B0.i_2.c)
                Pa.a_2.b()
                composer.U(-1540123588)
                // The card colour comes from the value that composer.l returns for N.v_2.a, cast
                // to N.t_2, and is passed as the third argument to AppCard.
                val cardColor = (composer.l(N.v_2.a) as N.t_2).B
                composer.q(false)
                // The card's modifier is c_2.b at 1.0f, then c_2.d at 400f, then a_2.j at 16f. Its
                // content is MapContentLambda over the same latitude and longitude holders the
                // city callback captured, so both refer to the same objects.
                Cards.AppCard(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
                            400f,
                        ),
                        spacing,
                    ),
                    0L,
                    cardColor,
                    0.0f,
                    null,
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    Y.f.b(-752357028, MapContentLambda(mapState, latitudeState, longitudeState, 0), composer),
                    composer,
                    805306374,
                    506,
                )
                // This q(true) after CenterMarker closes the map box; the outermost column is
                // closed at the end of this branch.
                Components.CenterMarker(0, composer)
                composer.q(true)
                val buttonElevation = 0f
                val buttonModifier = androidx.compose.foundation.layout.a_2.j(baseModifier, spacing)
                composer.U(-612167627)
                // The submit callback ContactActionLambda(viewModel, 5) captures only the view
                // model, not the local latitude and longitude holders.
                val changedSubmit = composer.i(viewModel)
                var rememberedSubmit = composer.L()
                if (changedSubmit || rememberedSubmit == empty) {
                    rememberedSubmit = ContactActionLambda(viewModel, 5)
                    composer.d0(rememberedSubmit)
                }
                val onClick = rememberedSubmit as qb.a_2
                composer.q(false)
                Widgets.PrimaryButton(
                    "ثبت مختصات",
                    buttonModifier,
                    null,
                    false,
                    buttonElevation,
                    0L,
                    0L,
                    onClick,
                    composer,
                    196662,
                    220,
                )
                composer.q(true)
                bb.B_2.a
            }
            // Saved-parcels sheet: an outer column holding a header row (back icon, gap, title),
            // then a scrollable inner column with one card per saved parcel and a trailing 24f
            // gap.
            6 -> {
                val scope = p1 as w_2
                val sheet = p2 as SheetController
                val composer = p3 as Q.p_2
                (p4 as Number).toInt()
                // The outer modifier comes from foundation a_2.b applied to layout.c_2.b, the p
                // colour from the value composer.l returns for N.v_2.a, and j0.P_2.a.
                val modifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b,
                    (composer.l(N.v_2.a) as N.t_2).p,
                    j0.P_2.a,
                )
                val savedParcels = firstCapture as SavedParcels
                val parcelViewModel = secondCapture as ParcelViewModel
                val columnArrangement = w.j_2.c
                val arrangement = c0.b_2.m
                val columnMeasure = t_2.a(columnArrangement, arrangement, composer, 0)
                val density = composer.P
                val modifierNode = composer.n()
                val composedModifier = c0.a_2.c(composer, modifier)
                val setNode = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                val setMeasure = B0.i_2.e
                Q.d.T(composer, columnMeasure, setMeasure)
                val setDensity = B0.i_2.d
                Q.d.T(composer, modifierNode, setDensity)
                val setCompositionLocals = B0.i_2.f
                if (composer.O || composer.L() != density) {
                    m2.j_2.s(density, composer, density, setCompositionLocals)
                }
                val setModifier = B0.i_2.c
                Q.d.T(composer, composedModifier, setModifier)
                val paddingValues = 16f
                val baseModifier = c0.n_2.a
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, paddingValues))
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.a_2.l(baseModifier, paddingValues, 0.0f, 2),
                    1.0f,
                )
                val rowMeasure = T_2.a(w.j_2.a, c0.b_2.k, composer, 48)
                val density_1 = composer.P
                val modifierNode_1 = composer.n()
                val composedModifier_1 = c0.a_2.c(composer, fillMaxWidth)
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, rowMeasure, setMeasure)
                Q.d.T(composer, modifierNode_1, setDensity)
                if (composer.O || composer.L() != density_1) {
                    m2.j_2.s(density_1, composer, density_1, setCompositionLocals)
                }
                Q.d.T(composer, composedModifier_1, setModifier)
                val painter = Visuals.backIcon()
                composer.U(-1168300559)
                var rememberedValue = composer.L()
                // The back-icon callback EmptyLambda(12) has no key check and is created once,
                // when the slot holds the sentinel.
                if (rememberedValue == Q.l_2.a) {
                    rememberedValue = EmptyLambda(12)
                    composer.d0(rememberedValue)
                }
                val onIconClick = rememberedValue as qb.a_2
                composer.q(false)
                N.V_2.b(
                    painter,
                    null,
                    androidx.compose.foundation.a_2.e(7, baseModifier, null, onIconClick, false),
                    0L,
                    composer,
                    48,
                    8,
                )
                Spacers.Gap(16, composer, 6, 0)
                w1_2.b(
                    "لیست بسته\u200cهای ذخیره شده",
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    V0.i_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.l(y1_2.a) as x1_2).e,
                    composer,
                    6,
                    0,
                    65022,
                )
                composer.q(true)
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, paddingValues))
                f0_2.c(0.0f, 0, 7, 0L, composer, null)
                // The inner list column uses a scroll position obtained from
                // Scrolling.rememberScrollPosition for this composer. It reuses the outer column's
                // arrangement values columnArrangement and arrangement.
                val listModifier = Scrolling.withScroll(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
                    Scrolling.rememberScrollPosition(composer),
                )
                val columnMeasure_1 = t_2.a(columnArrangement, arrangement, composer, 0)
                val density_2 = composer.P
                val modifierNode_2 = composer.n()
                val composedModifier_2 = c0.a_2.c(composer, listModifier)
                composer.X()
                if (composer.O) {
                    composer.m(setNode)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, columnMeasure_1, setMeasure)
                Q.d.T(composer, modifierNode_2, setDensity)
                if (composer.O || composer.L() != density_2) {
                    m2.j_2.s(density_2, composer, density_2, setCompositionLocals)
                }
                Q.d.T(composer, composedModifier_2, setModifier)
                composer.U(-1168275740)
                // Iterates by index over savedParcels.items, with size read once before the loop.
                // Every element must be a SavedParcel. An empty list emits no cards but the
                // U/q(false) pair around the loop still runs.
                val items = savedParcels.items
                val size = items.size
                var index = 0
                while (index < size) {
                    val parcel = items[index] as SavedParcel
                    // Each card's content is SavedParcelCardLambda(parcel, 10, parcelViewModel)
                    // under one fixed key for every item, so items are told apart only by their
                    // position in the loop.
                    Cards.AppCard(
                        androidx.compose.foundation.layout.a_2.l(baseModifier, paddingValues, 0.0f, 2),
                        0L,
                        0L,
                        0.0f,
                        null,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        Y.f.b(866759935, SavedParcelCardLambda(parcel, 10, parcelViewModel), composer),
                        composer,
                        805306374,
                        510,
                    )
                    index++
                }
                composer.q(false)
                // The trailing gap is emitted after the loop group closes and before the list
                // column's q(true).
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, 24f))
                composer.q(true)
                // Closes the outer column; the header row and the list column were each closed by
                // their own q(true) above.
                composer.q(true)
                bb.B_2.a
            }
            // Cases 7 to 10 and the default are moved into private functions; each is called with
            // the unchanged four arguments and returns bb.B_2.a.
            7 -> renderPaymentSection(p1, p2, p3, p4)
            8 -> renderSelectionSection(p1, p2, p3, p4)
            9 -> renderDestinationSection(p1, p2, p3, p4)
            10 -> renderStepSection(p1, p2, p3, p4)
            else -> renderSenderSection(p1, p2, p3, p4)
        }

    /**
     * Payment sheet: a column with a title, a message showing the formatted amount, and a row of a
     * cancel button and a pay button. Both buttons have weight 1, and each fires a
     * PaymentActionLambda on the ShipmentViewModel from secondCapture.
     */
    private fun renderPaymentSection(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as w_2
        val sheet = p2 as SheetController
        val composer = p3 as Q.p_2
        (p4 as Number).toInt()
        val paddingValues = 16f
        val baseModifier = c0.n_2.a
        val modifier = androidx.compose.foundation.layout.a_2.j(baseModifier, paddingValues)
        val paymentInfo = firstCapture as PaymentInfo
        val viewModel = secondCapture as ShipmentViewModel
        val columnMeasure = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
        val density = composer.P
        val modifierNode = composer.n()
        val composedModifier = c0.a_2.c(composer, modifier)
        val setNode = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        val setMeasure = B0.i_2.e
        Q.d.T(composer, columnMeasure, setMeasure)
        val setDensity = B0.i_2.d
        Q.d.T(composer, modifierNode, setDensity)
        val setCompositionLocals = B0.i_2.f
        if (composer.O || composer.L() != density) {
            m2.j_2.s(density, composer, density, setCompositionLocals)
        }
        val setModifier = B0.i_2.c
        Q.d.T(composer, composedModifier, setModifier)
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, paddingValues))
        val modifier_1 = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
        val style = (composer.l(y1_2.a) as x1_2).e
        w1_2.b(
            "پرداخت سفارش",
            modifier_1,
            0L,
            0L,
            null,
            0L,
            V0.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            style,
            composer,
            54,
            0,
            65020,
        )
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, 24f))
        // The message is built by m2.j_2.j from three pieces, with
        // Formatters.formatPrice(paymentInfo.amount) in the middle between two fixed literals.
        w1_2.b(
            m2.j_2.j(
                "هزینه سفارش شما ",
                Formatters.formatPrice(paymentInfo.amount),
                " می\u200cباشد، مایل به پرداخت هستید؟ ",
            ),
            androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            48,
            0,
            131068,
        )
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, 32f))
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
        // The button row uses w.j_2.a with c0.b_2.j and a 0 flag, unlike the 48 flag used for the
        // header rows in other sheets.
        val row = T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
        val density_1 = composer.P
        val modifierNode_1 = composer.n()
        val composedModifier_1 = c0.a_2.c(composer, fillMaxWidth)
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        Q.d.T(composer, row, setMeasure)
        Q.d.T(composer, modifierNode_1, setDensity)
        if (composer.O || composer.L() != density_1) {
            m2.j_2.s(density_1, composer, density_1, setCompositionLocals)
        }
        Q.d.T(composer, composedModifier_1, setModifier)
        // Each button gets its own V_2.a(baseModifier, 1.0f), with a 16f gap emitted between them.
        val weight = V_2.a(baseModifier, 1.0f)
        composer.U(-797587197)
        val changed = composer.i(viewModel)
        var rememberedValue = composer.L()
        val empty = Q.l_2.a
        // The cancel callback PaymentActionLambda(viewModel, 12) has its own cache slot, rebuilt
        // when composer.i(viewModel) is true or the slot is the sentinel.
        if (changed || rememberedValue == empty) {
            rememberedValue = PaymentActionLambda(viewModel, 12)
            composer.d0(rememberedValue)
        }
        val onCancel = rememberedValue as qb.a_2
        composer.q(false)
        Components.OutlinedActionButton("انصراف", weight, null, false, 0L, 0L, 0L, 0L, onCancel, composer, 6, 508)
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(baseModifier, paddingValues))
        val weight_1 = V_2.a(baseModifier, 1.0f)
        val buttonElevation = 0f
        composer.U(-797576290)
        val changed_1 = composer.i(viewModel)
        var rememberedValue_1 = composer.L()
        // The pay callback uses a separate slot with code 13. Both callbacks are keyed on the same
        // viewModel check but are stored and replaced independently.
        if (changed_1 || rememberedValue_1 == empty) {
            rememberedValue_1 = PaymentActionLambda(viewModel, 13)
            composer.d0(rememberedValue_1)
        }
        val onPay = rememberedValue_1 as qb.a_2
        composer.q(false)
        Widgets.PrimaryButton("پرداخت", weight_1, null, false, buttonElevation, 0L, 0L, onPay, composer, 196614, 220)
        composer.q(true)
        // Two closes in a row: the first ends the button row and the second ends the outer column.
        composer.q(true)
        return bb.B_2.a
    }

    /**
     * Pager body for choice pages: it computes the same dirty mask as the other pagers and returns
     * early after composer.P() when the skip condition holds. Pages 0 and 1 each get the view
     * model, the index and the ChoiceState.
     */
    private fun renderSelectionSection(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p1 as Number).toInt()
        val page = (p2 as Number).toInt()
        val composer = p3 as Q.p_2
        val changed = (p4 as Number).toInt()
        // secondCapture must be the ChoiceState and firstCapture the ShipmentViewModel.
        val choiceState = secondCapture as ChoiceState
        val viewModel = firstCapture as ShipmentViewModel
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.e(index)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(page)) 32 else 16)
        }
        // On the skip path nothing is emitted and no page group is opened; on the other path every
        // page value opens and closes exactly one group.
        if ((dirty and 0x93) == 146 && composer.C()) {
            composer.P()
            return bb.B_2.a
        }

        when (page) {
            0 -> {
                composer.U(1158851263)
                ChoicePages.FirstChoicePage(viewModel, index, choiceState, composer, (dirty shl 3) and 0x70)
                composer.q(false)
            }
            1 -> {
                composer.U(1158853123)
                Widgets.SecondChoicePage(viewModel, index, choiceState, composer, (dirty shl 3) and 0x70)
                composer.q(false)
            }
            else -> {
                composer.U(1564761023)
                composer.q(false)
            }
        }
        return bb.B_2.a
    }

    /**
     * Receiver-address sheet: a column containing a box whose row holds the title, plus a close
     * icon. After that come province and coordinate holders seeded from viewModel.receiverState(),
     * an optional city dropdown, a map card with a centre marker, and a submit button.
     */
    private fun renderDestinationSection(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val policy = P_2.f
        val scope = p1 as w_2
        val sheet = p2 as SheetController
        val composer = p3 as Q.p_2
        (p4 as Number).toInt()
        val baseModifier = c0.n_2.a
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
        val receiverData = firstCapture as ReceiverData
        val viewModel = secondCapture as ShipmentViewModel
        val columnMeasure = t_2.a(w.j_2.c, c0.b_2.n, composer, 48)
        val density = composer.P
        val modifierNode = composer.n()
        val composedModifier = c0.a_2.c(composer, fillMaxWidth)
        val setNode = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        val setMeasure = B0.i_2.e
        Q.d.T(composer, columnMeasure, setMeasure)
        val setDensity = B0.i_2.d
        Q.d.T(composer, modifierNode, setDensity)
        val setCompositionLocals = B0.i_2.f
        if (composer.O || composer.L() != density) {
            m2.j_2.s(density, composer, density, setCompositionLocals)
        }
        val setModifier = B0.i_2.c
        Q.d.T(composer, composedModifier, setModifier)
        // The box built here from w.o_2.e(c0.b_2.a, false) is followed by a row that uses w.j_2.e
        // with c0.b_2.j and a 6 flag for the title. Both are opened with the shared setNode.
        val boxMeasure = w.o_2.e(c0.b_2.a, false)
        val density_1 = composer.P
        val modifierNode_1 = composer.n()
        val composedModifier_1 = c0.a_2.c(composer, baseModifier)
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        Q.d.T(composer, boxMeasure, setMeasure)
        Q.d.T(composer, modifierNode_1, setDensity)
        if (composer.O || composer.L() != density_1) {
            m2.j_2.s(density_1, composer, density_1, setCompositionLocals)
        }
        Q.d.T(composer, composedModifier_1, setModifier)
        val fillMaxWidth_1 = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
        val rowMeasure = T_2.a(w.j_2.e, c0.b_2.j, composer, 6)
        val density_2 = composer.P
        val modifierNode_2 = composer.n()
        val composedModifier_2 = c0.a_2.c(composer, fillMaxWidth_1)
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        Q.d.T(composer, rowMeasure, setMeasure)
        Q.d.T(composer, modifierNode_2, setDensity)
        if (composer.O || composer.L() != density_2) {
            m2.j_2.s(density_2, composer, density_2, setCompositionLocals)
        }
        Q.d.T(composer, composedModifier_2, setModifier)
        val style = (composer.l(y1_2.a) as x1_2).e
        val spacing = 16f
        w1_2.b(
            "ثبت آدرس گیرنده",
            androidx.compose.foundation.layout.a_2.j(baseModifier, spacing),
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            style,
            composer,
            54,
            0,
            65532,
        )
        // Closes the title row only; the close icon that follows is emitted after it.
        composer.q(true)
        val painter = Parts.closeIcon()
        val iconModifier = androidx.compose.foundation.layout.a_2.j(baseModifier, spacing)
        composer.U(481903451)
        var rememberedValue = composer.L()
        val empty = Q.l_2.a
        if (rememberedValue == empty) {
            // The close-icon callback EmptyLambda(28) is created once, when the slot is the
            // sentinel, with no key check.
            rememberedValue = EmptyLambda(28)
            composer.d0(rememberedValue)
        }
        val onIconClick = rememberedValue as qb.a_2
        composer.q(false)
        N.V_2.b(
            painter,
            null,
            androidx.compose.foundation.a_2.e(7, iconModifier, null, onIconClick, false),
            0L,
            composer,
            48,
            8,
        )
        // The province holder is obtained through Q0.r_2.g with true as its second argument, where
        // the coordinate holders below pass false, and it starts from the same fixed literal as
        // the contact sheet.
        var provinceValue = Q0.r_2.g(composer, true, -717130566)
        if (provinceValue == empty) {
            provinceValue = Q.d.L("تهران", policy)
            composer.d0(provinceValue)
        }
        val provinceState = provinceValue as W_2
        // Coordinates are seeded from viewModel.receiverState().latitude.value and
        // longitude.value, only on the first pass when the slots hold the sentinel.
        var latitudeValue = Q0.r_2.g(composer, false, -717128506)
        if (latitudeValue == empty) {
            latitudeValue = Q.d.L(viewModel.receiverState().latitude.value, policy)
            composer.d0(latitudeValue)
        }
        val latitudeState = latitudeValue as W_2
        var longitudeValue = Q0.r_2.g(composer, false, -717126106)
        if (longitudeValue == empty) {
            longitudeValue = Q.d.L(viewModel.receiverState().longitude.value, policy)
            composer.d0(longitudeValue)
        }
        val longitudeState = longitudeValue as W_2
        composer.q(false)
        composer.U(-717122813)
        Pa.a_2.b()
        val cities = receiverData.cities
        val selectedProvince: J0_2
        if (cities == null) {
            selectedProvince = provinceState
        } else {
            val result = cities.items.map {
                val city = it as City
                SelectOption(city.name, city.id.toLong())
            }
            val columnModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, spacing, 0.0f, 2)
            val columnMeasure_1 = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
            val density_3 = composer.P
            val modifierNode_3 = composer.n()
            val composedModifier_3 = c0.a_2.c(composer, columnModifier)
            val setNode_1 = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(setNode_1)
            } else {
                composer.g0()
            }
            Q.d.T(composer, columnMeasure_1, B0.i_2.e)
            Q.d.T(composer, modifierNode_3, B0.i_2.d)
            val setCompositionLocals_1 = B0.i_2.f
            if (composer.O || composer.L() != density_3) {
                m2.j_2.s(density_3, composer, density_3, setCompositionLocals_1)
            }
            Q.d.T(composer, composedModifier_3, B0.i_2.c)
            // Unlike the contact sheet, the dropdown shows receiverData.selectedCity as its
            // current choice.
            val selectedCity = receiverData.selectedCity
            composer.U(602221664)
            val changed = composer.i(viewModel)
            var rememberedSelection = composer.L()
            if (!changed && rememberedSelection != empty) {
                selectedProvince = provinceState
            } else {
                // When rebuilt, the city callback is CitySelectionLambda with code 3 over the same
                // view model and the three holders; selectedProvince is provinceState in both
                // branches.
                val citySelection = CitySelectionLambda(viewModel, provinceState, latitudeState, longitudeState, 3)
                selectedProvince = provinceState
                composer.d0(citySelection)
                rememberedSelection = citySelection
            }
            val onSelectionChanged = rememberedSelection as qb.c_2
            composer.q(false)
            Dropdowns.DropdownField(
                "شهر مقصد",
                "شهر مقصد (تهران)",
                result,
                null,
                null,
                null,
                0L,
                selectedCity,
                0L,
                false,
                true,
                4,
                onSelectionChanged,
                composer,
                54,
                27648,
                7672,
            )
            composer.q(true)
        }
        composer.q(false)
        Spacers.Gap(8, composer, 6, 0)
        // A fresh mapState is made on every pass and given to MapContentLambda with code 2.
        val mapState = kotlin.jvm.internal.t_2()
        val controller = Pa.a_2.g
        composer.U(-717077196)
        if (controller != null) {
            val provinceName = selectedProvince.value as String
            composer.U(-866681049)
            controller.e as W3.e_2
            composer.U(2142004203)
            composer.q(false)
            composer.q(false)
        }
        composer.q(false)
        val measurePolicy = w.o_2.e(c0.b_2.e, false)
        val density_4 = composer.P
        val modifierNode_4 = composer.n()
        val composedModifier_4 = c0.a_2.c(composer, baseModifier)
        val setNode_2 = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(setNode_2)
        } else {
            composer.g0()
        }
        Q.d.T(composer, measurePolicy, B0.i_2.e)
        Q.d.T(composer, modifierNode_4, B0.i_2.d)
        val setCompositionLocals_2 = B0.i_2.f
        if (composer.O || composer.L() != density_4) {
            m2.j_2.s(density_4, composer, density_4, setCompositionLocals_2)
        }
        Q.d.T(composer, composedModifier_4, B0.i_2.c)
        Pa.a_2.b()
        composer.U(2056348565)
        val cardColor = (composer.l(N.v_2.a) as N.t_2).B
        composer.q(false)
        // The map card has the same modifier chain as the contact sheet: c_2.b at 1.0f, then c_2.d
        // at 400f, then a_2.j at 16f. Its content uses the receiver's latitude and longitude
        // holders.
        Cards.AppCard(
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
                    400f,
                ),
                spacing,
            ),
            0L,
            cardColor,
            0.0f,
            null,
            0.0f,
            0.0f,
            0.0f,
            null,
            Y.f.b(914812891, MapContentLambda(mapState, latitudeState, longitudeState, 2), composer),
            composer,
            805306374,
            506,
        )
        Components.CenterMarker(0, composer)
        composer.q(true)
        val buttonElevation = 0f
        val buttonModifier = androidx.compose.foundation.layout.a_2.j(baseModifier, spacing)
        composer.U(-717044596)
        val changedSubmit = composer.i(viewModel)
        var rememberedSubmit = composer.L()
        if (changedSubmit || rememberedSubmit == empty) {
            // The submit callback captures the latitude and longitude holders as well as the view
            // model, so it gets the same holder objects the map content uses.
            rememberedSubmit = SubmitCoordinatesLambda(viewModel, latitudeState, longitudeState, 10)
            composer.d0(rememberedSubmit)
        }
        val onClick = rememberedSubmit as qb.a_2
        composer.q(false)
        Widgets.PrimaryButton(
            "ثبت مختصات",
            buttonModifier,
            null,
            false,
            buttonElevation,
            0L,
            0L,
            onClick,
            composer,
            196662,
            220,
        )
        composer.q(true)
        return bb.B_2.a
    }

    /**
     * Pager body for wizard steps: the same dirty and skip logic as the choice pager. Page 0 goes
     * to Cards.FirstStepPage and page 1 to Components.SecondStepPage; any other page opens and
     * closes an empty group.
     */
    private fun renderStepSection(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p1 as Number).toInt()
        val page = (p2 as Number).toInt()
        val composer = p3 as Q.p_2
        val changed = (p4 as Number).toInt()
        // secondCapture must be the WizardState and firstCapture the ShipmentViewModel.
        val wizardState = secondCapture as WizardState
        val viewModel = firstCapture as ShipmentViewModel
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.e(index)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(page)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.C()) {
            composer.P()
            return bb.B_2.a
        }

        when (page) {
            0 -> {
                composer.U(1449077883)
                Cards.FirstStepPage(viewModel, index, wizardState, composer, (dirty shl 3) and 0x70)
                composer.q(false)
            }
            1 -> {
                composer.U(1449079743)
                Components.SecondStepPage(viewModel, index, wizardState, composer, (dirty shl 3) and 0x70)
                composer.q(false)
            }
            else -> {
                composer.U(1971851651)
                composer.q(false)
            }
        }
        return bb.B_2.a
    }

    /**
     * Sender-address sheet: the same column, box and title-row layout as the receiver sheet, but
     * with no province holder and no city dropdown. Coordinates come from viewModel.senderState()
     * and feed a SenderMapLambda card.
     */
    private fun renderSenderSection(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val policy = P_2.f
        val scope = p1 as w_2
        val sheet = p2 as SheetController
        val composer = p3 as Q.p_2
        (p4 as Number).toInt()
        val baseModifier = c0.n_2.a
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
        // The capture order here is the reverse of the contact and receiver sheets: firstCapture
        // must be the ShipmentViewModel and secondCapture the SenderData.
        val viewModel = firstCapture as ShipmentViewModel
        val senderData = secondCapture as SenderData
        val columnMeasure = t_2.a(w.j_2.c, c0.b_2.n, composer, 48)
        val density = composer.P
        val modifierNode = composer.n()
        val composedModifier = c0.a_2.c(composer, fillMaxWidth)
        val setNode = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        val setMeasure = B0.i_2.e
        Q.d.T(composer, columnMeasure, setMeasure)
        val setDensity = B0.i_2.d
        Q.d.T(composer, modifierNode, setDensity)
        val setCompositionLocals = B0.i_2.f
        if (composer.O || composer.L() != density) {
            m2.j_2.s(density, composer, density, setCompositionLocals)
        }
        val setModifier = B0.i_2.c
        Q.d.T(composer, composedModifier, setModifier)
        val boxMeasure = w.o_2.e(c0.b_2.a, false)
        val density_1 = composer.P
        val modifierNode_1 = composer.n()
        val composedModifier_1 = c0.a_2.c(composer, baseModifier)
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        Q.d.T(composer, boxMeasure, setMeasure)
        Q.d.T(composer, modifierNode_1, setDensity)
        if (composer.O || composer.L() != density_1) {
            m2.j_2.s(density_1, composer, density_1, setCompositionLocals)
        }
        Q.d.T(composer, composedModifier_1, setModifier)
        val fillMaxWidth_1 = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
        val rowMeasure = T_2.a(w.j_2.e, c0.b_2.j, composer, 6)
        val density_2 = composer.P
        val modifierNode_2 = composer.n()
        val composedModifier_2 = c0.a_2.c(composer, fillMaxWidth_1)
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        Q.d.T(composer, rowMeasure, setMeasure)
        Q.d.T(composer, modifierNode_2, setDensity)
        if (composer.O || composer.L() != density_2) {
            m2.j_2.s(density_2, composer, density_2, setCompositionLocals)
        }
        Q.d.T(composer, composedModifier_2, setModifier)
        val style = (composer.l(y1_2.a) as x1_2).e
        val spacing = 16f
        w1_2.b(
            "ثبت آدرس فرستنده",
            androidx.compose.foundation.layout.a_2.j(baseModifier, spacing),
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            style,
            composer,
            54,
            0,
            65532,
        )
        composer.q(true)
        val painter = Parts.closeIcon()
        val iconModifier = androidx.compose.foundation.layout.a_2.j(baseModifier, spacing)
        composer.U(1259372730)
        var rememberedValue = composer.L()
        val empty = Q.l_2.a
        if (rememberedValue == empty) {
            // The close-icon callback CallbackLambda(4) is created once, when the slot is the
            // sentinel.
            rememberedValue = CallbackLambda(4)
            composer.d0(rememberedValue)
        }
        val onIconClick = rememberedValue as qb.a_2
        composer.q(false)
        N.V_2.b(
            painter,
            null,
            androidx.compose.foundation.a_2.e(7, iconModifier, null, onIconClick, false),
            0L,
            composer,
            48,
            8,
        )
        // Latitude and longitude are seeded through senderState().latitude.j() and longitude.j(),
        // not through .value as in the other sheets, and only when their slots hold the sentinel.
        var latitudeValue = Q0.r_2.g(composer, true, 1389361325)
        if (latitudeValue == empty) {
            latitudeValue = Q.d.L(viewModel.senderState().latitude.j(), policy)
            composer.d0(latitudeValue)
        }
        val latitudeState = latitudeValue as W_2
        var longitudeValue = Q0.r_2.g(composer, false, 1389366029)
        if (longitudeValue == empty) {
            longitudeValue = Q.d.L(viewModel.senderState().longitude.j(), policy)
            composer.d0(longitudeValue)
        }
        val longitudeState = longitudeValue as W_2
        composer.q(false)
        val mapState = kotlin.jvm.internal.t_2()
        val controller = Pa.a_2.g
        composer.U(1389372604)
        if (controller != null) {
            val senderCity = viewModel.senderState().form.sender.city
            composer.U(-866681049)
            controller.e as W3.e_2
            composer.U(2142004203)
            composer.q(false)
            composer.q(false)
        }
        composer.q(false)
        val measurePolicy = w.o_2.e(c0.b_2.e, false)
        val density_3 = composer.P
        val modifierNode_3 = composer.n()
        val composedModifier_3 = c0.a_2.c(composer, baseModifier)
        composer.X()
        if (composer.O) {
            composer.m(setNode)
        } else {
            composer.g0()
        }
        Q.d.T(composer, measurePolicy, setMeasure)
        Q.d.T(composer, modifierNode_3, setDensity)
        if (composer.O || composer.L() != density_3) {
            m2.j_2.s(density_3, composer, density_3, setCompositionLocals)
        }
        Q.d.T(composer, composedModifier_3, setModifier)
        Pa.a_2.b()
        composer.U(386857398)
        val cardColor = (composer.l(N.v_2.a) as N.t_2).B
        composer.q(false)
        // This card's width factor is 0.9f where the other map sheets use 1.0f. Its content
        // SenderMapLambda also receives the SenderData along with mapState and the two holders.
        Cards.AppCard(
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(baseModifier, 0.9f),
                    400f,
                ),
                spacing,
            ),
            0L,
            cardColor,
            0.0f,
            null,
            0.0f,
            0.0f,
            0.0f,
            null,
            Y.f.b(-890273396, SenderMapLambda(senderData, mapState, latitudeState, longitudeState, 0), composer),
            composer,
            805306374,
            506,
        )
        Components.CenterMarker(0, composer)
        composer.q(true)
        val buttonElevation = 0f
        val buttonModifier = androidx.compose.foundation.layout.a_2.j(baseModifier, spacing)
        composer.U(1389413890)
        val changedSubmit = composer.i(viewModel)
        var rememberedSubmit = composer.L()
        if (changedSubmit || rememberedSubmit == empty) {
            // The submit callback SenderActionLambda(viewModel, 9) captures only the view model,
            // not the local coordinate holders.
            rememberedSubmit = SenderActionLambda(viewModel, 9)
            composer.d0(rememberedSubmit)
        }
        val onClick = rememberedSubmit as qb.a_2
        composer.q(false)
        Widgets.PrimaryButton(
            "ثبت مختصات",
            buttonModifier,
            null,
            false,
            buttonElevation,
            0L,
            0L,
            onClick,
            composer,
            196662,
            220,
        )
        // The final q(true) closes the outer column opened at the start of this function.
        composer.q(true)
        return bb.B_2.a
    }
}

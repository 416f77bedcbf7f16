/*
 * Renders one of several checkout steps from a single screen object, choosing the step by the
 * constructor's index and casting the shared ScreenState to the type that step expects. Each
 * branch reads its state to lay out Compose widgets and reports user input back through onEvent,
 * with events such as parcel counts, city and neighborhood picks, and packaging cost. Some steps
 * also read their form from the payload, which is cast to a Lazy, and several indices hand off to
 * separate renderScreen helpers. The caller must pair each index with the matching state type,
 * because a mismatch fails the cast at render time.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import alerts.AlertContent
import components.LegalCustomerForm
import components.OrderHeader
import components.formatPrice
import contacts.SecondReceiverOption
import customer.CustomerTypeState
import customer.CustomerTypeTabs
import delivery.ThirdReceiverOption
import display.ScreenInfo
import fields.InputField
import fields.NaturalCustomerForm
import forms.MessageSheet
import grid.SizeGrid
import location.LocationPicker
import map.MapScreenState
import mapview.MapContainer
import mapview.MapContent
import navigation.Screen
import navigation.StateScreen
import org.jetbrains.compose.resources.painterResource
import packages.PackageState
import packages.PackagingCostChanged
import packages.SizeOptions
import packagingmode.CustomPackaging
import packagingmode.StandardPackaging
import parcel.ParcelCountChanged
import parcel.ParcelForm
import parcel.ParcelSizeState
import pickers.PickerItem
import pickers.SelectionField
import receiver.SecondReceiverState
import receiveroptions.FirstReceiverOption
import resources.Res
import resources.customer_badge
import resources.customer_icon
import resources.empty_state
import resources.info_icon
import resources.package_icon
import app.estimate.ui.BaseEstimateScreen
import contract.ScreenState
import store.CitySelected
import store.NeighborhoodSelected
import store.StoreAddressForm
import store.StoreAddressState
import summary.OrderSummaryFooter
import toggles.SecondReceiverSwitch
import ui.Gap
import ui.TabSelector
import widgets.CountStepper
import widgets.FourthReceiverOption

/**
 * Screen whose step is fixed at construction by index; payload carries the lazily built form for
 * the parcel (1) and store address (2) steps, while extra is kept as a public field.
 */
class AddressScreen(
    @JvmField val index: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : BaseEstimateScreen(), Screen, StateScreen {

    /**
     * Dispatches on index and draws that step; the unchecked-cast suppression covers the Lazy<...>
     * payload casts, whose type argument is erased and so is not checked when the cast runs, only
     * when the form's members are used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun renderScreen(state: ScreenState) {
        when (index) {
            0 -> {
                // The bare cast narrows state for the rest of the branch and throws
                // ClassCastException if the caller passed a state of another type for index 0.
                state as OrderReviewState
                OrderHeader(state)
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    Spacer(Modifier.size(24.dp))
                    HorizontalDivider()
                    // The result of this comparison is not used.
                    state.result?.order?.type == "1"
                    HorizontalDivider()
                    HorizontalDivider()
                }
                OrderSummaryFooter(state)
                Gap(120)
            }

            1 -> {
                // Parcel size step: three fixed rows, each with its own stepper.
                state as ParcelSizeState
                Column(Modifier.fillMaxSize().padding(16.dp)) {
                    Spacer(Modifier.size(16.dp))
                    Spacer(Modifier.size(16.dp))
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("کوچک", modifier = Modifier.width(100.dp))
                            Spacer(Modifier.weight(1f))
                            // Each row reports its own fixed row index (0, 1 or 2 in top-to-bottom
                            // order) together with the stepper's count, so the handler can tell
                            // which size changed.
                            CountStepper { count -> onEvent(ParcelCountChanged(0, count)) }
                            Gap(16)
                        }
                        Spacer(Modifier.size(8.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("متوسط", modifier = Modifier.width(100.dp))
                            Spacer(Modifier.weight(1f))
                            CountStepper { count -> onEvent(ParcelCountChanged(1, count)) }
                            Gap(16)
                        }
                        Spacer(Modifier.size(8.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("بزرگ", modifier = Modifier.width(100.dp))
                            Spacer(Modifier.weight(1f))
                            CountStepper { count -> onEvent(ParcelCountChanged(2, count)) }
                            Gap(16)
                        }
                        Spacer(Modifier.size(16.dp))
                        HorizontalDivider()
                        Spacer(Modifier.size(16.dp))
                        // Reads description from the Lazy payload; the first access to value
                        // builds the form and later recompositions reuse it.
                        InputField(
                            title = "توضیحات",
                            placeholder = "توضیحات سفارش خود را وارد کنید",
                            field = (payload as Lazy<ParcelForm>).value.description
                        )
                    }
                }
            }

            2 -> {
                // Store address step: city and neighborhood pickers driven by state, plus address
                // and plate fields taken from the payload form.
                state as StoreAddressState
                Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                    Spacer(Modifier.size(32.dp))
                    Text("لطفا اطلاعات دقیق فروشگاه خود را وارد کنید.")
                    val form = payload as Lazy<StoreAddressForm>
                    SelectionField(
                        title = "شهر",
                        hint = "",
                        items = form.value.cities,
                        requiredMark = "*",
                        field = state.cityField,
                        onSelect = { city -> onEvent(CitySelected(city)) }
                    )
                    // Converts each neighborhood into a PickerItem keyed by its id widened to
                    // Long; this stays null while state has no neighborhoods.
                    val neighborhoods = state.neighborhoods?.map { neighborhood ->
                        PickerItem(neighborhood.id.toLong(), neighborhood.name)
                    }
                    SelectionField(
                        title = "محله",
                        hint = "تعیین محله",
                        items = neighborhoods ?: emptyList(),
                        requiredMark = "*",
                        field = state.neighborhoodField,
                        onSelect = { neighborhood -> onEvent(NeighborhoodSelected(neighborhood)) }
                    )
                    InputField(
                        title = "آدرس دقیق",
                        requiredMark = "*",
                        placeholder = "آدرس دقیق خود را وارد کنید",
                        field = form.value.addressField
                    )
                    InputField(
                        title = "پلاک",
                        requiredMark = "*",
                        placeholder = "پلاک را وارد کنید",
                        field = form.value.plateField
                    )
                }
            }

            3 -> {
                // Second receiver step: explanatory text, a switch, and the matching receiver
                // option when one is enabled.
                state as SecondReceiverState
                Gap(16)
                Text(
                    "شما می توانید برای دریافت بسته خود یک گیرنده دوم مشخص کنید تا از عودت شدن بسته شما جلوگیری شود.",
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Gap(16)
                Text(
                    "اگر شخص شما در دسترس نباشید، گیرنده دوم مورد اعتماد شما (در همان لوکیشن ثبت شده) چه کسی است؟",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                Gap(16)
                SecondReceiverSwitch()
                if (state.hasSecondReceiver) {
                    // Chooses the option by the enum ordinal of the current receiver type:
                    // ordinals 1 to 4 map to the four option widgets, and ordinal 0 or any higher
                    // value shows nothing.
                    when (receiverViewModel().receiverType.value.ordinal) {
                        1 -> FirstReceiverOption()
                        2 -> SecondReceiverOption()
                        3 -> ThirdReceiverOption()
                        4 -> FourthReceiverOption()
                        else -> {}
                    }
                }
            }

            4 -> renderScreen4(state)

            5 -> {
                // Map step: optional alert sheet, the map itself, then either the location picker
                // or a placeholder image.
                state as MapScreenState
                val alert = state.alert
                if (alert != null) {
                    // A fresh sheet is built on each composition in which an alert is present;
                    // dismissing it calls state.dismissAlert.
                    val sheet = MessageSheet()
                    sheet.Show(16) { AlertContent(alert) }
                    sheet.setOnDismiss { state.dismissAlert() }
                }
                MapContainer { MapContent(state) }
                // Until the location is ready, the picker is replaced by a centered placeholder
                // image.
                if (state.isLocationReady) {
                    LocationPicker(state)
                } else {
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painterResource(Res.drawable.empty_state),
                            null,
                            Modifier.padding(top = ScreenInfo.size.value.height / 15).fillMaxWidth(0.3f),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }

            6 -> renderScreen6(state)

            7 -> renderScreen7(state)

            8 -> renderScreen8(state)

            9 -> {
                // Customer type step: an avatar with a badge, a two-tab selector, and the form for
                // the chosen person type.
                state as CustomerTypeState
                // Read once and used for both the tab index and the form choice, so the tab shown
                // and the form shown always agree within one composition.
                val isNaturalPerson = state.isNaturalPerson
                Column(
                    Modifier.padding(top = 24.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        Modifier
                            .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(50))
                            .size(96.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(Res.drawable.customer_icon),
                            null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Image(painterResource(Res.drawable.customer_badge), null, Modifier.size(32.dp))
                    }
                    Spacer(Modifier.size(32.dp))
                    TabSelector(
                        tabs = listOf("حقیقی", "حقوقی"),
                        selectedIndex = if (isNaturalPerson) 0 else 1
                    ) { CustomerTypeTabs() }
                }
                Column(
                    Modifier.padding(16.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (isNaturalPerson) {
                        NaturalCustomerForm(state)
                    } else {
                        LegalCustomerForm(state)
                    }
                }
                Gap(120)
            }

            10 -> renderScreen10(state)

            11 -> renderScreen11(state)

            12 -> renderScreen12(state)

            else -> {
                // Any index not handled above, including negative ones, is treated as the package
                // step and must come with a PackageState.
                state as PackageState
                val packaging = state.packaging
                Column(Modifier.padding(16.dp)) {
                    val titleFocusRequester = remember { FocusRequester() }
                    val sizeFocusRequester = remember { FocusRequester() }
                    InputField(
                        title = "عنوان",
                        placeholder = "عنوان بسته را وارد کنید",
                        field = packageForm().titleField,
                        maxLength = 100
                    )
                    Spacer(Modifier.size(32.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(painterResource(Res.drawable.package_icon), null)
                        Spacer(Modifier.size(8.dp))
                        Text("اطلاعات بسته")
                    }
                    Spacer(Modifier.size(8.dp))
                    HorizontalDivider()
                    Spacer(Modifier.size(24.dp))
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Size choices come from SizeOptions, laid out through SizeGrid.
                        SizeGrid(2) { SizeOptions(state) }
                    }
                    val selectedSize = state.selectedSize
                    if (selectedSize != null) {
                        // Finds the price whose sizeId equals the selected size's value as text;
                        // for example, a value of 3 matches the item with sizeId "3". A missing
                        // price list or no match leaves price null.
                        val price = state.prices?.items?.firstOrNull { it.sizeId == selectedSize.value.toString() }
                        // Formats the packaging price only when a matching price exists; otherwise
                        // cost stays null.
                        val cost = price?.packagingPrice?.let { formatPrice(it) }
                        // Sent once whenever the selected size or its cost changes, including with
                        // a null cost when no price matches.
                        LaunchedEffect(selectedSize, cost) {
                            onEvent(PackagingCostChanged(cost))
                        }
                    }
                    // isCustom picks the expanded or the collapsed packaging layout; both receive
                    // the same state and package form.
                    if (state.isCustom) {
                        packaging.ExpandedContent(state, packageForm())
                    } else {
                        packaging.CollapsedContent(state, packageForm())
                    }
                    val packagingCost = state.packagingCost
                    if (packagingCost != null) {
                        // The cost line appears only for a non-empty string that is not exactly
                        // "0", so a zero or blank cost hides it while null skips the check
                        // entirely.
                        if (packagingCost.length > 0 && packagingCost != "0") {
                            Text("هزینه بسته\u200cبندی: $packagingCost تومان")
                        }
                    }
                    Spacer(Modifier.size(16.dp))
                    Row(
                        Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("اطلاعات بسته")
                        Gap(8)
                        Icon(
                            painterResource(Res.drawable.info_icon),
                            null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Gap(8)
                        HorizontalDivider()
                    }
                    // The bottom section follows the packaging mode's runtime type, and any mode
                    // other than custom or standard adds nothing.
                    when (packaging.mode()) {
                        is CustomPackaging -> CustomPackagingSection()
                        is StandardPackaging -> StandardPackagingSection()
                        else -> {}
                    }
                    // Trailing gap of 120, the same spacing used at the end of the review and
                    // customer type steps.
                    Gap(120)
                }
            }
        }
    }
}

/*
 * Draws a family of checkout and contact forms from one Compose screen class, with the integer
 * screenFlowType choosing the form, bottom bar, title and view model. Each constructor fixes the
 * type and fills firstLazy and handler with synchronized lazy holders from a provider. Some
 * constructors then read the view model at once to dispatch a starting event or set a starting
 * value, which builds it during construction. Content and BottomBar switch on the same type, and
 * their forms read state holders through typed getters that cast firstLazy's value. User input is
 * written back into those holders or sent as events through eventHandler, and top-level
 * composables at the end supply the shared chips, map card, square spacers and tappable title.
 */
package app.checkout

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import app.checkout.ui.FieldType
import app.checkout.sheet.FactorSheets
import app.checkout.sheet.paymentTypes
import app.contact4.CardContentLambda
import app.contact4.SelectOriginCity
import app.contact4.SelectSender
import app.contact4.ScreenClosed
import app.sheet.SuggestObject
import app.ui.form.SuggestField
import app.ui.input.textField
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import contact2.ContactResult
import contract.ScreenState
import app.contact.ui.ContactEvent
import app.contact.ui.SectionRenderer
import app.contact.ui.SelectReceiver
import app.contact.ui.ContactFormAction
import app.contact.ContactViewModel
import app.contact.ui.ContactFormViewModel
import app.contact.ui.ServiceLookup
import app.contact4.ModelProvider
import app.order.OrderProvider
import app.contract.Screen
import app.citysearch.CitySearchViewModel
import app.citysearch.state.SetttingLastFilter
import app.order.filter.FilterOrderListData
import ui.profile.ProfileLoaded
import ui.profile.ProfileViewModel
import app.session.SessionHolder
import app.screen.ScreenSession
import app.mapping.CheckoutViewModel as UserViewModel
import app.shipment.ShipmentProvider
import parcel.address.AddressType
import parcel.reset
import ui.components.dispatch
import changeDestination.response.OrderChangeDestinationResponse
import app.contact.ContactAction
import app.estimate.ui.BaseEstimateScreen
import ui.components.EffectHandler
import ui.components.StateStore
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.checkout2.ActionButton
import app.envelope.CallbackInvoker
import app.mapping.ClickAction
import app.contact4.ButtonClickAction
import app.ui.base.SecondaryButton
import ui.icons.rememberIcon
import app.ui.components.LineMetrics
import ui.profile.ProfileAction
import androidx.compose.material3.HorizontalDivider as Divider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedTextField
import app.mapping.Checkout2Events
import app.mapping.State as FactorState
import app.order2.OptionResult
import app.order2.PickupOptionsResult
import app.order2.TimeResult
import app.ui.content.ReportCardContent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import app.contact.ui.State
import app.ui.components.PrimaryButton
import app.ui.cards.ClickableCard
import app.ui.field.StateTextField
import app.ui.form.ValidatedTextField
import app.citysearch.state.State as SearchState
import app.citysearch.state.StateSearchAction
import app.support.DatePicker
import app.widgets.HorizontalSpacer
import ui.components.showClickableItem
import app.contact2.MapActionDispatcher
import app.contact3.EditContactAction
import app.contact3.SelectCity
import app.contact3.SettingContact
import app.location.CityResult
import app.order3.OrderListResult
import app.ui.callbacks.ViewActionFunction
import app.ui.map.MapHolder
import app.favourite.AlmeLinModel
import app.packages.PackageHintRenderer
import app.packages.PackageListRenderer
import app.parcel.ParcelProvider
import app.parcel2.state.ParcelStateManager
import app.ui.components.AlmeLinViewModel
import app.ui.components.ChangeTypePackage
import app.ui.components.OrderState
import app.ui.components.SettingParcel
import app.validation.input.ValueEnvelope
import app.validation.input.ValuePackage
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage
import renlerel.PackageSelectionContent

/**
 * One screen class for the order-placing screens (and their neighbours); screenFlowType picks the
 * variant, firstLazy holds its view model and handler its effect handler (AddressScreen.4 to .11
 * hold the parts of this class not joined yet).
 */
class AddressScreen : BaseEstimateScreen, Screen {

    /**
     * Set once by every constructor and never changed. Content, renderSection, title, onStart and
     * applyDefaultRole all branch on it, so a type missing from a when without an else draws or
     * does nothing there; for example, type 1 gets an empty Content and no bottom bar.
     */
    @JvmField
    val screenFlowType: Int

    /**
     * Holds the variant's view model. Every typed getter and viewModel cast this same value, so a
     * getter that does not match the provider that filled the holder throws ClassCastException
     * when it is read.
     */
    @JvmField
    val firstLazy: Lazy<Any?>

    /**
     * Holds the variant's effect handler. In the constructors that build their own holders it
     * comes from the same provider as firstLazy, with the next number, and it is read only through
     * effectHandler.
     */
    @JvmField
    val handler: Lazy<Any?>

    /**
     * Every branch, and the else for any other type, returns the handler holder's value cast to
     * EffectHandler. The first read therefore builds the handler, and a value of another class
     * throws ClassCastException.
     */
    override val effectHandler: EffectHandler get() {
        return when (screenFlowType) {
            13 -> handler.value as EffectHandler
            9 -> handler.value as EffectHandler
            12 -> handler.value as EffectHandler
            11 -> handler.value as EffectHandler
            2 -> handler.value as EffectHandler
            1 -> handler.value as EffectHandler
            6 -> handler.value as EffectHandler
            10 -> handler.value as EffectHandler
            4 -> handler.value as EffectHandler
            5 -> handler.value as EffectHandler
            8 -> handler.value as EffectHandler
            3 -> handler.value as EffectHandler
            7 -> handler.value as EffectHandler
            else -> handler.value as EffectHandler
        }
    }

    /**
     * The else branch covers type 13 and any number outside 0..12, and types 8, 10 and 12 return
     * the same text. The value is rebuilt on each read and depends on no state.
     */
    override val title: String get() {
        return when (screenFlowType) {
            0 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634 \u0645\u062c\u062f\u062f"
            1 -> "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062c\u0645\u0639‌\u0622\u0648\u0631\u06cc"
            2 -> "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0648\u0627"
            3 -> "\u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u06af\u06cc\u0631\u0646\u062f\u0647 \u062f\u0648\u0645"
            4 -> "\u0641\u06cc\u0644\u062a\u0631 \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627"
            5 -> "\u0628\u0631\u0622\u0648\u0631\u062f \u0647\u0632\u06cc\u0646\u0647"
            6 -> "\u062b\u0628\u062a \u0645\u062e\u0627\u0637\u0628 \u062c\u062f\u06cc\u062f"
            7 -> "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062e\u0627\u0637\u0628"
            8 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"
            9 -> "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc"
            10 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"
            11 -> "\u062b\u0628\u062a \u0628\u0633\u062a\u0647 \u062c\u062f\u06cc\u062f"
            12 -> "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"
            else -> "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0628\u0633\u062a\u0647"
        }
    }

    /**
     * Until every variant's view model is in the build (AddressScreen.10's getViewModel picks the
     * typed accessor per flow type), the view model is the lazy holder's value.
     */
    override val viewModel: StateStore get() = firstLazy.value as StateStore

    /** The form of the flow type. */
    @Composable
    override fun Content(state: ScreenState) {
        // The whole form scrolls vertically as one column, and a flow type with no branch below,
        // such as 1, 2 or 11, leaves it empty. Types 12 and 10 also draw their name dialogs after
        // the form inside the same column, and type 5 needs its state to be a ShippingState or the
        // cast throws.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            when (screenFlowType) {
                0 -> OrderAgainContent(state)
                12 -> { renderAddressForm(state); app.contact4.SenderNameDialog(this@AddressScreen) }
                10 -> { AddressContent(state); app.contact.ui.ReceiverNameDialog(this@AddressScreen) }
                8 -> FactorContent(state)
                4 -> drawFormContent(state)
                5 -> app.shipping.ShippingViews.shippingContent(this@AddressScreen, state as app.envelope.ShippingState)
                9 -> ui.profile.ProfileEditForm(this@AddressScreen)
                6 -> renderContent(state)
                7 -> renderContent2(state)
                13 -> packageInfoSection(state)
                3 -> app.contact.SecondReceiverForm(this@AddressScreen, state)
            }
        }
    }

    /**
     * Casts to the app.contact ContactViewModel. In this class only the
     * OrderChangeDestinationResponse constructor (type 3) uses it, after both holders are set.
     */
    fun getCustomerModel(): ContactViewModel {
        return this.firstLazy.value as ContactViewModel
    }

    /**
     * Builds type 3 from an order whose destination changes. The holders come from
     * OrderFlowProvider with 22 and 23, and the order is stored on the view model that
     * getCustomerModel creates at once.
     */
    constructor(order: OrderChangeDestinationResponse) : super() {
        screenFlowType = 3
        // SYNCHRONIZED makes the first read compute each value only once, even if several threads
        // reach it together; later reads return that same instance.
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, OrderFlowProvider(this, 22))
        handler = lazy(mode, OrderFlowProvider(this, 23))
        // Must come after both holders are assigned, because getCustomerModel reads
        // firstLazy.value. That read runs the provider now rather than on first draw.
        getCustomerModel().order = order
    }

    /**
     * A variant built from its three fields: payload is its view model holder and extra its
     * effect handler holder (AddressScreen.7's constructor).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(index: Int, payload: Any?, extra: Any?) : super() {
        // No provider runs here: the caller's holders are used as given. A payload or extra that
        // is null throws NullPointerException at these casts, and one that is not a Lazy throws
        // ClassCastException.
        screenFlowType = index
        firstLazy = payload as Lazy<Any?>
        handler = extra as Lazy<Any?>
    }

    /**
     * Used by type 9's constructor to dispatch ProfileLoaded. The cast holds only when firstLazy's
     * provider made a ProfileViewModel.
     */
    fun getCatalogModel(): ProfileViewModel {
        return this.firstLazy.value as ProfileViewModel
    }

    /**
     * Read by the filter constructor and by drawFormContent (type 4). Each call re-reads and
     * re-casts firstLazy's value, which is the same instance after the first read.
     */
    fun getCouponModel(): CitySearchViewModel {
        return this.firstLazy.value as CitySearchViewModel
    }

    /**
     * Casts to app.contact3's ContactViewModel. renderContent2, openLocationPicker and the
     * ContactResult constructor (type 7) read it.
     */
    fun getShippingModel(): app.contact3.ContactViewModel {
        return this.firstLazy.value as app.contact3.ContactViewModel
    }

    /**
     * Casts to ContactFormViewModel. Type 10's constructor, applyDefaultRole and AddressContent
     * read the receiver's fields through it.
     */
    fun getPaymentModel(): ContactFormViewModel {
        return this.firstLazy.value as ContactFormViewModel
    }

    /**
     * Casts to app.contact4's ContactViewModel. Type 12's constructor, onStart, applyDefaultRole
     * and renderAddressForm use it for the sender form.
     */
    fun getReportModel(): app.contact4.ContactViewModel {
        return this.firstLazy.value as app.contact4.ContactViewModel
    }

    /**
     * The same cast as getStoreModel. Type 8's applyDefaultRole and FactorContent read it, and
     * FactorContent serves types 0 and 8, so both need a provider that made a CheckoutViewModel.
     */
    fun getUserModel(): UserViewModel {
        return this.firstLazy.value as UserViewModel
    }

    /**
     * For type 12 the session and the report model's party selection are reset before the view
     * model starts (its onStart loads the origin cities, the contacts and the collection areas).
     */
    override fun onStart() {
        // Every type other than 12, including unknown ones, only calls super.onStart. In the type
        // 12 branch super.onStart is the last step.
        when (this.screenFlowType) {
            12 -> {
                ScreenSession.reset()
                getReportModel().formHolder.reset()
                super.onStart()
            }
            else -> super.onStart()
        }
    }

    /**
     * Sets the address role on the view models of types 8, 10 and 12 only, each through its own
     * getter; other types are left unchanged. The when keeps each cast tied to the type whose
     * provider made that model.
     */
    fun applyDefaultRole() {
        when (this.screenFlowType) {
            8 -> getUserModel().session.addressType = AddressType.FACTOR
            10 -> getPaymentModel().receiverContactState.addressType = AddressType.RECEIVER
            12 -> getReportModel().formHolder.addressType = AddressType.SENDER
        }
    }

    /**
     * Builds one of the plain variants from its type alone. Each branch pairs firstLazy and
     * handler from one provider with consecutive numbers, and some branches then touch the view
     * model at once, which creates it during construction.
     */
    constructor(flowType: Int) : super() {
        screenFlowType = flowType
        when (flowType) {
            2 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, OrderFlowProvider(this, 2))
                handler = lazy(mode, OrderFlowProvider(this, 3))
            }
            5 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ShipmentProvider(this, 2))
                handler = lazy(mode, ShipmentProvider(this, 3))
            }
            6 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ShipmentProvider(this, 8))
                handler = lazy(mode, ShipmentProvider(this, 9))
            }
            7 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ShipmentProvider(this, 10))
                handler = lazy(mode, ShipmentProvider(this, 11))
            }
            8 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ShipmentProvider(this, 14))
                handler = lazy(mode, ShipmentProvider(this, 15))
                // SessionHolder.settings is optional: when it is null neither event call runs, and
                // the screen is built the same way.
                SessionHolder.settings?.reportEvent("Show Factore OrderInquiryRequestItem Page")
                SessionHolder.settings?.trackEvent("ylrlq", null)
            }
            9 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ShipmentProvider(this, 16))
                handler = lazy(mode, ShipmentProvider(this, 17))
                // Reading getCatalogModel here builds the profile view model right away and sends
                // ProfileLoaded before the screen is shown.
                getCatalogModel().dispatch(ProfileLoaded)
            }
            10 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ServiceLookup(this, 0))
                handler = lazy(mode, ServiceLookup(this, 1))
                // Clears the receiver held in receiverContactState while the screen is built.
                // Reading getPaymentModel here also creates the view model during construction.
                getPaymentModel().receiverContactState.receiver.clear()
                SessionHolder.settings?.reportEvent("Show Receiver Insert OrderInquiryRequestItem")
            }
            11 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, OrderProvider(this, 0))
                handler = lazy(mode, OrderProvider(this, 1))
            }
            12 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                // Type 12 takes its holders from ModelProvider with 0 and 1, and the lines below
                // then read the report model, which creates it now.
                firstLazy = lazy(mode, ModelProvider(this, 0))
                handler = lazy(mode, ModelProvider(this, 1))
                SessionHolder.settings?.reportEvent("Show Insert OrderInquiryRequestItem Page")
                // The sender draft is cleared here and the party selection is reset again in
                // onStart().
                getReportModel().formHolder.sender.clear()
            }
            else -> {
                // The else branch covers 0, 1, 3, 4, 13 and any other number. All of them get the
                // checkout providers with 6 and 7, the same pair the OrderListResult constructor
                // uses.
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, CheckoutProvider(this, 6))
                handler = lazy(mode, CheckoutProvider(this, 7))
            }
        }
    }

    /**
     * Type 2 or 3 sets isRangeSearch to true, and any other value such as 1 sets it to false.
     * The filter may be null and is dispatched as given.
     */
    constructor(filter: FilterOrderListData?, type: Int) : super() {
        // Always type 4, whatever the type argument is; the argument only feeds isRangeSearch
        // below.
        screenFlowType = 4
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, OrderFlowProvider(this, 26))
        handler = lazy(mode, OrderFlowProvider(this, 27))
        getCouponModel().isRangeSearch = type == 2 || type == 3
        // isRangeSearch is set before the filter is dispatched, so the search mode is already in
        // place when SetttingLastFilter reaches the model.
        getCouponModel().dispatch(SetttingLastFilter(filter))
    }

    // ---- from AddressScreen.9.kt

    @Composable
    override fun BottomBar() = renderSection()

    /** The bottom action bar of the flow type. */
    @Composable
    fun renderSection() {
        // remember(screen) below keeps one callback object per screen across recompositions, so
        // each button gets the same click handler until the screen instance changes. Types 1, 2
        // and 11 have no branch and draw no bar.
        val screen = this
        when (screenFlowType) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    // Type 0's single full-width button runs CheckoutAction kind 0 and sits 16dp
                    // inside the bar's surface background.
                    ActionButton(
                        text = "ارسال درخواست",
                        modifier = Modifier.padding(16.dp),
                        elevation = 0.dp,
                        onClick = remember(screen) { CheckoutAction(screen, 0) }
                    )
                }
            }
            5 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    // Type 5 adds an icon from LineMetrics.estimateIcon; the click goes through
                    // CallbackInvoker kind 0.
                    ActionButton(
                        text = "برآورد هزینه",
                        modifier = Modifier.padding(16.dp),
                        icon = rememberIcon(LineMetrics.estimateIcon()),
                        elevation = 0.dp,
                        onClick = remember(screen) { CallbackInvoker(screen, 0) }
                    )
                }
            }
            8 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    ActionButton(
                        text = "ارسال درخواست",
                        modifier = Modifier.padding(16.dp),
                        elevation = 0.dp,
                        onClick = remember(screen) { ClickAction(screen, 0) }
                    )
                }
            }
            6 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    // Types 6, 7, 13 and 3 share the primary action icon; only their labels and
                    // click objects differ.
                    ActionButton(
                        text = "ثبت مخاطب",
                        modifier = Modifier.padding(16.dp),
                        icon = rememberIcon(LineMetrics.primaryActionIcon()),
                        elevation = 0.dp,
                        onClick = remember(screen) { MapActionDispatcher(screen, 2) }
                    )
                }
            }
            7 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    ActionButton(
                        text = "ویرایش مخاطب",
                        modifier = Modifier.padding(16.dp),
                        icon = rememberIcon(LineMetrics.primaryActionIcon()),
                        elevation = 0.dp,
                        onClick = remember(screen) { EditContactAction(screen, 0) }
                    )
                }
            }
            9 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    ActionButton(
                        text = "ثبت تغییرات",
                        modifier = Modifier.padding(16.dp),
                        elevation = 0.dp,
                        onClick = remember(screen) { ProfileAction(screen, 0) }
                    )
                }
            }
            10 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    // The two buttons split the row equally through weight 1f each, 16dp apart.
                    // The secondary button runs ContactFormAction kind 0 and the main one kind 3.
                    Row(
                        Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        SecondaryButton(
                            "ذخیره گیرنده",
                            modifier = Modifier.weight(1f),
                            onClick = remember(screen) { ContactFormAction(screen, 0) }
                        )
                        ActionButton(
                            text = "مرحله بعد",
                            modifier = Modifier.weight(1f),
                            elevation = 0.dp,
                            onClick = remember(screen) { ContactFormAction(screen, 3) }
                        )
                    }
                }
            }
            4 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    // A fixed 56dp row with 16dp spacers at both ends and between the two actions,
                    // which share the remaining width equally.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .then(Modifier.height(56.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HorizontalSpacer(16)
                        ActionButton(
                            text = "اعمال فیلتر",
                            modifier = Modifier.weight(1f),
                            elevation = 0.dp,
                            onClick = remember(screen) { StateSearchAction(screen, 0) }
                        )
                        HorizontalSpacer(16)
                        showClickableItem(
                            title = "حذف فیلترها",
                            modifier = Modifier.weight(1f),
                            onClick = remember(screen) { StateSearchAction(screen, 1) }
                        )
                        HorizontalSpacer(16)
                    }
                }
            }
            12 -> {
                // zIndex(2f) draws this bar above siblings with a lower z-index; only type 12's
                // bar sets one.
                Column(
                    modifier = Modifier
                        .zIndex(2f)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    Row(
                        Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Type 12's secondary and main buttons run ButtonClickAction kinds 1 and
                        // 2, laid out like type 10's pair.
                        SecondaryButton(
                            "ذخیره فرستنده",
                            modifier = Modifier.weight(1f),
                            onClick = remember(screen) { ButtonClickAction(screen, 1) }
                        )
                        ActionButton(
                            text = "مرحله بعد",
                            modifier = Modifier.weight(1f),
                            elevation = 0.dp,
                            onClick = remember(screen) { ButtonClickAction(screen, 2) }
                        )
                    }
                }
            }
            // .9's catch-all variant, the favourite parcel edit's (type 13): its button saves.
            13 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    // The remembered lambda calls ShowDialogAction kind 0 and then yields Unit, so
                    // the handler returns Unit whatever invoke returns.
                    ActionButton(
                        text = "ویرایش بسته",
                        modifier = Modifier.padding(16.dp),
                        icon = rememberIcon(LineMetrics.primaryActionIcon()),
                        elevation = 0.dp,
                        onClick = remember(screen) { { app.ui.components.ShowDialogAction(screen, 0).invoke(); Unit } }
                    )
                }
            }
            3 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    ActionButton(
                        text = "ثبت اطلاعات",
                        modifier = Modifier.padding(16.dp),
                        icon = rememberIcon(LineMetrics.primaryActionIcon()),
                        elevation = 0.dp,
                        onClick = remember(screen) { ContactAction(screen, 0) }
                    )
                }
            }
        }
    }



    /**
     * The invoice (type 8): the draft's services, the chosen one's costs (ReportCardContent kind 2),
     * the pickup days' times, the payment type and the order's note; the bar's button sends them.
     */
    @Composable
    private fun FactorContent(state: ScreenState) {
        // Reads the draft order from the checkout model's session. When insertOrderResult or its
        // order is null the function returns before drawing anything, FactorSheets included.
        val model = getUserModel()
        val order = model.session.listParcel.insertOrderResult?.order ?: return
        // Only OptionResult entries are offered, and a null options list gives none. With no
        // options no option row or cost card is drawn, and optionId keeps whatever the model held.
        val options = order.options.orEmpty().filterIsInstance<OptionResult>()
        // Starts from the model's stored option, otherwise the first offered one, and keeps it
        // across recompositions. For example, options with ids 7 and 9 and nothing stored start on
        // 7.
        var optionId by remember { mutableStateOf(model.factor.optionId ?: options.firstOrNull()?.id) }
        // Copied back into the model on every composition, so the model holds the shown choice
        // even before any tap. A tap that changes optionId reaches the model on the next
        // composition.
        model.factor.optionId = optionId
        Column(Modifier.padding(16.dp)) {
            Text("سرویس", style = MaterialTheme.typography.titleMedium)
            options.forEach { option ->
                choiceRow("${option.serviceName} (${option.finalAmount} تومان)", option.id == optionId) { optionId = option.id }
            }
            // Only the option matching optionId gets the cost card. The first pickup option is
            // cast to PickupOptionsResult?, so a null list or entry passes null, and the state
            // must be a FactorState.
            options.firstOrNull { it.id == optionId }?.let { option ->
                ReportCardContent(option, order.pickupOptions?.firstOrNull() as PickupOptionsResult?, order, state as FactorState, this@AddressScreen, 2).invoke(this)
            }
            Text("زمان جمع‌آوری", style = MaterialTheme.typography.titleMedium)
            // Not stored in the model: it starts null whenever the form enters composition, so no
            // time shows as selected until one is tapped. The choice reaches the model only
            // through the SelectedHours event.
            var timeId by remember { mutableStateOf<String?>(null) }
            (state as FactorState).availablePickupResult?.pickups.orEmpty().forEach { day ->
                day.times.filterIsInstance<TimeResult>().forEach { time ->
                    choiceRow("${day.description} ${time.description}", time.id == timeId) {
                        timeId = time.id
                        eventHandler(Checkout2Events.SelectedHours(time))
                    }
                }
            }
            // The rows that open the invoice's sheets (ClickAction kinds; FactorSheets draws them).
            if (!state.isActiveDiscountCode) sheetRow("کد تخفیف", "ثبت کد", ClickAction(this@AddressScreen, 4))
            // A chosen locker swaps the pick row for one that shows the locker's description and
            // address, with a button that removes it.
            val locker = state.selectedLocker
            if (locker == null) sheetRow("تحویل در لاکر", "انتخاب لاکر", ClickAction(this@AddressScreen, 2))
            else sheetRow("${locker.description}: ${locker.address}", "حذف لاکر", ClickAction(this@AddressScreen, 3))
            // The payment type text comes from titleState. The wallet row appears only while that
            // text equals paymentTypes[2], which needs that list to have at least three entries.
            sheetRow("نوع پرداخت: ${model.titleState.value}", "تغییر", ClickAction(this@AddressScreen, 6))
            if (model.titleState.value == paymentTypes[2]) sheetRow("کیف پول", "افزایش اعتبار", CheckoutAction(this@AddressScreen, 2))
            // The note is written straight into descriptionState on each keystroke; nothing here
            // trims or limits it.
            OutlinedTextField(
                value = model.descriptionState.value,
                onValueChange = { model.descriptionState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("توضیحات") }
            )
            Spacer(Modifier.height(120.dp))
        }
        // Drawn after the invoice column but still inside Content's scrolling column. It appears
        // only when an order exists, because the early return above skips it otherwise.
        FactorSheets(this)
    }

    /** A row of the invoice whose button opens a sheet or acts on it. */
    @Composable
    private fun sheetRow(text: String, button: String, onClick: () -> Unit) {
        // The text takes all the width the button leaves, so a long locker address wraps instead
        // of pushing the button out of the row.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f))
            TextButton(onClick = onClick) { Text(button) }
        }
    }

    /**
     * The whole row and the radio button call the same onClick, so tapping the text selects just
     * as tapping the button does. The caller holds the selection state.
     */
    @Composable
    private fun choiceRow(text: String, selected: Boolean, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onClick)
            Text(text)
        }
    }

    // ---- from AddressScreen.3.kt
    @Composable
    private fun renderAddressForm(screenState: ScreenState) {
        // The cast needs the sender form's state. originAddress is read once per composition and
        // drives both the address text and the title button below.
        val state = screenState as app.contact4.State
        val address = state.originAddress
        // Each requester is moved to by the keyboard action of the field before it.
        val firstNameFocus = remember { FocusRequester() }
        val lastNameFocus = remember { FocusRequester() }
        val phoneFocus = remember { FocusRequester() }
        val addressFocus = remember { FocusRequester() }
        val plaqueFocus = remember { FocusRequester() }
        val unitFocus = remember { FocusRequester() }
        val postalCodeFocus = remember { FocusRequester() }

        // Shows a linear progress bar at the top while state.isLoading is true. This is the
        // one-argument overload, not the bottom bar's renderSection.
        renderSection(state)

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeUtils.spacer(16)
            // The holder is passed untyped to CardContentLambda kind 1, which draws the card from
            // it.
            formHeader(getReportModel().formHolder)
            Spacer(Modifier.size(16.dp))
            Text(
                "آدرس‌های ذخیره شده",
            )
            // A remembered list of chips. The effect below refills it; it is not read from the
            // holder on each composition.
            val listState = remember { mutableStateListOf<ContactResult>() }
            val addressesCount = getReportModel().formHolder.contacts?.contacts?.size

            // Keyed on the contact count only. The list is rebuilt when the count changes, for
            // example from 3 to 4, or when the holder's contacts become null, which leaves it
            // empty.
            LaunchedEffect(addressesCount) {
                listState.clear()
                getReportModel().formHolder.contacts?.contacts?.let { listState.addAll(it.filterIsInstance<ContactResult>()) }
            }

            listColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping a chip sends SelectSender with that saved contact.
                listState.forEach { item ->
                    addressListItem(
                        departurePlace = item,
                        onItemClick = { code ->
                            eventHandler(SelectSender(code))
                        },
                    )
                }
            }

            // Each keystroke replaces the stored wrapper with a new FirstName. The field reads the
            // name back for both its value and its text, capped at 50 characters.
            textField(
                value = FirstName(getReportModel().nameState.value.name),
                supportingText = "*",
                placeholderText = "نام فرستنده را وارد کنید",
                modifier = Modifier.focusRequester(firstNameFocus),
                text = getReportModel().nameState.value.name,
                fieldType = FieldType.TEXT,
                isRequired = true,
                keyboardActions = KeyboardActions(onNext = { lastNameFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = {
                    getReportModel().nameState.value = FirstName(it)
                },
            )
            // The last name lives in phoneState and, in the next field, the mobile number lives in
            // emailState. Each holder stores the wrapper type its field builds.
            textField(
                value = LastName(getReportModel().phoneState.value.lastName),
                supportingText = "*",
                placeholderText = "نام خانوادگی فرستنده را وارد کنید",
                modifier = Modifier.focusRequester(lastNameFocus),
                text = getReportModel().phoneState.value.lastName,
                fieldType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onNext = { phoneFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { getReportModel().phoneState.value = LastName(it) },
            )
            // The mobile number is capped at 11 characters and uses the phone keyboard. Its next
            // action moves focus to whichever id field below is shown.
            textField(
                value = PhoneNumber(getReportModel().emailState.value.phoneNumber),
                supportingText = "*",
                placeholderText = "شماره موبایل فرستنده را وارد کنید",
                modifier = Modifier.focusRequester(phoneFocus),
                text = getReportModel().emailState.value.phoneNumber,
                fieldType = FieldType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onNext = { addressFocus.requestFocus() }),
                maxLength = 11,
                imeAction = ImeAction.Next,
                onValueChange = { getReportModel().emailState.value = PhoneNumber(it) },
            )
            // loadingState picks the id field. When true it shows a 13-character NationalityCode
            // kept in postalCodeState; when false, a 10-character NationalId kept in
            // nationalIdState. Both attach addressFocus, so the mobile field's next action reaches
            // whichever one is composed, and both end the keyboard chain with Done.
            if (getReportModel().loadingState.value) {
                val nationalityCode = getReportModel().postalCodeState.value.id
                textField(
                    value = NationalityCode(nationalityCode),
                    supportingText = "*",
                    modifier = Modifier.focusRequester(addressFocus),
                    text = getReportModel().postalCodeState.value.id,
                    fieldType = FieldType.PHONE_NUMBER,
                    maxLength = 13,
                    imeAction = ImeAction.Done,
                    onValueChange = {
                        getReportModel().postalCodeState.value = NationalityCode(it)
                    },
                )
            } else {
                textField(
                    value = NationalId(getReportModel().nationalIdState.value.id),
                    supportingText = "*",
                    modifier = Modifier.focusRequester(addressFocus),
                    text = getReportModel().nationalIdState.value.id,
                    fieldType = FieldType.PHONE_NUMBER,
                    maxLength = 10,
                    imeAction = ImeAction.Done,
                    onValueChange = { getReportModel().nationalIdState.value = NationalId(it) },
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping flips loadingState. The two id values live in separate holders, so
                // switching back shows what was typed before.
                RadioButton(
                    selected = getReportModel().loadingState.value,
                    onClick = { getReportModel().loadingState.value = !getReportModel().loadingState.value }
                )
                Text(
                    "اتباع خارجی هستم",
                )
            }
            // No city picker is drawn until the sender's originCites list exists.
            getReportModel().formHolder.sender.originCites?.let { cities ->
                val citiesName = mutableListOf<SuggestObject>()
                for (city in cities) {
                    // City ids are widened to Long. The match below compares the Long's text with
                    // the chosen city's id, so listed id 5 matches only an id equal to "5".
                    citiesName.add(SuggestObject(city.description, city.id.toLong()))
                }
                // The first city is chosen once for a new list, unless one is chosen already; a
                // pick replaces it.
                val chosenId = getReportModel().formHolder.sender.originCitySelected?.id
                val picked = remember(cities) {
                    mutableStateOf(citiesName.firstOrNull { it.id.toString() == chosenId } ?: citiesName.firstOrNull())
                }
                // Runs once per new list and sends SelectOriginCity for the initial pick, so the
                // model gets a city even if the user never opens the picker.
                LaunchedEffect(cities) { picked.value?.let { eventHandler(SelectOriginCity(it)) } }
                // A pick updates the remembered choice and sends the same event, so the shown city
                // and the model's city move together.
                SuggestField(
                    title = "شهر مبدا",
                    hint = "شهر مبدا را انتخاب کنید",
                    items = citiesName,
                    selected = picked.value,
                    onPick = { picked.value = it; eventHandler(SelectOriginCity(it)) }
                )
            }
            Text(
                text = "در حال حاضر، جمع‌آوری بسته فقط از مبدا تهران امکان‌پذیر است.",
                color = MaterialTheme.colorScheme.error,
            )
            ComposeUtils.spacer(16)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "نقشه",
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = "*",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }

            // A fixed 170dp row, split evenly by weight 1f between the map card and the address
            // column.
            Row(
                modifier = Modifier.requiredHeight(170.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    cardContainer(
                        modifier = Modifier.height(170.dp)
                    ) {
                        renderMap()
                    }
                }
                ComposeUtils.spacer(16)
                Column(
                    modifier = Modifier.requiredHeight(170.dp).weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ComposeUtils.spacer(16)
                    Text(
                        text = "آدرس فرستنده:",
                    )
                    ComposeUtils.spacer(4)
                    // Loading is checked first, so while state.isLoading is true the spinner
                    // replaces the address even when one is already set.
                    when {
                        state.isLoading -> Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }

                        address != null -> {
                            Text(
                                text = address.text,
                            )
                        }

                        else -> Text(
                            text = "آدرس فرستنده را از روی نقشه انتخاب کنید",
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Justify
                        )
                    }
                    // The weighted spacer pushes the title button to the bottom of the 170dp
                    // column.
                    Spacer(Modifier.weight(1f))
                    // The title follows whether an address is set: one label for editing and one
                    // for choosing a first location. Like the map card, it takes the map's point
                    // and asks for its address.
                    ScreenHeader.showHeader(
                        title = if (address != null) "ویرایش موقعیت" else "انتخاب موقعیت مکانی",
                        onNavigationClick = { eventHandler(ScreenClosed) }
                    )
                }
            }
            ComposeUtils.spacer(16)
            // The detail field has no focus requester, so no keyboard action moves into it. Its
            // next action jumps to the unit field.
            textField(
                value = DetailsAddress(getReportModel().websiteState.value.address),
                text = getReportModel().websiteState.value.address,
                isRequired = false,
                keyboardActions = KeyboardActions(onNext = { unitFocus.requestFocus() }),
                maxLength = 500,
                onValueChange = {
                    getReportModel().websiteState.value = DetailsAddress(it)
                },
            )
            ComposeUtils.spacer(16)
            Text(
                text = "پیک‌رسان مجوز ورود به ساختمان را ندارد و فقط می‌تواند بسته را در پلاک فرستنده جمع‌آوری کند.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // The unit field keeps its text in descriptionState and the plaque field keeps
                    // its text in titleState. Both holders are handed to the fields directly.
                    StateTextField(
                        label = "واحد",
                        supportingText = "*",
                        modifier = Modifier.focusRequester(unitFocus),
                        placeholderText = "واحد",
                        state = getReportModel().descriptionState,
                        fieldType = FieldType.NUMBER,
                        keyboardActions = KeyboardActions(onNext = { plaqueFocus.requestFocus() }),
                        maxLength = 3,
                    )
                }
                ComposeUtils.spacer(16)
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    StateTextField(
                        label = "پلاک",
                        supportingText = "*",
                        modifier = Modifier.focusRequester(plaqueFocus),
                        placeholderText = "پلاک",
                        state = getReportModel().titleState,
                        fieldType = FieldType.TEXT,
                        keyboardActions = KeyboardActions(onNext = { postalCodeFocus.requestFocus() }),
                        maxLength = 5,
                    )
                }
            }
            // The postal code is the last link in the focus chain and sets no keyboard action of
            // its own.
            textField(
                value = PostalCode(getReportModel().faxState.value.code),
                modifier = Modifier.focusRequester(postalCodeFocus),
                text = getReportModel().faxState.value.code,
                fieldType = FieldType.PHONE_NUMBER,
                maxLength = 10,
                onValueChange = {
                    getReportModel().faxState.value = PostalCode(it)
                },
            )
            ComposeUtils.spacer(120)
        }
    }

    /** The form's loading bar, shown while the state loads. */
    @Composable
    private fun renderSection(state: ScreenState) {
        // Draws nothing when not loading, so callers can call it without a check. renderContent
        // and renderContent2 still wrap it in their own loading checks.
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
    }

    /** The sender form's own-details card (CardContentLambda's card): it fills the name and mobile from the profile. */
    @Composable
    private fun formHeader(holder: Any) {
        // The same lambda class draws the map as kind 0 in renderMap. Here kind 1 receives the
        // holder along with the current composer.
        CardContentLambda(this, 1).invoke(holder, currentComposer, 0)
    }

    /** The sender form's map (CardContentLambda's map): moving it asks for the point's address. */
    @Composable
    private fun renderMap() {
        // Kind 0 of the lambda that formHeader uses, called with no holder.
        CardContentLambda(this, 0).invoke(null, currentComposer, 0)
    }


    /** The receiver form's map (SectionRenderer's map): moving it asks for the point's address. */
    @Composable
    private fun receiverMap() {
        // The Column gives mapSection its layout scope. A new SectionRenderer for this screen is
        // made on each composition.
        Column { with(SectionRenderer(this@AddressScreen)) { mapSection() } }
    }

    /** The receiver form's location button: the map's point is taken and its address asked for. */
    private fun openMapPicker() = eventHandler(ContactEvent.Reset)


    // ---- from AddressScreen.2.kt
    val index: Int = 0

    /**
     * The receiver form (type 10) follows the sender form's layout. It keeps its values in
     * ContactFormViewModel fields and sends SelectReceiver and SelectDestinationCity instead.
     */
    @Composable
    private fun AddressContent(state: ScreenState) {
        val state = state as State
        val destinationAddress = state.destinationAddress
        val firstNameFocus = remember { FocusRequester() }
        val lastNameFocus = remember { FocusRequester() }
        val phoneFocus = remember { FocusRequester() }
        val plaqueFocus = remember { FocusRequester() }
        val unitFocus = remember { FocusRequester() }
        val postalCodeFocus = remember { FocusRequester() }
        renderSection(state)
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            ComposeUtils.spacer(16)
            // Together with the square spacer above, this leaves 32dp before the saved-address
            // title.
            Spacer(Modifier.height(16.dp))
            Text("\u0622\u062f\u0631\u0633\u200c\u0647\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647")
            val addressItems = remember { mutableStateListOf<ContactResult>() }
            val savedAddressCount = getPaymentModel().receiverContactState.contacts?.contacts?.size
            // Refill the shown list whenever the number of saved addresses changes.
            LaunchedEffect(savedAddressCount) {
                addressItems.clear()
                getPaymentModel().receiverContactState.contacts?.contacts?.let { addressItems.addAll(it.filterIsInstance<ContactResult>()) }
            }
            // LazyRow composes only the chips in view, whereas the sender form's listColumn
            // composes all of them.
            LazyRow(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                items(addressItems) { address ->
                    addressListItem(departurePlace = address, onItemClick = { eventHandler(SelectReceiver(it)) })
                }
            }

            // The keyboard's action on each field moves focus to the next one.
            ValidatedTextField(
                FirstName(getPaymentModel().firstNameField.value.name), "*",
                placeholder = "\u0646\u0627\u0645 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                modifier = Modifier.focusRequester(firstNameFocus),
                supportingText = getPaymentModel().firstNameField.value.name,
                fieldType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { lastNameFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { getPaymentModel().firstNameField.value = FirstName(it) })
            ValidatedTextField(
                LastName(getPaymentModel().lastNameField.value.lastName), "*",
                placeholder = "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                modifier = Modifier.focusRequester(lastNameFocus),
                supportingText = getPaymentModel().lastNameField.value.lastName,
                fieldType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { phoneFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { getPaymentModel().lastNameField.value = LastName(it) })
            // The mobile field's keyboard action is empty, so pressing next leaves focus here. The
            // city picker and the map have no requesters.
            ValidatedTextField(
                PhoneNumber(getPaymentModel().phoneNumberField.value.phoneNumber), "*",
                placeholder = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                modifier = Modifier.focusRequester(phoneFocus),
                supportingText = getPaymentModel().phoneNumberField.value.phoneNumber,
                fieldType = FieldType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onAny = { }),
                maxLength = 11,
                imeAction = ImeAction.Next,
                onValueChange = { getPaymentModel().phoneNumberField.value = PhoneNumber(it) })
            // The destination city (no picker of the tree's chooses it but a saved address): the
            // map's address is matched to it by name (paymentIdField), as a saved address sets it.
            state.destinationCities?.geoNames?.let { cities ->
                SuggestField(
                    title = "شهر مقصد",
                    hint = "شهر مقصد را انتخاب کنید",
                    items = cities.map { SuggestObject(it.description, it.id.toLong()) },
                    selected = getPaymentModel().paymentIdField.value?.let { SuggestObject(it, 0) },
                    onPick = { getPaymentModel().paymentIdField.value = it.title; eventHandler(app.contact.ui.SelectDestinationCity(it)) }
                )
            }
            ComposeUtils.spacer(16)
            Row(modifier = Modifier) {
                Text("\u0646\u0642\u0634\u0647", color = MaterialTheme.colorScheme.secondary)
                Text("*", modifier = Modifier.padding(horizontal = 6.dp), color = MaterialTheme.colorScheme.error)
            }
            // heightIn lets this row grow past 170dp, unlike the sender form's fixed-height row.
            Row(modifier = Modifier.heightIn(min = 170.dp).fillMaxWidth()) {
                Box(modifier = Modifier.weight(1f)) {
                    // Both the map card and the button below call openMapPicker, which sends
                    // ContactEvent.Reset.
                    ClickableCard(modifier = Modifier.size(170.dp), onClick = { openMapPicker() }, elevation = 0.dp) {
                        receiverMap()
                    }
                }
                ComposeUtils.spacer(16)
                Column(modifier = Modifier.heightIn(min = 170.dp).weight(1f)) {
                    ComposeUtils.spacer(16)
                    Text("\u0622\u062f\u0631\u0633 \u06af\u06cc\u0631\u0646\u062f\u0647:")
                    ComposeUtils.spacer(4)
                    // Here loadingGetAddressDetails, not isLoading, swaps the address for a
                    // spinner.
                    if (state.loadingGetAddressDetails) {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    } else {
                        if (destinationAddress != null) {
                            Text(destinationAddress.text)
                        } else {
                            Text(
                                "\u0622\u062f\u0631\u0633 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0627\u0632 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.Justify
                            )
                        }
                    }
                    Spacer(Modifier.weight(1f))
                    PrimaryButton(
                        text = if (destinationAddress != null) "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0648\u0642\u0639\u06cc\u062a"
                        else "\u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc",
                        onClick = { openMapPicker() })
                }
            }
            ComposeUtils.spacer(16)
            // The detail field has no requester, so focus only leaves it; its keyboard action
            // jumps to the unit field.
            ValidatedTextField(
                DetailsAddress(getPaymentModel().addressField.value.address),
                supportingText = getPaymentModel().addressField.value.address,
                singleLine = false,
                keyboardActions = KeyboardActions(onAny = { unitFocus.requestFocus() }),
                maxLength = 500,
                onValueChange = { getPaymentModel().addressField.value = DetailsAddress(it) })
            ComposeUtils.spacer(16)
            Text(
                "\u062a\u06cc\u067e\u0627\u06a9\u0633\u200c\u06cc\u0627\u0631 \u0645\u062c\u0648\u0632 \u0648\u0631\u0648\u062f \u0628\u0647 \u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u0631\u0627 \u0646\u062f\u0627\u0631\u062f \u0648 \u0641\u0642\u0637 \u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u0628\u0633\u062a\u0647 \u0631\u0627 \u062f\u0631 \u067e\u0644\u0627\u06a9 \u06af\u06cc\u0631\u0646\u062f\u0647 \u062a\u062d\u0648\u06cc\u0644 \u062f\u0647\u062f.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    // The unit is kept in trackerIdField and the plaque in companyIdField, with
                    // the same 3- and 5-character caps as the sender form.
                    StateTextField(
                        "\u0648\u0627\u062d\u062f", "*", Modifier.focusRequester(unitFocus), "\u0648\u0627\u062d\u062f",
                        state = getPaymentModel().trackerIdField,
                        fieldType = FieldType.NUMBER,
                        keyboardActions = KeyboardActions(onAny = { plaqueFocus.requestFocus() }),
                        maxLength = 3)
                }
                ComposeUtils.spacer(16)
                Column(modifier = Modifier.weight(1f)) {
                    StateTextField(
                        "\u067e\u0644\u0627\u06a9", "*", Modifier.focusRequester(plaqueFocus), "\u067e\u0644\u0627\u06a9",
                        state = getPaymentModel().companyIdField,
                        fieldType = FieldType.TEXT,
                        keyboardActions = KeyboardActions(onAny = { postalCodeFocus.requestFocus() }),
                        maxLength = 5)
                }
            }
            // The postal code keeps a PostalCode wrapper in loadIdField, is capped at 10
            // characters, and ends the focus chain.
            ValidatedTextField(
                PostalCode(getPaymentModel().loadIdField.value.code),
                label = "\u06a9\u062f \u067e\u0633\u062a\u06cc",
                placeholder = "\u06a9\u062f \u067e\u0633\u062a\u06cc",
                modifier = Modifier.focusRequester(postalCodeFocus),
                supportingText = getPaymentModel().loadIdField.value.code,
                fieldType = FieldType.PHONE_NUMBER,
                maxLength = 10,
                onValueChange = { getPaymentModel().loadIdField.value = PostalCode(it) })
        }
        // This spacer sits after the form's own column, still inside Content's scrolling column.
        ComposeUtils.spacer(120)
    }


    // ---- from AddressScreen.4.kt

    // Filter form: tracking code, registration date or date range, sender and
    // receiver names, and the origin and destination city pickers.
    @Composable
    private fun drawFormContent(state: ScreenState) {
        // Needs the city search State. Every field reads and writes a CitySearchViewModel holder,
        // and the bar's StateSearchAction buttons act on them.
        val uiState = state as SearchState
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Text(
                "فیلتر\u200cها",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
            // isRangeSearch is tested three times with the same result, which splits the form.
            // Single mode shows the tracking code, one date and the two names; range mode shows
            // only the from and to dates. Both modes then share the city pickers.
            if (!getCouponModel().isRangeSearch) {
                Spacer(modifier = Modifier.height(24.dp))
                StateTextField(
                    label = "کد رهگیری",
                    state = getCouponModel().trackingCode
                )
            } else {
                // Range mode uses 16dp here instead of 24dp, so its first date sits higher.
                Spacer(modifier = Modifier.height(16.dp))
            }
            if (!getCouponModel().isRangeSearch) {
                Spacer(modifier = Modifier.height(8.dp))
                DatePicker(
                    title = "تاریخ ثبت",
                    picker = getCouponModel().registrationDate,
                    true
                )
            } else {
                Spacer(modifier = Modifier.height(8.dp))
                DatePicker(
                    title = "تاریخ ثبت از",
                    picker = getCouponModel().registrationDateFrom,
                    true
                )
                Spacer(modifier = Modifier.height(8.dp))
                DatePicker(
                    title = "تاریخ ثبت تا",
                    picker = getCouponModel().registrationDateTo,
                    true
                )
            }
            if (!getCouponModel().isRangeSearch) {
                Spacer(modifier = Modifier.height(8.dp))
                StateTextField(
                    label = "نام فرستنده",
                    state = getCouponModel().senderName,
                    maxLength = 50
                )
                Spacer(modifier = Modifier.height(8.dp))
                StateTextField(
                    label = "نام گیرنده",
                    state = getCouponModel().receiverName,
                    maxLength = 50
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // A picker appears only once the state has its origin city list.
            uiState.originCities?.let {
                val cities = arrayListOf<SuggestObject>()
                it.geoNames.forEach {
                    cities.add(SuggestObject(it.description, it.id.toLong()))
                }
                SuggestField(
                    "شهر مبدا",
                    "شهر",
                    items = cities,
                    selected = if (getCouponModel().originCityId.value.isNotEmpty()) cities.first { it.id == getCouponModel().originCityId.value.toLong() } else {
                        null
                    },
                    onPick = { getCouponModel().originCityId.value = it.id.toString() }
                )
            }
            uiState.destinationCities?.let {
                val cities = arrayListOf<SuggestObject>()
                it.geoNames.forEach {
                    cities.add(SuggestObject(it.description, it.id.toLong()))
                }
                SuggestField(
                    "شهر مقصد",
                    "شهر",
                    items = cities,
                    selected = if (getCouponModel().destinationCityId.value.isNotEmpty()) cities.first { it.id == getCouponModel().destinationCityId.value.toLong() } else {
                        null
                    },
                    onPick = { getCouponModel().destinationCityId.value = it.id.toString() }
                )
            }
        }
    }

    // ---- from AddressScreen.5.kt
    /** The new contact's view model (type 6), as FieldUpdater and MapActionDispatcher read it. */
    val productModel: app.contact2.ContactViewModel get() = firstLazy.value as app.contact2.ContactViewModel

    /**
     * The new contact form (type 6) reads productModel holders and writes every text field through
     * FieldUpdater with a per-field number. The map button uses MapActionDispatcher.
     */
    @Composable
    private fun renderContent(state: ScreenState) {

        // The cast throws ClassCastException if the screen is handed any state other than
        // the new contact's State.
        val contactState = state as app.contact2.State
        val error = contactState.contactAddress

        // Here the loading bar follows productModel.isLoading rather than the state's own flag.
        if (productModel.isLoading.value)
            renderSection(contactState)

        // Each field's keyboard action moves the focus on to the next field
        val firstNameFocus = remember { FocusRequester() }
        val lastNameFocus = remember { FocusRequester() }
        val phoneFocus = remember { FocusRequester() }
        val idFocus = remember { FocusRequester() }
        val plaqueFocus = remember { FocusRequester() }
        val unitFocus = remember { FocusRequester() }
        val postalCodeFocus = remember { FocusRequester() }

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Spacer(modifier = Modifier.size(16.dp))

            ValidatedTextField(
                FirstName(productModel.firstName.value.name), "*",
                placeholder = "نام مخاطب را وارد کنید",
                modifier = Modifier.focusRequester(firstNameFocus),
                supportingText = productModel.firstName.value.name,
                fieldType = FieldType.TEXT,
                singleLine = true,
                keyboardActions = KeyboardActions(onAny = { lastNameFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = app.contact2.FieldUpdater(this@AddressScreen, 5),
            )


            ValidatedTextField(
                LastName(productModel.lastName.value.lastName), "*",
                placeholder = "نام خانوادگی مخاطب را وارد کنید",
                modifier = Modifier.focusRequester(lastNameFocus),
                supportingText = productModel.lastName.value.lastName,
                fieldType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { phoneFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = app.contact2.FieldUpdater(this@AddressScreen, 6),


                )

            ValidatedTextField(
                PhoneNumber(productModel.streetName.value.phoneNumber), "*",
                placeholder = "شماره موبایل مخاطب را وارد کنید",
                modifier = Modifier.focusRequester(phoneFocus),
                supportingText = productModel.streetName.value.phoneNumber,
                fieldType = FieldType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onAny = { idFocus.requestFocus() }),
                maxLength = 11,
                imeAction = ImeAction.Next,
                onValueChange = app.contact2.FieldUpdater(this@AddressScreen, 0),
               )

            // isSaveEnabled chooses the id field. True shows a 13-character NationalityCode kept
            // in unit; false shows a 10-character NationalId kept in plaque. Both attach idFocus
            // and end the keyboard chain with Done.
            if (productModel.isSaveEnabled.value)
                ValidatedTextField(
                    NationalityCode(productModel.unit.value.id), "*",
                    modifier = Modifier.focusRequester(idFocus),
                    supportingText = productModel.unit.value.id,
                    fieldType = FieldType.PHONE_NUMBER,
                    maxLength = 13,
                    imeAction = ImeAction.Done,
                    onValueChange = app.contact2.FieldUpdater(this@AddressScreen, 1),
                )
            else
                ValidatedTextField(
                    NationalId(productModel.plaque.value.id), "*",
                    modifier = Modifier.focusRequester(idFocus),
                    supportingText = productModel.plaque.value.id,
                    fieldType = FieldType.PHONE_NUMBER,
                    maxLength = 10,
                    imeAction = ImeAction.Done,
                    onValueChange = app.contact2.FieldUpdater(this@AddressScreen, 2),
                )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Toggling flips isSaveEnabled. Each id keeps its own holder, so an entry typed
                // before survives a switch back.
                RadioButton(
                    selected = productModel.isSaveEnabled.value,
                    onClick = { productModel.isSaveEnabled.value = !productModel.isSaveEnabled.value }
                )
                Text(
                    text = "مخاطب اتباع خارجی است"
                )
            }

            ComposeUtils.spacer(16)

            // 🔹 عنوان نقشه
            Row(
                modifier =Modifier
            ) {
                Text(
                    text = "نقشه",
                    color = MaterialTheme.colorScheme.secondary
                )
                Text(
                    text = "*",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }

            Row(
                modifier = Modifier.requiredHeight(170.dp).fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // cardContainer holds renderScreen, which draws only when MapHolder has a
                    // current map.
                    cardContainer(modifier = Modifier.height(170.dp)) {
                        renderScreen()
                    }
                }

                ComposeUtils.spacer(16)

                Column(
                    modifier = Modifier.requiredHeight(170.dp).weight(1f)
                ) {
                    ComposeUtils.spacer(16)

                    // 🔹 فرم آدرس

                    Text(
                        text = "آدرس مخاطب:",
                        )

                    ComposeUtils.spacer(4)

                    // error holds the contact's address. When it is set its text is shown and the
                    // button offers an edit; otherwise a prompt appears in the error colour.
                    if (error != null) {
                        Text(
                            text = error.text)

                    } else {
                        Text(
                            text = "آدرس مخاطب را از روی نقشه انتخاب کنید",
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Justify
                            )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    val buttonText = if (error != null) "ویرایش موقعیت" else "انتخاب موقعیت مکانی"
                    // Each click builds a new MapActionDispatcher with kind 5 and invokes it once.
                    PrimaryButton(
                        text = buttonText,
                        onClick = { MapActionDispatcher(this@AddressScreen, 5).invoke() }
                    )
                }
            }

            ComposeUtils.spacer(16)

            // The detail field is multi-line, capped at 500 characters, and its next action jumps
            // to the unit field.
            ValidatedTextField(
                DetailsAddress(productModel.phone.value.address),
                supportingText = productModel.phone.value.address,
                singleLine = false,
                keyboardActions = KeyboardActions(onAny = { unitFocus.requestFocus() }),
                maxLength = 500,
                onValueChange = app.contact2.FieldUpdater(this@AddressScreen, 3),
            )

            ComposeUtils.spacer(16)

            Text(
                text = "پیک‌رسان مجوز ورود به ساختمان را ندارد و فقط می‌تواند بسته را در پلاک مخاطب جمع‌آوری کند.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
                )

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The unit allows at most 3 digits, and the plaque at most 5 characters of
                    // text input. Both hold their state in view-model objects that are passed in
                    // directly, not as value/callback pairs (the unit is the request's
                    // addressUnit, the plaque its addressNo).
                    StateTextField(
                        "واحد", "*", Modifier.focusRequester(unitFocus), "واحد",
                        state = productModel.postalCode,
                        fieldType = FieldType.NUMBER,
                        keyboardActions = KeyboardActions(onAny = { plaqueFocus.requestFocus() }),
                        maxLength = 3,
                        )
                }

                ComposeUtils.spacer(16)

                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    StateTextField(
                        "پلاک", "*", Modifier.focusRequester(plaqueFocus), "پلاک",
                        state = productModel.email,
                        fieldType = FieldType.TEXT,
                        keyboardActions = KeyboardActions(onAny = { postalCodeFocus.requestFocus() }),
                        maxLength = 5,
                        )
                }
            }

            // The postal code is written through FieldUpdater kind 4 and ends the focus chain
            // without a keyboard action.
            ValidatedTextField(
                PostalCode(productModel.note.value.code),
                modifier = Modifier.focusRequester(postalCodeFocus),
                supportingText = productModel.note.value.code,
                fieldType = FieldType.PHONE_NUMBER,
                maxLength = 10,
                onValueChange = app.contact2.FieldUpdater(this@AddressScreen, 4),
            )

            ComposeUtils.spacer(120)

        }
    }

    /** The new contact's map: no tiles here; its centre is the contact's point (SelectLocationOnMap reads it). */
    @Composable
    private fun renderScreen() {
        // With MapHolder.currentMap null nothing is drawn. The point is read from the view model's
        // latitude and longitude on each composition.
        MapHolder.currentMap?.showLocationOverlay(false, productModel.latitude.doubleValue, productModel.longitude.doubleValue)
    }

    // ---- from AddressScreen.6.kt
    @Composable
    private fun renderContent2(state: ScreenState) {
        // Throws ClassCastException if the state is not the contact edit's State, so this screen
        // must only receive contact states.
        val contactState = state as app.contact3.State

        // The contact edit (type 7) binds each field to an app.contact3 holder through storeField.
        // It computes each field's error flag and message from the current value on each
        // composition.
        val contactViewModel: app.contact3.ContactViewModel = getShippingModel()

        // While the state loads the loading bar is drawn above the form; the form below is still
        // composed.
        if (contactState.isLoading) {
            // The one-argument renderSection again, so the bar shows only while
            // contactState.isLoading is true.
            renderSection(contactState)

        }
        val focusName = remember { FocusRequester() }
        val focusLastName = remember { FocusRequester() }
        val focusPhone = remember { FocusRequester() }
        val focusPlaque = remember { FocusRequester() }
        val focusUnit = remember { FocusRequester() }
        val focusPostalCode = remember { FocusRequester() }


        Column(
            Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(16.dp))

            // نام مخاطب
            app.ui.field.FormTextField(
                label = "نام",
                required = "*",
                modifier = Modifier.focusRequester(focusName),
                placeholder = "نام مخاطب را وارد کنید",
                storeField = contactViewModel.contactName,
                inputType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { focusLastName.requestFocus() }),
                isError = !app.text.isValidName(contactViewModel.contactName.value),
                showMessage = !app.text.isValidName(contactViewModel.contactName.value),
                message = FirstName(contactViewModel.contactName.value).validate(),
                maxLength = 50,
                imeAction = ImeAction.Next
            )

            // validate() runs three times per composition here. A null result means the value is
            // valid, which hides both the flag and the message.
            app.ui.field.FormTextField(
                label = "نام خانوادگی",
                required = "*",
                modifier = Modifier.focusRequester(focusLastName),
                placeholder = "نام خانوادگی مخاطب را وارد کنید",
                storeField = contactViewModel.lastName,
                inputType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { focusPhone.requestFocus() }),
                isError = LastName(contactViewModel.lastName.value).validate() != null,
                showMessage = LastName(contactViewModel.lastName.value).validate() != null,
                message = LastName(contactViewModel.lastName.value).validate(),
                maxLength = 50,
                imeAction = ImeAction.Next
            )

            // No requester follows the mobile field, so its keyboard action falls back to the
            // default next-focus move.
            app.ui.field.FormTextField(
                label = "شماره موبایل",
                required = "*",
                modifier = Modifier.focusRequester(focusPhone),
                placeholder = "شماره موبایل مخاطب را وارد کنید",
                storeField = contactViewModel.mobile,
                inputType = FieldType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Next) }),
                isError = app.text.isInvalidMobile(contactViewModel.mobile.value),
                showMessage = app.text.isInvalidMobile(contactViewModel.mobile.value),
                message = PhoneNumber(contactViewModel.mobile.value).validate(),
                maxLength = 11,
                imeAction = ImeAction.Next
            )
            Spacer(Modifier.height(16.dp))

            val cities = contactState.allCities
            // The city picker appears only once allCities is loaded. A pick goes to onCitySelected
            // together with the whole list.
            if (cities != null) {
                // City ids are widened to Long for SuggestObject, so selectedCity must hold the
                // same Long id for the matching option to show as selected.
                val options = cities.geoNames.map { SuggestObject(it.description, it.id.toLong()) }
                SuggestField(
                    title = "شهر",
                    hint = "شهر مخاطب",
                    items = options,
                    selected = contactViewModel.selectedCity.value,
                    onPick = { option -> onCitySelected(cities, option) }
                )
            }
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(24.dp))

            // Shows cityDescription as the view model holds it; nothing in this form writes it.
            app.ui.label.LabeledValue("استان/شهر", contactViewModel.cityDescription.value)

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text("آدرس: ", style = MaterialTheme.typography.headlineSmall)
                // A null contact address shows as empty text, and the text takes the width the
                // label leaves.
                Text(contactState.contactAddress?.text ?: "", Modifier.weight(1f))
            }
            ComposeUtils.spacer(16)

            // The button calls openLocationPicker, which dispatches SelectCity with the view
            // model's current point and city.
            ActionButton(
                text = "مختصات جغرافیایی",
                onClick = { openLocationPicker() }
            )
            Spacer(Modifier.height(8.dp))

            // The detail field has no requester, so focus only leaves it. It reports
            // DetailsAddress's validation message.
            app.ui.field.FormTextField(
                label = "جزئیات آدرس",
                placeholder = "جزئیات آدرس",
                storeField = contactViewModel.addressDetails,
                singleLine = false,
                keyboardActions = KeyboardActions(onAny = { focusUnit.requestFocus() }),
                isError = DetailsAddress(contactViewModel.addressDetails.value).validate() != null,
                message = DetailsAddress(contactViewModel.addressDetails.value).validate(),
                maxLength = 500
            )

            // The unit and plaque messages are the contact check's own (contact.ActionRunner kind 0).
            val unitValue = contactViewModel.unit.value
            // The unit field shows its prompt whenever the stored text is empty, for example right
            // after it is cleared; no other check runs here.
            app.ui.field.FormTextField(
                label = "واحد",
                required = "*",
                modifier = Modifier.focusRequester(focusUnit),
                placeholder = "واحد",
                storeField = contactViewModel.unit,
                inputType = FieldType.NUMBER,
                keyboardActions = KeyboardActions(onAny = { focusPlaque.requestFocus() }),
                showMessage = unitValue.isEmpty(),
                message = "واحد را وارد کنید",
                maxLength = 3
            )

            val plaqueValue = contactViewModel.plaque.value
            // The plaque field follows the same empty-text rule as the unit field, with a cap of 5
            // characters.
            app.ui.field.FormTextField(
                label = "پلاک",
                required = "*",
                modifier = Modifier.focusRequester(focusPlaque),
                placeholder = "پلاک",
                storeField = contactViewModel.plaque,
                inputType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { focusPostalCode.requestFocus() }),
                showMessage = plaqueValue.isEmpty(),
                message = "پلاک را وارد کنید",
                maxLength = 5
            )

            // The postal code has no check or keyboard action here and ends the focus chain.
            app.ui.field.FormTextField(
                label = "کد پستی",
                modifier = Modifier.focusRequester(focusPostalCode),
                placeholder = "کد پستی",
                storeField = contactViewModel.postalCode,
                inputType = FieldType.PHONE_NUMBER,
                maxLength = 10
            )
            ComposeUtils.spacer(120)
        }
    }

    /** A city chosen on the contact edit (ViewActionFunction kind 9): its centre becomes the contact's point, whose address is asked. */
    private fun onCitySelected(cities: CityResult, option: SuggestObject) {
        // A new ViewActionFunction is built for each pick, from the city list and this screen.
        ViewActionFunction(cities, 9, this).invoke(option)
    }

    /** The contact edit's location button: no picker is in the tree, so the contact's point (or the chosen city's) is asked for its address. */
    private fun openLocationPicker() = with(getShippingModel()) {
        // Sends the view model's latitude, longitude and city id as they are at the moment of the
        // tap; nothing here waits for a result.
        dispatch(SelectCity(latitude.value, longitude.value, cityId.value))
    }

    // ---- from AddressScreen.10.kt
    constructor(contact: ContactResult) : super() {
        // Same type and providers as the plain type 7, plus the given contact dispatched as
        // SettingContact, which builds the view model at once.
        screenFlowType = 7
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, ShipmentProvider(this, 10))
        handler = lazy(mode, ShipmentProvider(this, 11))
        getShippingModel().dispatch(SettingContact(contact))
    }

    // ---- from AddressScreen.10.kt (the parcel constructor), AddressScreen.8.kt (getDeliveryModel), app/app/checkout/AddressScreen.kt (packageInfoSection)
    /**
     * A null parcel is still wrapped and sent through the event handler (and fails there).
     */
    constructor(parcel: AlmeLinModel?) : super() {
        // The favourite parcel edit takes its holders from ParcelProvider with 0 and 1.
        screenFlowType = 13
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, ParcelProvider(this, 0))
        handler = lazy(mode, ParcelProvider(this, 1))
        eventHandler(SettingParcel(parcel!!))
    }

    /**
     * Casts to AlmeLinViewModel; in this class only packageInfoSection reads it.
     */
    fun getDeliveryModel(): AlmeLinViewModel {
        return this.firstLazy.value as AlmeLinViewModel
    }

    /** The favourite parcel edit (type 13): its title, kind, packing, cost and sizes. */
    @Composable
    private fun packageInfoSection(viewState: ScreenState) {
        // Needs an OrderState. picker is null unless stateParcelManager holds a
        // PackageSelectionContent; in that case neither kind shows as selected, and no list, hint
        // or size fields are drawn.
        val state = viewState as OrderState
        val model = getDeliveryModel()
        val picker = state.stateParcelManager.value as? PackageSelectionContent
        Column(Modifier.padding(16.dp)) {
            StateTextField(
                label = "\u0639\u0646\u0648\u0627\u0646",
                placeholderText = "\u0639\u0646\u0648\u0627\u0646 \u0628\u0633\u062a\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                state = model.parcelCode,
                maxLength = 100
            )
            Spacer(Modifier.size(32.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.material3.Icon(rememberIcon(LineMetrics.saveIcon()), null)
                Spacer(Modifier.size(8.dp))
                Text("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0633\u062a\u0647")
            }
            Spacer(Modifier.size(8.dp))
            Divider()
            Spacer(Modifier.size(24.dp))
            // The kind's tabs (as the parcel screen's): each sets a new picker, which clears the sizes.
            Text("\u0646\u0648\u0639 \u0628\u0633\u062a\u0647")
            choiceRow("\u06a9\u0627\u0631\u062a\u0646", picker is PackageHintRenderer) {
                // Each tap builds a new ParcelStateManager holding a new renderer and sends it as
                // ChangeTypePackage. The shown selection follows the state's renderer class, not
                // the tap itself.
                eventHandler(ChangeTypePackage(ParcelStateManager().apply { value = PackageHintRenderer() }))
            }
            choiceRow("\u067e\u0627\u06a9\u062a", picker is PackageListRenderer) {
                eventHandler(ChangeTypePackage(ParcelStateManager().apply { value = PackageListRenderer() }))
            }
            // Packing needed or not (ShowDialogAction 1 and 2), as the packaging row asks it.
            Text("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc")
            // Both rows read isPackageNeedToPack, so exactly one shows as selected. The taps go
            // through ShowDialogAction kinds 1 and 2 and do not set the flag here.
            choiceRow("\u062f\u0627\u0631\u062f", state.isPackageNeedToPack) { app.ui.components.ShowDialogAction(this@AddressScreen, 1).invoke() }
            choiceRow("\u0646\u062f\u0627\u0631\u062f", !state.isPackageNeedToPack) { app.ui.components.ShowDialogAction(this@AddressScreen, 2).invoke() }
            // An unknown selection, or one without a price, gives no cost.
            val cost = state.selectedPackageParcel?.let { selection ->
                state.packageTypeResponse?.items?.firstOrNull { it.id == selection.id.toString() }?.packageCost
            }?.let { app.ui.ComposeUtils.formatPrice(it) }
            // When packing is needed the picker draws its package list; otherwise it draws its
            // hint text. Both draw from the same state and model.
            if (state.isPackageNeedToPack) picker?.renderPackageList(state, model) else picker?.renderHintText(state, model)
            // A blank cost and the literal "0" both count as no cost.
            if (cost != null && cost.length > 0 && cost != "0") {
                Text("\u0647\u0632\u06cc\u0646\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc: $cost \u062a\u0648\u0645\u0627\u0646")
            }
            Spacer(Modifier.size(16.dp))
            // A header row with the info icon, followed by a divider that takes the rest of the
            // row.
            Row(Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0633\u062a\u0647")
                Spacer(Modifier.size(8.dp))
                androidx.compose.material3.Icon(rememberIcon(LineMetrics.infoIcon()), null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.size(8.dp))
                Divider()
            }
            // A package takes its weight and value, an envelope its own pair.
            if (picker is PackageHintRenderer) {
                // Each field shows the stored wrapper and, on every keystroke, replaces it with a
                // new WeightPackage or ValuePackage built from the text.
                ValidatedTextField(model.receiverName.value, requiredMark = "*", supportingText = model.receiverName.value.weight, fieldType = FieldType.NUMBER_WEIGHT) { model.receiverName.value = WeightPackage(it) }
                ValidatedTextField(model.senderName.value, requiredMark = "*", supportingText = model.senderName.value.amount, fieldType = FieldType.NUMBER) { model.senderName.value = ValuePackage(it) }
            } else if (picker is PackageListRenderer) {
                // The envelope fields store WeightEnvelope and ValueEnvelope wrappers in
                // receiverPhone and senderPhone.
                ValidatedTextField(model.receiverPhone.value, requiredMark = "*", supportingText = model.receiverPhone.value.weight, fieldType = FieldType.NUMBER_WEIGHT_ENVELOPE) { model.receiverPhone.value = WeightEnvelope(it) }
                ValidatedTextField(model.senderPhone.value, requiredMark = "*", supportingText = model.senderPhone.value.amount, fieldType = FieldType.NUMBER) { model.senderPhone.value = ValueEnvelope(it) }
            }
            Spacer(Modifier.size(120.dp))
        }
    }

    // ---- from AddressScreen.11.kt
    /**
     * The order again (flow type 0, the order detail's "سفارش دوباره"): the checkout's model holds
     * the past order, whose draft its start sends (CheckoutViewModel's SubmitOrder).
     */
    constructor(order: OrderListResult) : super() {
        // Order again uses the same providers as the plain type 0, plus the event report and the
        // past order handed to the checkout model.
        screenFlowType = 0
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, CheckoutProvider(this, 6))
        handler = lazy(mode, CheckoutProvider(this, 7))
        SessionHolder.settings?.reportEvent("Show Factore OrderInquiryRequestItem Again Page")
        SessionHolder.settings?.trackEvent("ylrlq", null)

        // getStoreModel builds the checkout view model here, during construction, and sets its
        // state from the order.
        getStoreModel().setState(DestinationViewModel(order))
    }

    /**
     * The same cast as getUserModel; the OrderListResult constructor uses it.
     */
    fun getStoreModel(): UserViewModel {
        return this.firstLazy.value as UserViewModel
    }

    /** Type 0: the past order's parties above the new draft's invoice (FactorContent). */
    @Composable
    private fun OrderAgainContent(state: ScreenState) {
        (state as FactorState).orderAgain?.let { order ->
            Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                // With a null orderAgain only the invoice is drawn. Each line joins the first and
                // last names with the city in brackets, in the form "first last (city)".
                Text("فرستنده: ${order.senderName} ${order.senderLastName} (${order.originCityDescription})")
                Text("گیرنده: ${order.receiverName} ${order.receiverLastName} (${order.destinationCityDescription})")
            }
        }
        // The state was cast to FactorState above, and FactorContent casts it again for its own
        // rows.
        FactorContent(state)
    }

}


/** A row of saved entries that scrolls sideways. */
@Composable
private fun listColumn(modifier: Modifier, verticalAlignment: Alignment.Vertical, content: @Composable () -> Unit) {
    // A plain horizontally scrolling Row, so every chip is composed at once.
    Row(modifier.horizontalScroll(rememberScrollState()), verticalAlignment = verticalAlignment) { content() }
}

/** One saved contact; a click hands it on. */
@Composable
private fun addressListItem(departurePlace: ContactResult, onItemClick: (ContactResult) -> Unit) {
    // The chip shows displayName, falling back to the first and last names joined by a space when
    // displayName is null. A click passes the whole contact on.
    AssistChip(onClick = { onItemClick(departurePlace) }, label = { Text(departurePlace.displayName ?: "${departurePlace.name} ${departurePlace.lastName}") }, modifier = Modifier.padding(end = 8.dp))
}

/**
 * A plain Card wrapper for the map slots, sized by the caller's modifier.
 */
@Composable
private fun cardContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Card(modifier) { content() }
}

/** The forms' spacing. */
object ComposeUtils {
    /**
     * A spacer with equal width and height, so it adds horizontal space in a Row and vertical
     * space in a Column; spacer(16) takes 16×16dp either way.
     */
    @Composable
    fun spacer(size: Int) = Spacer(Modifier.size(size.dp))
}

/** A title that can be tapped. */
object ScreenHeader {
    /**
     * The title is a TextButton, so the whole label is the tap target; it holds no state.
     */
    @Composable
    fun showHeader(title: String, onNavigationClick: () -> Unit) {
        TextButton(onClick = onNavigationClick) { Text(title) }
    }

}

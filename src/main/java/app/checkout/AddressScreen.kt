package app.checkout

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
import app.estimate.ui.BaseEstimateScreen
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * One screen class for the order-placing screens (and their neighbours); screenFlowType picks the
 * variant, firstLazy holds its view model and handler its effect handler (AddressScreen.2 to .11
 * hold the parts of this class not joined yet).
 */
class AddressScreen : BaseEstimateScreen, Screen {

    @JvmField
    val screenFlowType: Int

    @JvmField
    val firstLazy: Lazy<Any?>

    @JvmField
    val handler: Lazy<Any?>

    /**
     * Every branch returns the same handler cast, so the flow type does not change which object is
     * used. The cast fails if the lazy provider yields something that is not an EffectHandler.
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
     * Returns a fixed title per index. Indices 8, 10 and 12 share one title, and any index above
     * 12 falls through to the last string.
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

    fun getCustomerModel(): ContactViewModel {
        return (this.firstLazy as Lazy<*>).value as ContactViewModel
    }

    /**
     * This constructor fixes the flow type at 3 and stores the given order on the customer model.
     */
    constructor(order: OrderChangeDestinationResponse) : super() {
        screenFlowType = 3
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, OrderFlowProvider(this, 22))
        handler = lazy(mode, OrderFlowProvider(this, 23))
        getCustomerModel().order = order
    }

    /**
     * A variant built from its three fields: payload is its view model holder and extra its
     * effect handler holder (AddressScreen.7's constructor).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(index: Int, payload: Any?, extra: Any?) : super() {
        screenFlowType = index
        firstLazy = payload as Lazy<Any?>
        handler = extra as Lazy<Any?>
    }

    fun getCatalogModel(): ProfileViewModel {
        return (this.firstLazy as Lazy<*>).value as ProfileViewModel
    }

    fun getCouponModel(): CitySearchViewModel {
        return (this.firstLazy as Lazy<*>).value as CitySearchViewModel
    }

    /**
     * Used by the index 11 layout; the cast fails unless firstLazy holds an
     * app.contact3.ContactViewModel.
     */
    fun getShippingModel(): app.contact3.ContactViewModel {
        return (this.firstLazy as Lazy<*>).value as app.contact3.ContactViewModel
    }

    fun getPaymentModel(): ContactFormViewModel {
        return (this.firstLazy as Lazy<*>).value as ContactFormViewModel
    }

    fun getReportModel(): app.contact4.ContactViewModel {
        return (this.firstLazy as Lazy<*>).value as app.contact4.ContactViewModel
    }

    /**
     * Used by the layout for every index other than 11; the cast fails unless firstLazy holds a
     * UserViewModel.
     */
    fun getUserModel(): UserViewModel {
        return (this.firstLazy as Lazy<*>).value as UserViewModel
    }

    /**
     * For type 12, super.onStart() is never called. Only the session and the report model's party
     * selection are reset.
     */
    override fun onStart() {
        when (this.screenFlowType) {
            12 -> {
                ScreenSession.reset()
                getReportModel().formHolder.reset()
            }
            else -> super.onStart()
        }
    }

    /**
     * Only types 8, 10 and 12 get a default role. For all other types the current role is left
     * unchanged.
     */
    fun applyDefaultRole() {
        when (this.screenFlowType) {
            8 -> getUserModel().session.addressType = AddressType.FACTOR
            10 -> getPaymentModel().receiverContactState.addressType = AddressType.RECEIVER
            12 -> getReportModel().formHolder.addressType = AddressType.SENDER
        }
    }

    /**
     * Each branch must assign both holders, because the vals are final and must be set on every
     * path. Both are built with SYNCHRONIZED, so concurrent first reads create the value only
     * once.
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
            8 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ShipmentProvider(this, 14))
                handler = lazy(mode, ShipmentProvider(this, 15))
                // When the tracker is null, both log calls are skipped.
                SessionHolder.settings?.reportEvent("Show Factore OrderInquiryRequestItem Page")
                SessionHolder.settings?.trackEvent("ylrlq", null)
            }
            9 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ShipmentProvider(this, 16))
                handler = lazy(mode, ShipmentProvider(this, 17))
                // This runs after both holders are assigned, so the dispatch happens during
                // construction.
                getCatalogModel().dispatch(ProfileLoaded)
            }
            10 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                firstLazy = lazy(mode, ServiceLookup(this, 0))
                handler = lazy(mode, ServiceLookup(this, 1))
                // The receiver draft is cleared on every construction of type 10, after the
                // holders exist.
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
                firstLazy = lazy(mode, ModelProvider(this, 0))
                handler = lazy(mode, ModelProvider(this, 1))
                SessionHolder.settings?.reportEvent("Show Insert OrderInquiryRequestItem Page")
                // The sender draft is cleared here and the party selection is reset again in
                // onStart().
                getReportModel().formHolder.sender.clear()
            }
            else -> {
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
        screenFlowType = 4
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        firstLazy = lazy(mode, OrderFlowProvider(this, 26))
        handler = lazy(mode, OrderFlowProvider(this, 27))
        getCouponModel().isRangeSearch = type == 2 || type == 3
        getCouponModel().dispatch(SetttingLastFilter(filter))
    }
}

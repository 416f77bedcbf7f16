package app.checkout

import app.analytics.Analytics
import app.contact3.SettingContact
import app.contract.HasViewModel
import app.contract.Screen
import contact2.ContactResult
import app.order.filter.FilterOrderListData
import changeDestination.response.OrderChangeDestinationResponse
import app.favourite.AlmeLinModel
import app.citysearch.state.SetLastFilter
import app.inquiry.InquiryProvider
import ui.components.EffectHandler
import ui.components.StateStore
import app.order.OrderProvider
import app.orderflow.OrderFlowProvider
import app.parcel.ParcelProvider
import app.ui.components.SettingParcel
import app.party.PartyRole
import app.profile.LoadProfile
import app.receiver.ReceiverProvider
import app.estimate.ui.BaseEstimateScreen
import app.screen.ScreenSession
import app.shipment.ShipmentProvider

// This excerpt is the last part of the AddressScreen class. It holds the mode-dependent
// accessors for the view models and the state and effect handlers, the activation and
// default-role hooks, and the constructors that set up the lazy holders for each screen variant.
// Members used here but declared in other parts of the class:
//   fun getStoreModel(): CheckoutViewModel
//   fun getCustomerModel(): ChangeDestinationViewModel
//   fun getCouponModel(): CitySearchViewModel
//   fun getInvoiceModel(): ShippingViewModel
//   fun getProductModel(): ProductViewModel
//   fun getShippingModel(): ContactViewModel
//   fun getUserModel(): FactorItemViewModel
//   fun getCatalogModel(): ProfileViewModel
//   fun getPaymentModel(): ContactFormViewModel
//   fun getOrderModel(): OrderViewModel
//   fun getReportModel(): InquiryItemViewModel
//   fun getDeliveryModel(): AlmeLinViewModel
class AddressScreen : BaseEstimateScreen, Screen, HasViewModel {

    /**
     * Types 1 and 2 read the lazy holder directly. Type 0 and every type above 12, including 13,
     * go through the named accessors.
     */
    override fun getViewModel(): StateStore {
        return when (screenFlowType) {
            0 -> getStoreModel()
            1 -> viewModel.value as StateStore
            2 -> viewModel.value as StateStore
            3 -> getCustomerModel()
            4 -> getCouponModel()
            5 -> getInvoiceModel()
            6 -> getProductModel()
            7 -> getShippingModel()
            8 -> getUserModel()
            9 -> getCatalogModel()
            10 -> getPaymentModel()
            11 -> getOrderModel()
            12 -> getReportModel()
            else -> getDeliveryModel()
        }
    }

    /**
     * For type 12, super.activate() is never called. Only the session and the report model's party
     * selection are reset.
     */
    override fun activate() {
        when (this.screenFlowType) {
            12 -> {
                ScreenSession.reset()
                getReportModel().partySelection.reset()
            }
            else -> super.activate()
        }
    }

    /**
     * Only types 8, 10 and 12 get a default role. For all other types the current role is left
     * unchanged.
     */
    override fun applyDefaultRole() {
        when (this.screenFlowType) {
            8 -> getUserModel().partySelection.role = PartyRole.FACTOR
            10 -> getPaymentModel().partySelection.role = PartyRole.RECEIVER
            12 -> getReportModel().partySelection.role = PartyRole.SENDER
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
                viewModel = lazy(mode, OrderFlowProvider(this, 2))
                handler = lazy(mode, OrderFlowProvider(this, 3))
            }
            5 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, ShipmentProvider(this, 2))
                handler = lazy(mode, ShipmentProvider(this, 3))
            }
            6 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, ShipmentProvider(this, 8))
                handler = lazy(mode, ShipmentProvider(this, 9))
            }
            8 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, ShipmentProvider(this, 14))
                handler = lazy(mode, ShipmentProvider(this, 15))
                // When the tracker is null, both log calls are skipped.
                Analytics.tracker?.logScreen("Show Factore OrderInquiryRequestItem Page")
                Analytics.tracker?.logEvent("ylrlq", null)
            }
            9 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, ShipmentProvider(this, 16))
                handler = lazy(mode, ShipmentProvider(this, 17))
                // This runs after both holders are assigned, so the dispatch happens during
                // construction.
                getCatalogModel().dispatch(LoadProfile)
            }
            10 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, ReceiverProvider(this, 0))
                handler = lazy(mode, ReceiverProvider(this, 1))
                // The receiver draft is cleared on every construction of type 10, after the
                // holders exist.
                getPaymentModel().partySelection.receiverDraft.clear()
                Analytics.tracker?.logScreen("Show Receiver Insert OrderInquiryRequestItem")
            }
            11 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, OrderProvider(this, 0))
                handler = lazy(mode, OrderProvider(this, 1))
            }
            12 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, InquiryProvider(this, 0))
                handler = lazy(mode, InquiryProvider(this, 1))
                Analytics.tracker?.logScreen("Show Insert OrderInquiryRequestItem Page")
                // The sender draft is cleared here and the party selection is reset again in
                // activate().
                getReportModel().partySelection.senderDraft.clear()
            }
            else -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                viewModel = lazy(mode, CheckoutProvider(this, 6))
                handler = lazy(mode, CheckoutProvider(this, 7))
            }
        }
    }

    /**
     * Type 2 or 3 sets isTypeRestricted to true, and any other value such as 1 sets it to false.
     * The filter may be null and is dispatched as given.
     */
    constructor(filter: FilterOrderListData?, type: Int) : super() {
        screenFlowType = 4
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        viewModel = lazy(mode, OrderFlowProvider(this, 26))
        handler = lazy(mode, OrderFlowProvider(this, 27))
        getCouponModel().isTypeRestricted = type == 2 || type == 3
        getCouponModel().dispatch(SetLastFilter(filter))
    }

    /**
     * A null parcel is still wrapped and sent through eventSink.
     */
    constructor(parcel: AlmeLinModel?) : super() {
        screenFlowType = 13
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        viewModel = lazy(mode, ParcelProvider(this, 0))
        handler = lazy(mode, ParcelProvider(this, 1))
        eventSink.invoke(SettingParcel(parcel))
    }

    /**
     * This constructor fixes the flow type at 7, and the contact is dispatched to the shipping
     * model once the holders are set.
     */
    constructor(contact: ContactResult) : super() {
        screenFlowType = 7
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        viewModel = lazy(mode, ShipmentProvider(this, 10))
        handler = lazy(mode, ShipmentProvider(this, 11))
        getShippingModel().dispatch(SettingContact(contact))
    }

}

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



}

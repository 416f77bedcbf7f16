package app.mapping

import app.checkout.AddressScreen
import app.checkout.sheet.CheckoutSheet
import app.ui.map.MapController

// Click callbacks of the address screen, picked by index
class ClickAction(
    val screen: AddressScreen,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> { screen.eventHandler(Checkout2Events.Calculate) }
            1 -> { screen.userModel.navigationState.value = CheckoutSheet.Lockers }
            2 -> { screen.eventHandler(Checkout2Events.GetLockers) }
            3 -> { screen.eventHandler(Checkout2Events.RemoveLockerFromOrder) }
            4 -> { screen.userModel.navigationState.value = CheckoutSheet.Discount }
            5 -> { screen.eventHandler(Checkout2Events.SubmitDiscount) }
            6 -> { screen.userModel.navigationState.value = CheckoutSheet.PaymentType }
            7 -> { screen.userModel.navigationState.value = CheckoutSheet.Hidden }
            8 -> { screen.eventHandler(Checkout2Events.ApplyDiscount) }
            9 -> { screen.userModel.navigationState.value = CheckoutSheet.Hidden }
            10 -> { screen.eventHandler(Checkout2Events.PayOnline) }
            11 -> { screen.userModel.navigationState.value = CheckoutSheet.Hidden }
            12 -> { screen.userModel.navigationState.value = CheckoutSheet.Hidden }
            13 -> { MapController.mapListener?.openUrl(screen.userModel.factor.paymentLink!!.url); screen.userModel.navigationState.value = CheckoutSheet.Hidden }
            14 -> { screen.userModel.navigationState.value = CheckoutSheet.Hidden }
            15 -> { screen.userModel.navigationState.value = CheckoutSheet.Hidden }
            else -> { screen.userModel.navigationState.value = CheckoutSheet.Hidden }
        }
    }
}

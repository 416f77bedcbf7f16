/*
 * Turns effects from the parcel view model into state changes, dialogs, navigation and analytics.
 * handleEffect casts the store to ParcelViewModel, reads its shared screenData, and branches on
 * the effect type. Depending on the type, it sets loading or toast state, shows a non-cancelable
 * failure sheet, stores the order result and logs an event, or turns an inquiry success into a
 * ParcelSubmitEvent. The updateState override builds a fresh ParcelScreenState on each call, so
 * any field not passed takes its default.
 */
package app.ui.card2

import app.estimate.ui.show
import app.checkout.AddressScreen as OrderResultScreen
import app.sheet.SuggestDialog
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import app.session.SessionHolder
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect
import app.order2.OptionResult
import java.util.HashMap

class ParcelEffectHandler : EffectHandler {

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore,
    ) {
        // This throws ClassCastException if the handler is paired with any store other than
        // ParcelViewModel.
        viewModel as ParcelViewModel
        val data = viewModel.screenData
        when (effect) {
            ParcelSuccessEffect -> {
                viewModel.updateState(isLoading = true)
            }

            ParcelEffect -> {}

            is ShowToastEffect ->
                viewModel.updateState(
                    toastMessage = effect.message
                )


            is ParcelFailureEffect -> {
                // The state is reset before the sheet opens, so the loading indicator is gone
                // behind the dialog.
                viewModel.setState {
                    ParcelScreenState(
                        errorScreen = null,
                        toastMessage = null, isLoading = false
                    )
                }

                val sheet = SuggestDialog()

                sheet.title = "ثبت سفارش ناموفق"
                sheet.message = effect.failure.persianMessage
                sheet.hint = "متوجه شدم"
                sheet.leadingIcon = null
                // The sheet can't be dismissed by tapping outside it, so the user must acknowledge
                // the failure through the hint button.
                sheet.cancelable = false
                sheet.show()


            }

            is SuccessInsertOrderEffect -> {
                // With no arguments, the default values declared by the interface decide the
                // resulting state.
                viewModel.updateState()

                // This is an unchecked cast of the options collection, and a null order leaves
                // list null.
                val list = effect.response.order?.options as List<OptionResult?>?
                data.listParcel.insertOrderResult = effect.response
                OrderResultScreen(8).show()

                val servicename: String? = list?.firstOrNull()?.serviceName
                val serviceprice: String? = (effect.response.order?.options?.firstOrNull() as OptionResult?)?.finalAmount

                // The `!!` throws if orderInquiryModel is null at this point.
                val parcel = data.listParcel.orderInquiryModel!!.parcels

                // This sums parcel values as Long; for example, values 100 and 250 give "350"
                // below.
                val parcelvalue = parcel.sumOf { it.value.toLong() }

                val attr = HashMap<String, String>()
                attr["Sendercity"] = data.listParcel.orderInquiryModel!!.originCity
                attr["Recivercity"] = data.listParcel.orderInquiryModel!!.destinationCity
                attr["Count"] = data.listParcel.orderInquiryModel!!.parcels.size.toString()
                attr["Parcelvalue"] = parcelvalue.toString()
                // Persian fallback labels are used when the first option has no name or no amount.
                attr["Servicename"] = servicename ?: "بدون نام"
                attr["Serviceprice"] = serviceprice ?: "ثبت نشده"
                // Nothing is tracked when settings is null.
                SessionHolder.settings?.trackEvent("rlicl", attr)
            }

            is SuccessInsertInquiryEffect -> {
                // A successful inquiry is chained straight into order submission through the view
                // model.
                viewModel.sendEvent(ParcelSubmitEvent)
            }
        }
    }

    /**
     * The whole state is replaced rather than copied, so a toast or error set earlier is lost
     * unless it is passed again.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        setState {
            ParcelScreenState(
                toastMessage = toastMessage,
                errorScreen = errorScreen, isLoading = isLoading
            )
        }
    }


}

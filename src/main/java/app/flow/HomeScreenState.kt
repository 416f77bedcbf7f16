/*
 * Holds one immutable snapshot of the home screen, which the effect handler replaces with copy on
 * each change. toastMessage is the only var, so clearToastMessage can drop a shown toast in place
 * without building a new state.
 */
package app.flow

import app.home.response.GetBannersResult
import app.model.result.GetCountOngoingOrdersResult
import app.ui.error.ErrorScreenMessageModel
import app.model.result.GetWheelsResult
import contract.ScreenState
import toast.ToastMessage

data class HomeScreenState(
    override val errorScreen: ErrorScreenMessageModel?,

    override val isLoading: Boolean,

    override var toastMessage: ToastMessage?,

    val mainBannersResult: GetBannersResult?,

    val activeBannersResult: GetBannersResult?,

    val loadingBoxBanner: Boolean,

    val loadingBoxProfileInfo: Boolean,

    val loadingLastContent: Boolean,

    val loadingActiveOrder: Boolean,

    val urlService: String? = null,

    val customTitleServices: List<String>? = null,

    val countOnGoingOrders: GetCountOngoingOrdersResult?,

    val showDialogTracking: Boolean = false,

    val showDialogLuckyBox: Boolean,

    val wheelUnsuccessMessage: String?,

    val getWheelsResult: GetWheelsResult?,

    val ongoingOrders: List<OrderCAR>

): ScreenState
{
    // Changes this instance directly, so every holder of the same object sees the toast removed.
    override fun clearToastMessage() {
        toastMessage = null
    }
}

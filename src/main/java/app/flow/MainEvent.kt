/*
 * The home's events as one sealed hierarchy of stateless objects, so a when over MainEvent can be
 * exhaustive without an else.
 */
package app.flow

import contract.UiEffect
import contract.UiEvent

/** The home screen's events, as MainViewModel.onEvent takes them. */
sealed class MainEvent : UiEvent {
    object RotateBanners : MainEvent()
    object LoadDiscountDialog : MainEvent()
    object LoadCampaigns : MainEvent()
    object LoadCategories : MainEvent()

    /** Sent on to the screen unchanged, as a one-off effect. */
    object ShowServices : MainEvent(), UiEffect
    object LoadNotifications : MainEvent()
    /**
     * Its answer is what UpdateDialogAction later reads from its companion.
     */
    object CheckVersion : MainEvent()
    object LoadMyServices : MainEvent()
    object SubmitFortuneWheel : MainEvent()
    object LoadMessagePopup : MainEvent()
    object LoadFooter : MainEvent()
    object LoadOngoingOrders : MainEvent()
}

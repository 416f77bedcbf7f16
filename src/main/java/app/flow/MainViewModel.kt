/*
 * Runs a home screen's data loading: onStart queues events, onEvent routes each to a coroutine
 * started by execute, and each coroutine calls one injected loader and turns a successful result
 * into a UI effect. Most failures are dropped with no effect sent; only the wheel submission
 * reports one. pageIndexState holds the banner page, which a timed loop advances.
 * submitFortuneWheel reads wheels from currentState, so getWheelsResult must already be non-null
 * and hold at least one wheel, or the call throws.
 */
package app.flow

import app.session.SessionHolder
import ui.components.StateStore
import app.pipeline.BlockListLoader
import app.pipeline.CommentLoader
import app.pipeline.EventLoader
import app.pipeline.LanguageSource
import app.pipeline.MessageSource
import app.pipeline.PaymentLoader
import app.pipeline.ReviewSource
import app.pipeline.SubscriptionLoader
import app.pipeline.SubscriptionSource
import app.pipeline.TagSource
import app.pipeline.VideoUploadRequest
import app.pipeline.invoke
import app.pipeline.getProfileUserInfo
import app.parcel.ProfileInfoResult
import app.messaging2.MessagingUtils
import app.model.result.UseWheelItemResult
import app.session.SessionHolder as AppConfig
import app.session.SessionHolder as Session
import contract.UiEffect
import contract.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

class MainViewModel(
    private val mainBannersLoader: PaymentLoader,
    private val activeBannersLoader: SubscriptionSource,
    private val ongoingCountLoader: TagSource,
    private val profileInfoLoader: VideoUploadRequest,
    private val unreadNotificationsLoader: BlockListLoader,
    private val versionCheckLoader: ReviewSource,
    private val wheelsLoader: SubscriptionLoader,
    private val useWheelItemLoader: CommentLoader,
    private val pushNotificationsLoader: MessageSource,
    private val saveFirebaseTokenLoader: EventLoader,
    private val ongoingOrdersLoader: LanguageSource,
    val appConfig: AppConfig,
) : StateStore() {
    /**
     * Banner page index, starting at 0; rotateBanners keeps it within 0..4.
     */
    val pageIndexState: Q.b0_2 = Q.d.K(0)

    val isLoadingState: Q.e0_2 = Q.d.L(false, Q.P_2.f)

    /**
     * Every branch of onEvent that does work goes through here, so each load runs in its own
     * coroutine and a slow loader does not hold up the others.
     */
    private fun execute(block: suspend CoroutineScope.() -> Unit) = launch(block)

    override fun onEvent(event: UiEvent) {
        when (event) {
            MainEvent.RotateBanners -> execute { rotateBanners() }
            MainEvent.LoadDiscountDialog -> execute { loadDiscountDialog() }
            MainEvent.LoadCampaigns -> execute { loadCampaigns() }
            MainEvent.LoadCategories -> execute { loadCategories() }
            // The event object itself is sent as the effect, so the cast succeeds only if
            // MainEvent.ShowServices also implements UiEffect.
            MainEvent.ShowServices -> execute { sendUiEffect(event as UiEffect) }
            MainEvent.LoadNotifications -> execute { loadNotifications() }
            MainEvent.CheckVersion -> execute { checkVersion() }
            MainEvent.LoadMyServices -> execute { loadMyServices() }
            MainEvent.SubmitFortuneWheel -> execute { submitFortuneWheel() }
            MainEvent.LoadMessagePopup -> {
                // Queuing LoadFooter here means the token save always goes with the popup load,
                // but the two coroutines run independently, so neither waits for the other.
                sendEvent(MainEvent.LoadFooter)
                execute { loadMessagePopup() }
            }
            MainEvent.LoadFooter -> execute { loadFooter() }
            MainEvent.LoadOngoingOrders -> execute { loadOngoingOrders() }
        }
    }

    /**
     * RotateBanners, CheckVersion and SubmitFortuneWheel are not queued here; LoadFooter arrives
     * through LoadMessagePopup.
     */
    override fun onStart() {
        sendEvent(MainEvent.LoadDiscountDialog)
        sendEvent(MainEvent.LoadCampaigns)
        sendEvent(MainEvent.LoadCategories)
        sendEvent(MainEvent.ShowServices)
        sendEvent(MainEvent.LoadNotifications)
        sendEvent(MainEvent.LoadMyServices)
        sendEvent(MainEvent.LoadMessagePopup)
        sendEvent(MainEvent.LoadOngoingOrders)
        // The profile's box (profileInfoLoader, SetProfileLoading / SuccessGetProfileInfo) loads with them.
        execute { loadProfileInfo() }
        // The safe call skips reporting when settings is null.
        Session.settings?.reportEvent("Show Main Screen Page")
    }

    /**
     * All optional fields start null or false and ongoingOrders starts empty, so getWheelsResult
     * stays null until wheels are put into the state.
     */
    override fun createInitialState(): HomeScreenState = HomeScreenState(null, false, null, null, null, false, false, false, false, countOnGoingOrders = null, showDialogLuckyBox = false, wheelUnsuccessMessage = null, getWheelsResult = null, ongoingOrders = emptyList())

    private suspend fun loadProfileInfo() {
        sendUiEffect(SetProfileLoading(true))
        val result = profileInfoLoader.getProfileUserInfo()
        // Any result that is not a ProfileInfoResult clears the loading flag instead of showing
        // data, so the spinner set above is never left on.
        sendUiEffect(if (result is ProfileInfoResult) SuccessGetProfileInfo(result) else SetProfileLoading(false))
    }

    private suspend fun loadMessagePopup() {
        // A null subCategory is sent as an empty string.
        val messages = pushNotificationsLoader(
            subCategory = Session.subCategory ?: "",
            token = SessionHolder.accessToken,
        )
        messages.onSuccess { result ->
            sendUiEffect(ShowNotifications(result))
        }
    }

    private suspend fun loadFooter() {
        val saveResult = saveFirebaseTokenLoader(token = SessionHolder.accessToken)
        // HideLoading is sent only on success; a failed save sends nothing.
        saveResult.onSuccess { result ->
            sendUiEffect(HideLoading)
        }
    }

    private suspend fun loadOngoingOrders() {
        ongoingOrdersLoader().onSuccess { result ->
            sendUiEffect(SuccessGetOngoingOrderList(result))
        }
    }

    // Rotation stops at the latest after 1,000,000 ms.
    private suspend fun rotateBanners() {
        withTimeout(1_000_000L) {
            // isActive ends the loop once the scope is cancelled, and delay also stops on
            // cancellation.
            while (isActive) {
                // The index wraps after 4: for example 4 + 1 = 5, and 5 % 5 = 0. With one step
                // every 30 s, the timeout allows about 33 steps.
                pageIndexState.intValue = (pageIndexState.intValue + 1) % 5
                delay(30_000)
            }
        }
    }

    private suspend fun loadDiscountDialog() {
        activeBannersLoader().onSuccess { result ->
            sendUiEffect(SuccessGetActiveBanners(result))
        }
    }

    private suspend fun loadCampaigns() {
        mainBannersLoader().onSuccess { result ->
            sendUiEffect(SuccessGetMainBanners(result))
        }
    }

    private suspend fun loadCategories() {
        ongoingCountLoader().onSuccess { result ->
            sendUiEffect(SuccessGetCountOnGoingOrders(result))
        }
    }

    private suspend fun loadNotifications() {
        unreadNotificationsLoader().onSuccess { result ->
            sendUiEffect(SuccessGetNotifications(result))
        }
    }

    private suspend fun checkVersion() {
        // Both arguments are read from MessagingUtils each time the check runs.
        val version = versionCheckLoader(
            currentVersion = MessagingUtils.pendingCount,
            deviceId = MessagingUtils.retryCount,
        )
        version.onSuccess { result ->
            sendUiEffect(SuccessGetIsValidVersions(result))
        }
    }

    private suspend fun loadMyServices() {
        wheelsLoader().onSuccess { result ->
            sendUiEffect(SuccessGetWheels(result))
        }
    }

    private suspend fun submitFortuneWheel() {
        // Only the first wheel is used. `!!` throws if the wheels are not loaded, and first()
        // throws if the list is empty.
        val selectedWheel = (currentState.value as HomeScreenState).getWheelsResult!!.wheels.first()
        useWheelItemLoader(id = selectedWheel.id).onSuccess { result ->
            sendUiEffect(if (result.status == 0) SuccessUseWheelItem(UseWheelItemResult(result.title)) else UnSuccessUseWheelItem(result.persianMessage))
        }.onFailure { sendUiEffect(ErrorUseWheelItem(it.message.orEmpty())) }
    }
}

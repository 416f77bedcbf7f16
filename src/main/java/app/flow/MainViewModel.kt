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
import app.session.AppConfig
import app.session.Session
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

class MainViewModel(
    private val pageRepository: PaymentLoader,
    private val historyRepository: SubscriptionSource,
    private val profileRepository: TagSource,
    private val sessionStore: VideoUploadRequest,
    private val syncRepository: BlockListLoader,
    private val locationRepository: ReviewSource,
    private val notificationRepository: SubscriptionLoader,
    private val accountRepository: CommentLoader,
    private val serverRepository: MessageSource,
    private val storageRepository: EventLoader,
    private val authRepository: LanguageSource,
    private val appConfig: AppConfig,
) : StateStore<MainEvent, HomeScreenState>() {
    val pageIndexState: Q.b0_2 = Q.d.K(0)

    init {
        Q.d.M("")
    }

    val isLoadingState: Q.e0_2 = Q.d.L(false, Q.P_2.f)

    override fun onEvent(event: MainEvent) {
        when (event) {
            MainEvent.RotateBanners -> execute { rotateBanners() }
            MainEvent.LoadDiscountDialog -> execute { loadDiscountDialog() }
            MainEvent.LoadCampaigns -> execute { loadCampaigns() }
            MainEvent.LoadCategories -> execute { loadCategories() }
            // This event carries no data load and is forwarded unchanged as a one-off effect.
            MainEvent.ShowServices -> execute { emitEffect(event) }
            MainEvent.LoadNotifications -> execute { loadNotifications() }
            MainEvent.CheckVersion -> execute { checkVersion() }
            MainEvent.LoadMyServices -> execute { loadMyServices() }
            MainEvent.SubmitFortuneWheel -> execute { submitFortuneWheel() }
            MainEvent.LoadMessagePopup -> {
                // The footer load is queued before the popup load, so asking for the popup also
                // refreshes the footer.
                sendEvent(MainEvent.LoadFooter)
                execute { loadMessagePopup() }
            }
            MainEvent.LoadFooter -> execute { loadFooter() }
            MainEvent.LoadOngoingOrders -> execute { loadOngoingOrders() }
        }
    }

    /**
     * Every initial load is queued on creation; banner rotation and the version check are not, and
     * run only when sent explicitly.
     */
    override fun onCreated() {
        sendEvent(MainEvent.LoadDiscountDialog)
        sendEvent(MainEvent.LoadCampaigns)
        sendEvent(MainEvent.LoadCategories)
        sendEvent(MainEvent.ShowServices)
        sendEvent(MainEvent.LoadNotifications)
        sendEvent(MainEvent.LoadMyServices)
        sendEvent(MainEvent.LoadMessagePopup)
        sendEvent(MainEvent.LoadOngoingOrders)
        // Analytics is optional; when it is not set the screen event is not logged.
        Session.analytics?.logEvent("Show Main Screen Page")
    }

    override fun initialState(): HomeScreenState = HomeScreenState()

    private suspend fun loadMessagePopup() {
        val messages = serverRepository(
            subCategory = Session.subCategory ?: "",
            token = SessionHolder.accessToken,
        )
        Eb.H_2.d(messages) { result ->
            updateState { copy(messagePopup = result) }
        }
    }

    private suspend fun loadFooter() {
        // Same token requirement as the message popup: a null token throws here.
        val footer = storageRepository(token = SessionHolder.accessToken)
        Eb.H_2.d(footer) { result ->
            updateState { copy(footerRequest = result) }
        }
    }

    private suspend fun loadOngoingOrders() {
        Ec.a_2.m0(authRepository()) { result ->
            updateState { copy(ongoingOrders = result) }
        }
    }

    // Rotation stops at the latest after 1,000,000 ms.
    private suspend fun rotateBanners() {
        withTimeout(1_000_000L) {
            while (isActive) {
                // Index steps through 0..4 and wraps, e.g. index 4 becomes 0, so it always stays
                // within five banner slots.
                updateState { copy(bannerIndex = (bannerIndex + 1) % 5) }
                // Suspends 30 s between steps; the wait is also where cancellation or the timeout
                // ends the loop, at most about 33 rotations.
                delay(30_000)
            }
        }
    }

    private suspend fun loadDiscountDialog() {
        Ec.a_2.m0(historyRepository()) { result ->
            updateState { copy(discountDialog = result) }
        }
    }

    private suspend fun loadCampaigns() {
        Ec.a_2.m0(pageRepository()) { result ->
            updateState { copy(campaignResult = result) }
        }
    }

    private suspend fun loadCategories() {
        Ec.a_2.m0(profileRepository()) { result ->
            updateState { copy(categories = result) }
        }
    }

    private suspend fun loadNotifications() {
        Eb.H_2.d(syncRepository()) { result ->
            updateState { copy(notifications = result) }
        }
    }

    private suspend fun checkVersion() {
        val version = locationRepository(
            currentVersion = t0.c_2.g,
            deviceId = t0.c_2.h,
        )
        Eb.H_2.d(version) { result ->
            updateState { copy(versionRequest = result) }
        }
    }

    private suspend fun loadMyServices() {
        Eb.H_2.d(notificationRepository()) { result ->
            updateState { copy(myServices = result) }
        }
    }

    private suspend fun submitFortuneWheel() {
        // Requires wheel results to have been loaded with at least one wheel; a null result throws
        // a NullPointerException and an empty list throws NoSuchElementException. Only the first
        // wheel is submitted.
        val selectedWheel = (state.value as HomeScreenState).getWheelsResult!!.wheels.first()
        Ec.a_2.m0(accountRepository(id = selectedWheel.id)) { result ->
            updateState { copy(fortuneWheelResult = result) }
        }
    }
}

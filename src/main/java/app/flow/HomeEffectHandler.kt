/*
 * Turns each home-screen UI effect into a new HomeScreenState by copying the view model's current
 * state, and starts side work such as banner rotation, update dialogs, navigation and follow-up
 * events. handleEffect is the entry point, and nearly every branch casts the store to
 * MainViewModel and the state to HomeScreenState, so it works only with that view model on the
 * home screen. reduce is the shared path for loading, toast and error changes. The handler's only
 * state of its own is the banner rotation job, so a fresh banner response restarts rotation
 * instead of adding a second loop.
 */
package app.flow

import app.estimate.ui.Navigator
import app.session.SessionHolder
import app.sheet.SuggestDialog
import app.sheet.SuggestDialogState as SuggestDialogHolder
import contract.UiEffect
import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType
import app.ui.error.ErrorScreenMessageModel
import app.ui.screen2.ComposeScreen
import notification.ui.NotificationData
import ui.components.EffectHandler
import ui.components.StateStore
import kotlinx.coroutines.Job

class HomeEffectHandler : EffectHandler {

    /**
     * Private extension accessors give the handler read access to currentState and write access to
     * stateHolder on the view model.
     */
    private val MainViewModel.state get() = currentState
    private val MainViewModel.mutableState get() = stateHolder

    /**
     * Coroutine running autoRotateBanners; null until the first non-empty main banner response
     * arrives.
     */
    private var bannerRotationJob: Job? = null

    /**
     * Interface entry point that passes its receiver store on to reduce.
     */
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) = reduce(this, isLoading, toastMessage, errorScreen)

    /**
     * Sets isLoading, toastMessage and errorScreen together, and unpassed ones fall back to false
     * or null, so reduce(vm, isLoading = true) also clears any toast and error screen. A store
     * that is not MainViewModel, or a state that is not HomeScreenState, throws
     * ClassCastException.
     */
    fun reduce(store: StateStore, isLoading: Boolean = false, toastMessage: ToastMessage? = null, errorScreen: ErrorScreenMessageModel? = null) {
        val vm = store as MainViewModel
        val s = vm.state.value
        vm.mutableState.value =
            (s as HomeScreenState).copy(
                isLoading = isLoading,
                toastMessage = toastMessage,
                errorScreen = errorScreen
            )
    }

    override fun handleEffect(uiEffect: UiEffect, store: StateStore) {
        when (uiEffect) {
            is ErrorPage -> {
                val vm = store as MainViewModel
                // Only errorScreen is given, so the reduce defaults also turn loading off and drop
                // any toast.
                reduce(
                    vm,
                    errorScreen = ErrorScreenMessageModel(
                        event = uiEffect.event,
                        message = uiEffect.message
                    )
                )
            }

            ShowLoading -> {
                val vm = store as MainViewModel
                reduce(vm, isLoading = true)
            }

            HideLoading -> {
            }

            is ShowToast -> {
                val vm = store as MainViewModel
                reduce(vm, toastMessage = uiEffect.message)
            }

            is ShowBannerLoading -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                // Only the banner box spinner turns on; full-screen loading, error and toast are
                // cleared.
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        loadingBoxBanner = true,
                        errorScreen = null,
                        toastMessage = null
                    )
            }

            is SetProfileLoading -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                // loadingBoxProfileInfo follows the effect's flag, so the same effect both starts
                // and stops the profile spinner.
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        loadingBoxProfileInfo = uiEffect.isLoading,
                        errorScreen = null,
                        toastMessage = null
                    )
            }

            is SuccessGetActiveBanners -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        activeBannersResult = uiEffect.response,
                        errorScreen = null,
                        toastMessage = null
                    )
            }

            is SuccessGetMainBanners -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                // loadingBoxBanner goes false here, closing the spinner that ShowBannerLoading
                // opened.
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        mainBannersResult = uiEffect.response,
                        loadingBoxBanner = false,
                        errorScreen = null,
                        toastMessage = null
                    )
                // Rotation starts only for a non-empty banner list; with a null or empty list any
                // existing job keeps running.
                if (!uiEffect.response.banners.isNullOrEmpty()) {
                    // Cancelling first keeps a single loop on pageIndexState; two loops would
                    // advance the page twice per interval.
                    bannerRotationJob?.cancel()
                    bannerRotationJob = vm.launch { vm.autoRotateBanners() }
                }
            }

            is SuccessGetCountOnGoingOrders -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        countOnGoingOrders = uiEffect.response,
                        errorScreen = null,
                        toastMessage = null
                    )
                // The count is kept in GlobalState as well as in screen state, then
                // LoadOngoingOrders is sent to the view model.
                GlobalState.ongoingCount = uiEffect.response.count
                vm.sendEvent(MainEvent.LoadOngoingOrders)
            }

            is SuccessGetProfileInfo -> {
                val vm = store as MainViewModel
                // The profile itself lives in appConfig, not in screen state; the state change
                // only ends profile loading.
                vm.appConfig.profileInfo = uiEffect.response
                val s = vm.state.value
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        loadingBoxProfileInfo = false,
                        isLoading = false,
                        errorScreen = null,
                        toastMessage = null
                    )
            }

            is SuccessGetNotifications -> {
                // A count that does not parse as an integer becomes 0, e.g. "12" gives 12 while ""
                // or "abc" gives 0.
                SessionHolder.pageCountState.value = uiEffect.response.count.toIntOrNull() ?: 0
            }

            is SuccessGetIsValidVersions -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        errorScreen = null,
                        toastMessage = null
                    )
                // A forced update wins over isLastUpdate; the two dialogs differ in message and
                // onDismissAction (UPDATE versus FILE), and when neither flag is set a success
                // toast is shown.
                if (uiEffect.response.isForceUpdate) {
                    val dialog = SuggestDialog().apply {
                        title = "بروز رسانی"
                        message =
                            "برای استفاده از نیلاپست نیاز است که نرم افزار خود را بروز رسانی کنید"
                        hint = "انصراف"
                        action = null
                        label = "بروز رسانی"

                        onDismissAction = UpdateDialogAction.UPDATE
                    }
                    dialog.show()
                }else if(uiEffect.response.isLastUpdate){
                    val dialog = SuggestDialog().apply {
                        title = "بروز رسانی"
                        message =
                            "آخرین نسخه نیلاپست اکنون منتشر شده است"
                        hint = "انصراف"
                        action = null
                        label = "بروز رسانی"

                        onDismissAction = UpdateDialogAction.FILE
                    }
                    dialog.show()
                }else{
                    val upToDateToast = ToastFactory.create(
                        "نرم افزار شما بروز است", ToastType.SUCCESS
                    )
                    val showToast = ShowToast(upToDateToast)
                    // The toast goes out as a new ShowToast effect from a coroutine on the view
                    // model rather than being written into state here.
                    vm.launch {
                        vm.sendUiEffect(showToast)
                    }
                }
            }

            is SuccessGetWheels -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        getWheelsResult = uiEffect.response,
                        errorScreen = null,
                        toastMessage = null
                    )
            }

            is SuccessUseWheelItem -> {
                // connectedState is set true for both success and failure of a wheel use; a null
                // title is stored as an empty wheelMessage.
                SessionHolder.connectedState.value = true
                GlobalState.wheelMessage = uiEffect.response.title.orEmpty()
                val vm = store as MainViewModel
                val s = vm.state.value
                // Setting wheelUnsuccessMessage to null keeps an earlier failure text from
                // lingering next to the lucky box dialog.
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        showDialogLuckyBox = true,
                        wheelUnsuccessMessage = null,
                        errorScreen = null,
                        toastMessage = null
                    )
                SessionHolder.settings?.reportEvent("Success Use Wheel")
            }

            is UnSuccessUseWheelItem -> {
                SessionHolder.connectedState.value = true
                val vm = store as MainViewModel
                val s = vm.state.value
                // The failure text is stored twice: as wheelUnsuccessMessage and as the message of
                // an error toast.
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        wheelUnsuccessMessage = uiEffect.response,
                        errorScreen = null,
                        toastMessage = ToastFactory.create(
                            uiEffect.response, ToastType.ERROR
                        )
                    )

                SessionHolder.settings?.reportEvent("Unsuccess Use Wheel")
            }

            is ErrorUseWheelItem -> {
                // Any open suggest dialog is dismissed before the error toast is shown.
                SuggestDialogHolder.current.value?.dismiss()
                val vm = store as MainViewModel
                val s = vm.state.value
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        isLoading = false,
                        toastMessage = ToastFactory.create(
                            uiEffect.response, ToastType.ERROR
                        ),
                        errorScreen = null
                    )
            }

            RetryLoad -> {
                val vm = store as MainViewModel
                // Retry reruns the view model's start-up loading through onStart.
                vm.onStart()
            }

            is SuccessGetOngoingOrderList -> {
                val vm = store as MainViewModel
                val s = vm.state.value
                // Each order is cast to OrderCAR, and any other type throws ClassCastException;
                // unlike the other branches, errorScreen, toastMessage and isLoading are left as
                // they were.
                vm.mutableState.value =
                    (s as HomeScreenState).copy(
                        ongoingOrders = uiEffect.response.orders.map { it as OrderCAR }
                    )
            }

            is ShowNotifications -> uiEffect.notifications.forEach {
                // Each notification gets its own ComposeScreen navigation, in list order.
                val lastContent = NotificationData(
                    title = it.templateTitle,
                    content = it.typeDescription,
                    contractNo = it.contractNo,
                    mobileNumber = it.phoneNumber,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    type = it.type
                )
                Navigator.navigate(ComposeScreen(lastContent))
            }
        }
    }
}

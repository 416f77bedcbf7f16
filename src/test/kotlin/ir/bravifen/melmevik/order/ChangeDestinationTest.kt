/*
 * Drives the change-destination flow without composing its screen. Koin provides
 * CitySearchViewModel and ScreenEffectHandler, with ApiConfig pointed at CourierStandIn.server.
 * changeDestination routes the view model's effects to the handler and starts the lookup. waitFor
 * polls on the main Looper. Global holders (SecretKeyHolder.controller, AppRegistry.registered and
 * SuggestDialogState.current) are set in init and cleared in stop, and results are read either
 * from the view model's State or from the dialog state that effects set.
 */
package ir.bravifen.melmevik.order

import androidx.activity.ComponentActivity
import app.AppRegistry
import app.actions2.CitySearchViewModel
import app.actions2.DestinationTypedEvent
import app.actions2.OriginSubmitEvent
import app.actions2.ScreenEffectHandler
import app.actions2.State
import app.network.ApiConfig
import app.sheet.SuggestDialogState
import di.appModule
import holder.SecretKeyHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Change destination as its screen drives it: the view model and effect handler from Koin, HTTP to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeDestinationTest {
    /**
     * Koin starts as a field initializer, before init and every test. stop must call stopKoin each
     * time, or the next instance's start would fail.
     */
    private val koin = startKoin {
        modules(appModule, module { single<ApiConfig> { CourierStandIn.appConfig() } })
    }.koin
    /**
     * Dispatchers.Main is the main Looper here, the same Looper waitFor polls on, so launched
     * collectors run there.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    init {
        // A controller with an empty body, set before any view model is taken from Koin.
        SecretKeyHolder.controller = SecretKeyHolder.Controller {}
        AppRegistry.registered = AppRegistry(activity.get())
        // Cleared so that a dialog left over from elsewhere cannot satisfy a waitFor at once.
        SuggestDialogState.current.value = null
    }

    @After
    fun stop() {
        // The scope is cancelled first so that the effect collectors stop before the activity and
        // the registry are torn down.
        scope.cancel()
        // The dialogs' auto-dismiss runs on the activity's lifecycle; nothing of it outlives the test.
        activity.destroy()
        AppRegistry.registered = null
        SuggestDialogState.current.value = null
        stopKoin()
    }

    /** The view model for the order [trackNumber], started, its effects reaching its handler. */
    private fun changeDestination(trackNumber: String) = koin.get<CitySearchViewModel>().also { vm ->
        val handler = koin.get<ScreenEffectHandler>()
        // Each effect goes to the handler together with vm. Without this collector no effect would
        // be handled, and the dialogs would never appear in SuggestDialogState.
        scope.launch { vm.effects.collect { handler.handleEffect(it, vm) } }
        // The track number is set before onStart, and the order lookup awaited below is for that
        // number.
        vm.searchText = trackNumber
        vm.onStart()
    }

    /**
     * The cast throws if the view model holds a state of another type.
     */
    private fun CitySearchViewModel.state() = currentState.value as State

    private fun waitFor(condition: () -> Boolean) = awaitOnMainLooper(condition = condition)

    @Test
    fun aPickedPointBecomesTheOrdersNewDestination() {
        val vm = changeDestination("TRK5002")
        waitFor { vm.state().responseOrder != null }
        assertEquals("علی", vm.state().responseOrder!!.receiverName)

        // A point near the first order's address takes that address's description.
        vm.latitude.value = 35.701
        // Both coordinates are set before the event, which reads them to find the destination's
        // description.
        vm.longitude.value = 51.331
        vm.onEvent(DestinationTypedEvent)
        waitFor { vm.state().responseDestination != null }
        assertEquals("تهران، خیابان آزادی", vm.state().responseDestination)

        vm.destinationText.value = "پلاک ۱۲، واحد ۳"
        // The submit sends destinationText along with the picked point. The second lookup shows
        // that text as destinationTextDetail.
        vm.onEvent(OriginSubmitEvent)
        waitFor { SuggestDialogState.current.value != null }
        assertEquals("درخواست تغییر مقصد ثبت شد", SuggestDialogState.current.value!!.title)
        assertEquals("ثبت مقصد با موفقیت اعمال شد", SuggestDialogState.current.value!!.message)

        // The order's history now holds the new destination, and the order takes no second change.
        val again = changeDestination("TRK5002")
        waitFor { again.state().responseOrder != null }
        assertEquals("تهران، خیابان آزادی", again.state().responseOrder!!.destinationText)
        assertEquals("پلاک ۱۲، واحد ۳", again.state().responseOrder!!.destinationTextDetail)
        assertEquals(false, again.state().responseOrder!!.validForInsertChangeDestination)
        // The server's history is keyed by order id, not by track number. Exactly one entry proves
        // the submit was recorded once.
        assertEquals(1, CourierStandIn.server.data.changeDestination.history.count { it.orderId == "5002" })
    }

    @Test
    fun anUnknownTrackNumberShowsTheFailureDialog() {
        val vm = changeDestination("TRK9999")
        waitFor { SuggestDialogState.current.value != null }
        assertEquals("عملیات ناموفق", SuggestDialogState.current.value!!.title)
        assertEquals("سفارشی با این کد رهگیری یافت نشد", SuggestDialogState.current.value!!.message)
        // An unknown track number leaves responseOrder null; only the failure dialog is set.
        assertEquals(null, vm.state().responseOrder)
    }
}

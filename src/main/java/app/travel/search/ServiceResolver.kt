/*
 * Maps an integer index to one object fetched from Koin's global container, so a single function
 * class can act as a provider for many screens' view models and their effect handlers or reducers.
 * Nothing is cached: each call to invoke asks GlobalContext again, so whether the caller gets a
 * shared or a new instance depends on how each type is declared in the Koin modules. The index is
 * fixed at construction, so one ServiceResolver always resolves the same type.
 */
package app.travel.search

import app.estimate.ui.BaseScreen
import app.locker.ui.BranchesViewModel
import app.branches.StateReducer
import app.citysearch.CitySearchEffectHandler
import app.actions2.CitySearchViewModel
import app.cityselect.CitySelectEffectHandler
import app.cityselect.CitySelectViewModel
import app.contact.ContactViewModel
import app.contact.StateHandler
import app.feedback.FeedbackViewModel
import app.feedback.StateUpdater
import app.help.SupportEffectHandler
import app.help.SupportViewModel
import app.main.ScreenEffectHandler
import app.main.ScreenViewModel
import notification.NotificationsReducer
import app.notifications.NotificationsViewModel
import app.locker.order.OrderReducer
import app.locker.order.OrderViewModel
import app.citysearch.state.SearchReducer
import app.search.SearchViewModel
import app.startup.SplashViewModel
import app.splash.ValidationSearchViewModel
import app.ui.screen2.SurveyReducer
import app.ui.screen2.SurveyViewModel
import app.tracking.TrackingReducer
import app.tracking.TrackingViewModel
import verification.VerificationEffectHandler
import verification.VerificationViewModel
import org.koin.core.context.GlobalContext

// Resolves the dependency selected by index from the global Koin container.
class ServiceResolver(
    screen: BaseScreen<*, *, *>,
    private val index: Int
) : () -> Any {
    /**
     * Any index outside 0 to 28, negatives included, falls through to the else branch and resolves
     * OrderReducer instead of failing. For example, index 7 returns TrackingReducer, and both 29
     * and -1 return OrderReducer.
     */
    override fun invoke(): Any =
        when (index) {
            // GlobalContext.get() throws if Koin has not been started, and get<T>() throws if no
            // definition for T is registered, so invoke must only run after the app has started
            // Koin with these types declared.
            0 -> GlobalContext.get().get<TravelSearchViewModel>()
            1 -> GlobalContext.get().get<TravelSearchEffectHandler>()
            2 -> GlobalContext.get().get<CitySelectViewModel>()
            3 -> GlobalContext.get().get<CitySelectEffectHandler>()
            4 -> GlobalContext.get().get<ValidationSearchViewModel>()
            5 -> GlobalContext.get().get<SplashViewModel>()
            6 -> GlobalContext.get().get<TrackingViewModel>()
            7 -> GlobalContext.get().get<TrackingReducer>()
            8 -> GlobalContext.get().get<BranchesViewModel>()
            9 -> GlobalContext.get().get<StateReducer>()
            10 -> GlobalContext.get().get<VerificationViewModel>()
            11 -> GlobalContext.get().get<VerificationEffectHandler>()
            12 -> GlobalContext.get().get<SupportViewModel>()
            13 -> GlobalContext.get().get<SupportEffectHandler>()
            14 -> GlobalContext.get().get<FeedbackViewModel>()
            15 -> GlobalContext.get().get<StateUpdater>()
            16 -> GlobalContext.get().get<NotificationsViewModel>()
            17 -> GlobalContext.get().get<NotificationsReducer>()
            18 -> GlobalContext.get().get<ScreenViewModel>()
            19 -> GlobalContext.get().get<ScreenEffectHandler>()
            20 -> GlobalContext.get().get<SurveyViewModel>()
            21 -> GlobalContext.get().get<SurveyReducer>()
            22 -> GlobalContext.get().get<ContactViewModel>()
            23 -> GlobalContext.get().get<StateHandler>()
            24 -> GlobalContext.get().get<CitySearchViewModel>()
            25 -> GlobalContext.get().get<CitySearchEffectHandler>()
            26 -> GlobalContext.get().get<SearchViewModel>()
            27 -> GlobalContext.get().get<SearchReducer>()
            // Index 28 is the last explicit case; 28 gives OrderViewModel while anything past it
            // gives OrderReducer.
            28 -> GlobalContext.get().get<OrderViewModel>()
            else -> GlobalContext.get().get<OrderReducer>()
        }
}

/*
 * Maps an integer variant to one of thirty constructor calls and returns the new object typed as
 * Any. Arguments come from the Scope by class and are cast to that class. Thirteen variants build
 * a source that needs only a DispatcherProvider. Two build loaders from a data source, and the
 * remaining fifteen use no-argument constructors and never consult the scope.
 */
package app.di

import app.actions.OrderCancelReducer
import app.cards.CardsEffectHandler
import app.elnelor.CreditEffectHandler
import app.cityselect.CitySelectEffectHandler
import app.contact.ContactStateHandler
import app.coroutines.DispatcherProvider
import app.data.AccountDataSource
import app.data.BlockDataSource
import app.pipeline.BlockListLoader
import app.pipeline.CalendarLoader
import app.envelope.ShippingEffectHandler
import app.events.ChoiceEffectHandler
import app.feedback.StateUpdater as FeedbackStateUpdater
import app.flow.HomeEffectHandler
import app.locker.LockerStateReducer
import app.lockerorder.LockerOrderReducer
import app.parcel2.ParcelReducer
import app.profile.ProfileEffectHandler
import app.remote.AnalyticsSource
import app.remote.AuthSource
import app.remote.CacheSource
import app.remote.ClockSource
import app.remote.ConfigSource
import app.remote.FlagSource
import app.remote.LocaleSource
import app.remote.LoggerSource
import app.remote.NetworkSource
import app.remote.PushSource
import app.remote.SessionStore
import app.remote.StorageSource
import app.remote.SyncSource
import app.screen.ScreenEffectHandler
import app.support.SupportEffectHandler
import functions.TwoArgCallback
import parameter.ParametersHolder
import scope.Scope

// Builds the definition selected by [variant], resolving its dependencies from the scope.
class SingleBindings(val variant: Int) : TwoArgCallback<Scope, ParametersHolder, Any> {
    /**
     * Every call constructs a fresh instance and invoke keeps no state of its own, so any reuse of
     * a result is up to the caller.
     */
    override fun invoke(s: Scope, p: ParametersHolder): Any {
        // Values outside 0 to 28 all land on the else branch, so variant -1 yields a
        // LockerOrderReducer.
        return when (variant) {
            // A DispatcherProvider lookup that returns null or another type throws at the cast,
            // before the source is built.
            0 -> NetworkSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            1 -> CacheSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            2 -> StorageSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            3 -> LoggerSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            4 -> AuthSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            5 -> SyncSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            6 -> PushSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            7 -> AnalyticsSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            // Variants 8 and 19 are the only two whose dependency is a data source instead of a
            // DispatcherProvider.
            8 -> CalendarLoader(s.get(AccountDataSource::class, null, null) as AccountDataSource)
            9 -> ConfigSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            10 -> FlagSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            11 -> ClockSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            // Starts the run of no-argument branches, which is broken only by variants 15, 19 and
            // 27.
            12 -> OrderCancelReducer()
            13 -> ParcelReducer()
            14 -> CitySelectEffectHandler()
            15 -> SessionStore(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            16 -> CardsEffectHandler()
            17 -> FeedbackStateUpdater()
            18 -> ScreenEffectHandler()
            19 -> BlockListLoader(s.get(BlockDataSource::class, null, null) as BlockDataSource)
            20 -> ShippingEffectHandler()
            21 -> CreditEffectHandler()
            22 -> HomeEffectHandler()
            23 -> ChoiceEffectHandler()
            24 -> ProfileEffectHandler()
            25 -> SupportEffectHandler()
            26 -> ContactStateHandler()
            27 -> LocaleSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            // Last explicit case. Only the else branch below handles every other value.
            28 -> LockerStateReducer()
            else -> LockerOrderReducer()
        }
    }
}

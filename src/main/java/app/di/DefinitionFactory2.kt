/*
 * Builds one of thirty kinds of object as a Koin definition body, and which kind is fixed by the
 * integer `switch` given at construction. Each `invoke` casts its two untyped arguments to a Koin
 * `Scope` and a `ParametersHolder`. It then takes the branch for `switch`, resolves every
 * constructor dependency through `scope.get` by type, and returns a newly constructed instance.
 * `switch` is the only state the class holds. Every requested type must already be registered in
 * the scope, or any enclosing one, before `invoke` runs, or resolution fails.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.actions2.CitySearchViewModel
import auth.AuthViewModel
import app.ui.card2.ParcelViewModel
import app.elnelor.CreditViewModel
import auth.changepassword.ChangePasswordViewModel
import checkout.CheckoutScreenViewModel
import contact.ContactViewModel
import contactedit.ContactEditViewModel
import app.contact.ui.ContactFormViewModel
import contacts.ContactsViewModel
import envelope.OrderEvent
import app.flow.MainViewModel
import app.ui.input.ViewModel
import login.LoginViewModel
import mapping.CheckoutViewModel
import notification.NotificationViewModel
import app.locker.order.OrderViewModel
import orderlogin.OrderLoginViewModel
import app.parcel2.ParcelEditorViewModel
import register.RegisterViewModel
import screen.ScreenStateViewModel
import signin.SignInViewModel
import startup.StartupViewModel
import state.ScreenViewModel
import verification.VerificationViewModel
import domain.AccountActivator
import domain.AccountRepository
import domain.AccountStorage
import domain.ActionLoader
import domain.ActivityVisibility
import domain.AddressLoader
import domain.AppInfoLoader
import domain.AreaLoader
import domain.AreaLookup
import domain.AuthSessionLoader
import domain.AuthStateLoader
import domain.AuthenticationLoader
import app.pipeline.CategoryLoader
import domain.CheckoutConfigLoader
import domain.CheckoutConfirmation
import domain.CityLoader
import domain.CityLookup
import domain.ContactEditorLauncher
import domain.ContactFormValidator
import domain.ContactLoader
import domain.ContactRepository
import domain.ContactsLoader
import domain.CountryEnabler
import domain.CountryListLoader
import domain.CountryLoader
import app.pipeline.CountryLookup
import domain.CredentialsLoader
import domain.CreditLoader
import domain.DeviceIdSource
import domain.DeviceInfoLoader
import domain.DeviceLoader
import app.pipeline.DeviceSource
import app.pipeline.FavoriteLoader
import app.pipeline.FeedLoader
import app.pipeline.FilterLoader
import domain.GeneralSettingsLoader
import domain.HomepageContentLoader
import domain.InvoiceRepository
import domain.LanguageLoader
import domain.ListingDetailLoader
import domain.LocaleLoader
import domain.LoginSessionLoader
import domain.MemberRepository
import domain.NotificationBadgeRefresher
import domain.NotificationRepository
import domain.OrderEventNotifier
import domain.OrderLoader
import domain.OrderRepository
import domain.PackageDetailsActions
import domain.PackageEditorActions
import domain.PackageShipmentLoader
import domain.ProductSearchLoader
import domain.ProvinceLoader
import domain.ProvinceLookup
import domain.PushToken
import domain.RegionLookup
import domain.RegistrationRepository
import domain.ScanCode
import domain.SessionChecker
import domain.SessionPreferences
import domain.SessionRepository
import domain.SessionValidator
import app.pipeline.SettingsLoader
import domain.StartupFlowLoader
import domain.StartupProductLoader
import domain.StartupStateLoader
import domain.StoredContactRepository
import domain.SupportDeskLoader
import app.pipeline.TagLoader
import domain.TierRepository
import app.pipeline.TopicLoader
import app.pipeline.TransactionLoader
import domain.UpdateLoader
import domain.UserRepository
import domain.WaybillRepository
import executor.TaskExecutor
import parcel.ParcelRepository
import storage.LocalDataSource
import storage.LocalStore
import storage.SessionStorage
import task.TaskPool
import task.TaskQueue
import task.TaskRunner
import tracking.ErrorTracker

/**
 * Koin definition body (factory or single), chosen by [switch].
 */
class DefinitionFactory2(
    val switch: Int,
) : Function2<Any, Any, Any> {
    /**
     * The signature is untyped so that one class can serve as the body of many registrations. `p1`
     * must be a `Scope` and `p2` a `ParametersHolder`, or the casts below throw
     * `ClassCastException` before anything is resolved.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // `scope.get<T>()` looks up a definition by reified type. When none is found, Koin throws
        // rather than returning null, so a missing registration surfaces here at creation time.
        val scope = p1 as Scope
        // No branch reads `params`, but the cast still runs, so a second argument of any other
        // type still fails.
        val params = p2 as ParametersHolder
        // `switch` values 0 to 28 each have their own branch. Any other value, for example 29 or
        // -1, falls through to `else` and yields a `ContactsViewModel`.
        return when (switch) {

    // Kotlin evaluates arguments left to right, so dependencies resolve in the order listed, and
    // the first missing type stops construction. Arguments are positional, so reordering them must
    // match the constructor.
    0 -> ViewModel(
        scope.get<FavoriteLoader>(),
        scope.get<CategoryLoader>(),
        scope.get<FilterLoader>(),
        scope.get<TagLoader>(),
    )

    // This `ScreenViewModel` from `state` is a different type from the `ScreenStateViewModel`
    // built under switch 28.
    1 -> ScreenViewModel(scope.get<SettingsLoader>())

    // Branch 19 asks the scope for a `FeedLoader`, which this branch can supply when it is
    // registered under switch 2.
    2 -> FeedLoader(scope.get<LocalDataSource>())

    3 -> ContactViewModel(
        scope.get<ContactLoader>(),
        scope.get<DeviceLoader>(),
        scope.get<AddressLoader>(),
        scope.get<UserRepository>(),
        scope.get<AccountStorage>(),
    )

    4 -> CitySearchViewModel(
        scope.get<CountryLookup>(),
        scope.get<CityLookup>(),
        scope.get<AreaLookup>(),
    )

    5 -> OrderViewModel(
        scope.get<OrderLoader>(),
        scope.get<PackageShipmentLoader>(),
        scope.get<CategoryLoader>(),
    )

    // Unlike its neighbours, this branch builds `OrderEvent` only from the order, account and
    // session repositories.
    6 -> OrderEvent(
        scope.get<OrderRepository>(),
        scope.get<AccountRepository>(),
        scope.get<SessionRepository>(),
    )

    7 -> CreditViewModel(
        scope.get<CreditLoader>(),
        scope.get<TransactionLoader>(),
        scope.get<ActionLoader>(),
        scope.get<TierRepository>(),
    )

    // All twelve dependencies are resolved on every call before the constructor runs, so
    // registering any one of them lazily still happens eagerly here.
    8 -> MainViewModel(
        scope.get<PushToken>(),
        scope.get<DeviceSource>(),
        scope.get<StartupProductLoader>(),
        scope.get<HomepageContentLoader>(),
        scope.get<NotificationBadgeRefresher>(),
        scope.get<StartupStateLoader>(),
        scope.get<UpdateLoader>(),
        scope.get<AppInfoLoader>(),
        scope.get<SupportDeskLoader>(),
        scope.get<StartupFlowLoader>(),
        scope.get<SessionValidator>(),
        scope.get<ErrorTracker>(),
    )

    // `TaskRunner`, `TaskQueue` (21) and `TaskPool` (24) each take a `TaskExecutor`. Whether they
    // share one executor depends on how that type is registered.
    9 -> TaskRunner(scope.get<TaskExecutor>())

    // `ParcelRepository` is requested here and in branches 11, 12, 14, 15 and 16. Those consumers
    // see shared state only if it is registered as a single.
    10 -> ParcelEditorViewModel(
        scope.get<CountryLoader>(),
        scope.get<PackageEditorActions>(),
        scope.get<ProductSearchLoader>(),
        scope.get<ContactEditorLauncher>(),
        scope.get<ParcelRepository>(),
    )

    // Requests 15 dependencies. Compared with branch 16 it adds `WaybillRepository` and
    // `CountryListLoader`, and passes `CategoryLoader` fifth rather than eleventh, so the two
    // argument lists cannot be copied between each other.
    11 -> CheckoutViewModel(
        scope.get<GeneralSettingsLoader>(),
        scope.get<RegionLookup>(),
        scope.get<ContactsLoader>(),
        scope.get<ActionLoader>(),
        scope.get<CategoryLoader>(),
        scope.get<WaybillRepository>(),
        scope.get<CountryListLoader>(),
        scope.get<MemberRepository>(),
        scope.get<OrderEventNotifier>(),
        scope.get<InvoiceRepository>(),
        scope.get<CheckoutConfigLoader>(),
        scope.get<ContactEditorLauncher>(),
        scope.get<CheckoutConfirmation>(),
        scope.get<ParcelRepository>(),
        scope.get<ErrorTracker>(),
    )

    // `RegionLookup` is also requested by both checkout branches (11 and 16).
    12 -> ParcelViewModel(
        scope.get<RegionLookup>(),
        scope.get<PackageDetailsActions>(),
        scope.get<ParcelRepository>(),
    )

    // Branch 13 is the only place in this class that constructs `TopicLoader`, from a
    // `LocalStore`.
    13 -> TopicLoader(scope.get<LocalStore>())

    // `ErrorTracker` is resolved last here, as in branches 11, 15 and 16, while branch 8 also
    // passes it last.
    14 -> ContactFormViewModel(
        scope.get<AreaLookup>(),
        scope.get<ProvinceLoader>(),
        scope.get<AreaLoader>(),
        scope.get<CheckoutConfigLoader>(),
        scope.get<ParcelRepository>(),
        scope.get<ErrorTracker>(),
    )

    // Takes eight dependencies, including `ContactFormValidator`, which no other branch requests.
    15 -> ContactEditViewModel(
        scope.get<DeviceInfoLoader>(),
        scope.get<ProvinceLookup>(),
        scope.get<AreaLookup>(),
        scope.get<CityLoader>(),
        scope.get<ContactFormValidator>(),
        scope.get<CheckoutConfigLoader>(),
        scope.get<ParcelRepository>(),
        scope.get<ErrorTracker>(),
    )

    // Requests 13 dependencies, all of which branch 11 also requests.
    16 -> CheckoutScreenViewModel(
        scope.get<GeneralSettingsLoader>(),
        scope.get<RegionLookup>(),
        scope.get<ContactsLoader>(),
        scope.get<ActionLoader>(),
        scope.get<MemberRepository>(),
        scope.get<OrderEventNotifier>(),
        scope.get<InvoiceRepository>(),
        scope.get<CheckoutConfigLoader>(),
        scope.get<ContactEditorLauncher>(),
        scope.get<CheckoutConfirmation>(),
        scope.get<CategoryLoader>(),
        scope.get<ParcelRepository>(),
        scope.get<ErrorTracker>(),
    )

    // Branches 17 and 18 both resolve `AuthSessionLoader`.
    17 -> AuthViewModel(scope.get<AuthSessionLoader>())

    18 -> LoginViewModel(
        scope.get<CredentialsLoader>(),
        scope.get<AuthSessionLoader>(),
    )

    // This is the only branch whose dependency is itself built in this class (branch 2).
    19 -> ChangePasswordViewModel(scope.get<FeedLoader>())

    // `SessionStorage` is shared with branches 22, 25 and 26, and `CountryEnabler` with branch 22.
    20 -> SignInViewModel(
        scope.get<SessionChecker>(),
        scope.get<CountryEnabler>(),
        scope.get<LanguageLoader>(),
        scope.get<SessionStorage>(),
    )

    // Same single-dependency shape as branches 9 and 24.
    21 -> TaskQueue(scope.get<TaskExecutor>())

    // Differs from branch 20 by taking a `LoginSessionLoader` and no `SessionChecker` or
    // `LanguageLoader`.
    22 -> OrderLoginViewModel(
        scope.get<LoginSessionLoader>(),
        scope.get<CountryEnabler>(),
        scope.get<SessionStorage>(),
    )

    // Takes a single `RegistrationRepository`.
    23 -> RegisterViewModel(scope.get<RegistrationRepository>())

    // Shares the `TaskExecutor` dependency with branches 9 and 21.
    24 -> TaskPool(scope.get<TaskExecutor>())

    // `StartupStateLoader` is also requested by branch 8, and `LanguageLoader` by branch 20.
    25 -> StartupViewModel(
        scope.get<StartupStateLoader>(),
        scope.get<AuthenticationLoader>(),
        scope.get<LocaleLoader>(),
        scope.get<SessionStorage>(),
        scope.get<LanguageLoader>(),
    )

    // `SessionChecker` and `SessionStorage` are the same types requested in branch 20.
    26 -> VerificationViewModel(
        scope.get<AccountActivator>(),
        scope.get<SessionChecker>(),
        scope.get<SessionStorage>(),
    )

    // This is the only branch that requests `SessionPreferences` rather than `SessionStorage`.
    27 -> NotificationViewModel(
        scope.get<NotificationRepository>(),
        scope.get<ListingDetailLoader>(),
        scope.get<AuthStateLoader>(),
        scope.get<SessionPreferences>(),
    )

    // This is the last explicit case. Values from here on reach `else`.
    28 -> ScreenStateViewModel(
        scope.get<ActivityVisibility>(),
        scope.get<DeviceIdSource>(),
        scope.get<ScanCode>(),
    )

    else -> ContactsViewModel(
        scope.get<ContactsLoader>(),
        scope.get<ContactRepository>(),
        scope.get<CheckoutConfigLoader>(),
        scope.get<ContactEditorLauncher>(),
        scope.get<StoredContactRepository>(),
    )
        }
    }
}

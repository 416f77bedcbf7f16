/*
 * Maps an integer variant to one of thirty constructor calls, covering view models, loaders,
 * sources and repositories, and returns the new object typed as Any. Each call looks up the
 * constructor's arguments in the given Scope by class, casts each result to that class, and passes
 * them in the listed order. The four repositories take no arguments and never touch the scope. The
 * number alone decides the returned type, so a caller must know which type a variant yields before
 * casting it back. Several variants ask the scope for classes that other variants here construct,
 * such as LanguageLoader, MediaSource and SearchByKeywordRequest.
 */
package app.di

import ui.profile.ProfileViewModel
import app.bankcard.BankCardViewModel
import app.callback.CallbackViewModel
import app.events.ChoiceEventHandler
import app.citysearch.CitySearchViewModel
import app.complaint.ComplaintViewModel
import app.complaintstatus.ComplaintStatusViewModel
import app.contact3.ContactViewModel as BookingContactViewModel
import app.contact2.ContactViewModel
import contacts.ContactsViewModel
import app.coroutines.DispatcherProvider
import app.currency.CurrencyViewModel
import app.data.LanguageRepository
import app.data.MediaRepository
import app.data.SearchRepository
import app.datastore.DataRepository
import app.pipeline.AccountLookup
import app.pipeline.AgentLoader
import app.pipeline.AvatarLoader
import app.pipeline.BookingLoader
import app.pipeline.CalendarSource
import app.pipeline.ChannelSource
import app.pipeline.PhotoUploadRequest as CitySearchRequest
import app.domain.ComplaintChannelSource
import app.domain.ComplaintStatusSource
import app.pipeline.ContactLoader
import app.pipeline.CurrencyLoader
import app.pipeline.CurrencySource
import app.domain.FavouriteParcelRequest
import app.pipeline.FileSource
import app.pipeline.GroupLoader
import app.pipeline.InvoiceLoader
import app.pipeline.LanguageLoader
import app.pipeline.LanguageSource
import app.pipeline.LinkSource
import app.pipeline.ListingDetailRequest
import app.pipeline.MediaSource
import app.pipeline.MessageRequest
import app.pipeline.OrderRequestHandler
import app.domain.ParcelLoader
import app.domain.PaymentRequestBuilder
import app.pipeline.PhotoUploadRequest
import app.pipeline.ProductLookup
import app.pipeline.ProfileRequestHandler
import app.pipeline.ReceiptLoader
import app.pipeline.ReviewRequest
import app.pipeline.RouteSource
import app.pipeline.SearchByKeywordRequest
import app.pipeline.SessionLoader
import app.pipeline.SessionSource
import app.pipeline.ShareSource
import app.pipeline.SupportLoader
import app.pipeline.TimeoutSetting
import app.pipeline.TokenSource
import app.pipeline.TopicLoader
import app.pipeline.VerificationLoader
import app.pipeline.VideoSource
import app.pipeline.VideoUploadRequest
import app.pipeline.WalletLoader
import app.errors.ErrorHandler
import faq.FaqViewModel
import app.ui.components.AlmeLinViewModel
import app.home.HomeViewModel
import app.local.LocalRepository
import app.message.MessageViewModel
import app.order.state.OrdersViewModel
import app.payment.PaymentViewModel
import app.remote.OrderEventSource
import app.remote.TimeSource
import app.remote.TrackingHistorySource
import app.remote.TrackingSource
import app.repository.EmptyRepository
import app.schedule.ScheduleViewModel
import app.settings.SettingsRepository
import app.wallet.WalletViewModel
import functions.TwoArgCallback
import parameter.ParametersHolder
import scope.Scope

// Builds the definition selected by [variant], resolving its dependencies from the scope.
class FactoryBindings(val variant: Int) : TwoArgCallback<Scope, ParametersHolder, Any> {
    /**
     * Builds a new object on every call and caches nothing, so any reuse across calls is up to
     * whoever holds this callback. Every lookup passes the class and null for the other two
     * arguments of get. Each `as` cast to a non-null type throws if the scope returns null or an
     * object of another class. Kotlin evaluates arguments left to right, so a failed lookup stops
     * the later lookups for that constructor.
     */
    override fun invoke(s: Scope, p: ParametersHolder): Any {
        // Only 0 through 28 are matched explicitly. Any other value, whether negative or 29 and
        // up, falls to the else branch, so variant 42 returns a TrackingHistorySource instead of
        // failing.
        return when (variant) {
            // CitySearchRequest is an import alias for PhotoUploadRequest, so both arguments are
            // resolved through PhotoUploadRequest::class, the same lookup made twice.
            0 -> CitySearchViewModel(
                s.get(PhotoUploadRequest::class, null, null) as PhotoUploadRequest,
                s.get(CitySearchRequest::class, null, null) as CitySearchRequest
            )
            // Seven lookups run in the listed order. If AccountLookup cannot be resolved, for
            // example, ContactLoader and AvatarLoader are never requested.
            1 -> OrdersViewModel(
                s.get(ProductLookup::class, null, null) as ProductLookup,
                s.get(LanguageSource::class, null, null) as LanguageSource,
                s.get(InvoiceLoader::class, null, null) as InvoiceLoader,
                s.get(ReceiptLoader::class, null, null) as ReceiptLoader,
                s.get(AccountLookup::class, null, null) as AccountLookup,
                s.get(ContactLoader::class, null, null) as ContactLoader,
                s.get(AvatarLoader::class, null, null) as AvatarLoader
            )
            // ReviewRequest is also resolved by variants 12 and 13, so all three draw on whatever
            // the scope holds for that class.
            2 -> ChoiceEventHandler(s.get(ReviewRequest::class, null, null) as ReviewRequest)
            // Variants 3, 15 and 28 and the else branch each need only a DispatcherProvider.
            3 -> OrderEventSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            4 -> BankCardViewModel(
                s.get(TokenSource::class, null, null) as TokenSource,
                s.get(TopicLoader::class, null, null) as TopicLoader,
                s.get(VideoSource::class, null, null) as VideoSource,
                s.get(SessionSource::class, null, null) as SessionSource,
                s.get(SupportLoader::class, null, null) as SupportLoader
            )
            // LanguageLoader is also the class that variant 8 asks the scope for.
            5 -> LanguageLoader(s.get(LanguageRepository::class, null, null) as LanguageRepository)
            // This ContactViewModel is the app.contact2 class. Variant 7 builds the app.contact3
            // class of the same simple name through the BookingContactViewModel alias.
            6 -> ContactViewModel(
                s.get(LinkSource::class, null, null) as LinkSource,
                s.get(ListingDetailRequest::class, null, null) as ListingDetailRequest,
                s.get(ProfileRequestHandler::class, null, null) as ProfileRequestHandler
            )
            // Shares the LinkSource and ListingDetailRequest lookups with variant 6, but takes a
            // BookingLoader where variant 6 takes a ProfileRequestHandler.
            7 -> BookingContactViewModel(
                s.get(LinkSource::class, null, null) as LinkSource,
                s.get(ListingDetailRequest::class, null, null) as ListingDetailRequest,
                s.get(BookingLoader::class, null, null) as BookingLoader
            )
            // Resolves LanguageLoader by class, the type that variant 5 constructs from a
            // LanguageRepository.
            8 -> CallbackViewModel(
                s.get(LanguageLoader::class, null, null) as LanguageLoader,
                s.get(RouteSource::class, null, null) as RouteSource
            )
            // ErrorHandler is looked up here and in variants 11 and 24.
            9 -> ProfileViewModel(
                s.get(AgentLoader::class, null, null) as AgentLoader,
                s.get(ErrorHandler::class, null, null) as ErrorHandler
            )
            // Has no dependencies, so this branch never uses the scope. The same holds for
            // variants 17, 25 and 26.
            10 -> EmptyRepository()
            // SearchByKeywordRequest is the type that variant 27 constructs from a
            // SearchRepository, so a SearchRepository is an indirect dependency here.
            11 -> PaymentViewModel(
                s.get(VideoUploadRequest::class, null, null) as VideoUploadRequest,
                s.get(PaymentRequestBuilder::class, null, null) as PaymentRequestBuilder,
                s.get(SearchByKeywordRequest::class, null, null) as SearchByKeywordRequest,
                s.get(ErrorHandler::class, null, null) as ErrorHandler
            )
            // Variants 12 and 13 share ReviewRequest and MessageRequest and differ only in the
            // last dependency: an OrderRequestHandler here, a FileSource there.
            12 -> MessageViewModel(
                s.get(ReviewRequest::class, null, null) as ReviewRequest,
                s.get(MessageRequest::class, null, null) as MessageRequest,
                s.get(OrderRequestHandler::class, null, null) as OrderRequestHandler
            )
            13 -> ComplaintViewModel(
                s.get(ReviewRequest::class, null, null) as ReviewRequest,
                s.get(MessageRequest::class, null, null) as MessageRequest,
                s.get(FileSource::class, null, null) as FileSource
            )
            // MediaSource is the class that variant 16 builds from a MediaRepository.
            14 -> ContactsViewModel(
                s.get(GroupLoader::class, null, null) as GroupLoader,
                s.get(MediaSource::class, null, null) as MediaSource
            )
            15 -> TimeSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            16 -> MediaSource(s.get(MediaRepository::class, null, null) as MediaRepository)
            17 -> DataRepository()
            18 -> FaqViewModel(
                s.get(TimeoutSetting::class, null, null) as TimeoutSetting,
                s.get(ShareSource::class, null, null) as ShareSource
            )
            19 -> ScheduleViewModel(
                s.get(CalendarSource::class, null, null) as CalendarSource,
                s.get(ChannelSource::class, null, null) as ChannelSource,
                s.get(CurrencySource::class, null, null) as CurrencySource
            )
            20 -> AlmeLinViewModel(
                s.get(FavouriteParcelRequest::class, null, null) as FavouriteParcelRequest,
                s.get(ParcelLoader::class, null, null) as ParcelLoader
            )
            21 -> HomeViewModel(s.get(SessionLoader::class, null, null) as SessionLoader)
            22 -> ComplaintStatusViewModel(
                s.get(ComplaintStatusSource::class, null, null) as ComplaintStatusSource,
                s.get(ComplaintChannelSource::class, null, null) as ComplaintChannelSource
            )
            23 -> WalletViewModel(
                s.get(VerificationLoader::class, null, null) as VerificationLoader,
                s.get(WalletLoader::class, null, null) as WalletLoader
            )
            24 -> CurrencyViewModel(
                s.get(CurrencyLoader::class, null, null) as CurrencyLoader,
                s.get(ErrorHandler::class, null, null) as ErrorHandler
            )
            25 -> SettingsRepository()
            26 -> LocalRepository()
            // Constructs the SearchByKeywordRequest type that variant 11 resolves.
            27 -> SearchByKeywordRequest(s.get(SearchRepository::class, null, null) as SearchRepository)
            // Last explicit case. The else branch below catches 29 and every other unmatched
            // value.
            28 -> TrackingSource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
            else -> TrackingHistorySource(s.get(DispatcherProvider::class, null, null) as DispatcherProvider)
        }
    }
}

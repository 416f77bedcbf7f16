/*
 * Turns an integer kind into a factory for one object: invoke casts p1 to a Koin Scope, resolves
 * the single constructor argument for that kind by class, and returns the new instance, never
 * reading p2. Kinds 0 to 28 each name one type, and every other value, negative ones included,
 * falls to ProfileRequestHandler. Nothing is cached here, so each call does a fresh lookup and a
 * fresh construction.
 */
package app.di

import app.coroutines2.CoroutineDispatchers
import app.data.AccountSource
import app.network.ApiClient
import app.data.CacheSource
import app.data.DestinationViewModel
import app.data.FeedSource
import io.ktor.client.HttpClient
import app.data.ImageSource
import app.data.ListingRepository
import app.data.MessageSource
import app.data.OrderRepository
import app.data.ProductSource
import app.data.ProfileDataSource
import app.data.RouteRepository
import app.data.SettingsSource
import app.data.ShareRepository
import app.data.ShipmentDataSource
import app.data.TokenSource
import app.pipeline.ArchiveLoader
import app.pipeline.AvatarLoader
import app.pipeline.CategoryLoader
import app.pipeline.CurrencyLoader
import app.pipeline.DraftLoader
import app.pipeline.EventLoader
import app.pipeline.FilterLoader
import app.pipeline.ImageLoader
import app.pipeline.InvoiceLoader
import app.pipeline.LanguageLoader
import app.pipeline.LocationLoader
import app.pipeline.MemberLoader
import app.pipeline.MessageRequest
import app.pipeline.OfferLoader
import app.pipeline.PhotoUploadRequest
import app.pipeline.ProfileRequestHandler
import app.pipeline.ProfileUpdater
import app.pipeline.RatingLoader
import app.pipeline.ReceiptLoader
import app.pipeline.ReviewRequest
import app.pipeline.ShareLoader
import app.pipeline.ShipmentRequestHandler
import app.pipeline.SubscriptionLoader
import app.pipeline.SupportLoader
import app.pipeline.TransactionLoader
import app.pipeline.VideoUploadRequest
import app.pipeline.WalletLoader
import app.state.ConnectivityMonitor
import app.state.OrderEffect
import app.state.SyncScheduler
import org.koin.core.scope.Scope

// Builds one Koin definition, chosen by kind; p1 is the scope the dependencies are resolved from.
class DefinitionFactory3(
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts p1 again, so a p1 that is not a Scope throws ClassCastException before any
     * lookup. The two nulls passed to get are the qualifier and the parameters, so only the
     * unqualified binding of each class is resolved.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            // Kind 0 resolves ApiClient, while kinds 1 and 2 resolve the ktor HttpClient directly,
            // so these three depend on different bindings.
            0 -> PhotoUploadRequest((p1 as Scope).get(ApiClient::class, null, null))
            1 -> ReviewRequest((p1 as Scope).get(HttpClient::class, null, null))
            2 -> MessageRequest((p1 as Scope).get(HttpClient::class, null, null))
            // Kinds 3, 15 and 28 all take CoroutineDispatchers, so changing that binding affects
            // OrderEffect, ConnectivityMonitor and SyncScheduler together.
            3 -> OrderEffect((p1 as Scope).get(CoroutineDispatchers::class, null, null))
            4 -> CategoryLoader((p1 as Scope).get(FeedSource::class, null, null))
            5 -> ImageLoader((p1 as Scope).get(CacheSource::class, null, null))
            6 -> OfferLoader((p1 as Scope).get(DestinationViewModel::class, null, null))
            7 -> VideoUploadRequest((p1 as Scope).get(ListingRepository::class, null, null))
            8 -> DraftLoader((p1 as Scope).get(DestinationViewModel::class, null, null))
            // Kinds 9, 10, 11 and 25 share AccountSource, and each construction performs its own
            // get for it.
            9 -> AvatarLoader((p1 as Scope).get(AccountSource::class, null, null))
            10 -> InvoiceLoader((p1 as Scope).get(AccountSource::class, null, null))
            11 -> ReceiptLoader((p1 as Scope).get(AccountSource::class, null, null))
            12 -> WalletLoader((p1 as Scope).get(MessageSource::class, null, null))
            13 -> TransactionLoader((p1 as Scope).get(RouteRepository::class, null, null))
            14 -> ShipmentRequestHandler((p1 as Scope).get(ShipmentDataSource::class, null, null))
            15 -> ConnectivityMonitor((p1 as Scope).get(CoroutineDispatchers::class, null, null))
            16 -> LocationLoader((p1 as Scope).get(CacheSource::class, null, null))
            17 -> LanguageLoader((p1 as Scope).get(SettingsSource::class, null, null))
            18 -> CurrencyLoader((p1 as Scope).get(ImageSource::class, null, null))
            19 -> MemberLoader((p1 as Scope).get(OrderRepository::class, null, null))
            20 -> FilterLoader((p1 as Scope).get(OrderRepository::class, null, null))
            21 -> ArchiveLoader((p1 as Scope).get(ShipmentDataSource::class, null, null))
            22 -> EventLoader((p1 as Scope).get(ProductSource::class, null, null))
            23 -> SubscriptionLoader((p1 as Scope).get(ProductSource::class, null, null))
            24 -> ShareLoader((p1 as Scope).get(TokenSource::class, null, null))
            25 -> ProfileUpdater((p1 as Scope).get(AccountSource::class, null, null))
            26 -> SupportLoader((p1 as Scope).get(ShareRepository::class, null, null))
            27 -> RatingLoader((p1 as Scope).get(CacheSource::class, null, null))
            // Kind 28 is the last explicit branch: kind 29, 30 or -1 reaches else and builds
            // ProfileRequestHandler, so a new kind needs its own branch before else.
            28 -> SyncScheduler((p1 as Scope).get(CoroutineDispatchers::class, null, null))
            else -> ProfileRequestHandler((p1 as Scope).get(ProfileDataSource::class, null, null))
        }
}

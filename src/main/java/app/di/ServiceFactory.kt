/*
 * Builds one object per Koin definition, using the integer kind to choose which pipeline, remote
 * or state class to create and which dependency to pull from the scope. Most branches resolve one
 * repository or the HttpClient with s.get and pass it to the constructor. The settings branches
 * resolve a repository but build their setting from 0 alone, and GlobalState takes no dependency.
 */
package app.di

import app.data.AccountRepository
import app.data.BannerRepository
import app.data.CartRepository
import app.data.EventRepository
import app.data.FileRepository
import app.data.ImageRepository
import app.data.LinkRepository
import app.data.MediaRepository
import app.data.OrderRepository
import app.data.ProductRepository
import app.data.ProfileRepository
import app.data.ReportRepository
import app.data.SessionRepository
import app.data.SettingsRepository
import app.data.ShareRepository
import app.data.StateRepository
import app.data.TagRepository
import app.pipeline.AccountLookup
import app.pipeline.BannerSource
import app.pipeline.BufferSetting
import app.pipeline.CartSource
import app.pipeline.ContactLookup
import app.pipeline.EventRequestBuilder
import app.pipeline.EventSource
import app.pipeline.FileSource
import app.pipeline.ImageRequestBuilder
import app.pipeline.LanguageSource
import app.pipeline.LinkSource
import app.pipeline.MediaSource
import app.pipeline.MutableState
import app.pipeline.Order
import app.pipeline.PaginationSetting
import app.pipeline.ProductLookup
import app.pipeline.ProductRequestBuilder
import app.pipeline.ProfileLoader
import app.pipeline.ReportSource
import app.pipeline.RetrySetting
import app.pipeline.SessionSource
import app.pipeline.SettingsLoader
import app.pipeline.ShareSource
import app.pipeline.ShopSource
import app.pipeline.SubscriptionSource
import app.pipeline.TagSource
import app.pipeline.TimeoutSetting
import app.remote.MapSourceHandler
import app.remote.OrderRequest
import app.state.GlobalState
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition signature, so an instance can stand wherever a module expects a
 * (Scope, ParametersHolder) -> Any factory; each call resolves its dependencies again from the
 * given scope.
 */
class ServiceFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(s: Scope, p: ParametersHolder): Any =
        when (kind) {
            // A missing binding makes s.get throw, so each branch needs its dependency type
            // registered in the scope it resolves from.
            0 -> SessionSource(s.get<SessionRepository>())
            1 -> CartSource(s.get<CartRepository>())
            2 -> AccountLookup(s.get<AccountRepository>())
            3 -> ContactLookup(s.get<AccountRepository>())
            4 -> BannerSource(s.get<BannerRepository>())
            5 -> {
                // The repository is resolved, so it must still be registered, but the result is
                // discarded and the setting is built from 0 alone; kinds 10, 12 and 15 follow the
                // same pattern.
                s.get<SettingsRepository>()
                RetrySetting(0)
            }
            6 -> MediaSource(s.get<MediaRepository>())
            7 -> Order(s.get<OrderRepository>())
            8 -> TagSource(s.get<TagRepository>())
            // Kinds 9 and 21 depend on the HttpClient rather than on a repository.
            9 -> OrderRequest(s.get<HttpClient>())
            10 -> {
                s.get<AccountRepository>()
                PaginationSetting(0)
            }
            11 -> ProductRequestBuilder(s.get<ProductRepository>())
            12 -> {
                s.get<ShareRepository>()
                TimeoutSetting(0)
            }
            // Has no dependency; a new GlobalState is created on every call, so whether it is
            // shared depends on how the definition is registered.
            13 -> GlobalState()
            14 -> ShareSource(s.get<ShareRepository>())
            15 -> {
                s.get<ImageRepository>()
                BufferSetting(0)
            }
            16 -> ImageRequestBuilder(s.get<ImageRepository>())
            // Several classes here share AccountRepository, TagRepository or EventRepository, so
            // one binding of each serves all of them.
            17 -> ProductLookup(s.get<AccountRepository>())
            18 -> ReportSource(s.get<ReportRepository>())
            19 -> LinkSource(s.get<LinkRepository>())
            20 -> FileSource(s.get<FileRepository>())
            21 -> MapSourceHandler(s.get<HttpClient>())
            22 -> MutableState(s.get<StateRepository>())
            23 -> SubscriptionSource(s.get<TagRepository>())
            24 -> SettingsLoader(s.get<AccountRepository>())
            25 -> EventSource(s.get<EventRepository>())
            26 -> ShopSource(s.get<EventRepository>())
            27 -> EventRequestBuilder(s.get<EventRepository>())
            28 -> LanguageSource(s.get<AccountRepository>())
            else -> ProfileLoader(s.get<ProfileRepository>())
        }
}

/*
 * Maps a fixed integer index to one constructor call, so that one class can serve as the
 * definition body for many Koin registrations. Each call resolves the dependencies of the chosen
 * type from the given scope at that moment and returns the built object typed as Any, so the
 * caller must cast it to the type it registered. The parameters holder fits Koin's definition
 * signature, but no branch reads it. Whether a result is shared or rebuilt on each lookup depends
 * on whether the registration that uses the factory is a single or a factory entry.
 */
package app.di

import app.data.AddressDataSource
import app.data.BookingDataSource
import app.data.CategoryDataSource
import app.data.CoordinateRefinementStore
import app.data.CouponDataSource
import app.data.EscrowDataSource
import app.data.FeedDataSource
import app.data.FileDataSource
import app.data.ImageDataSource
import app.data.MessageDataSource
import app.data.PaymentDataSource
import app.data.ReferenceDataSource
import app.data.UploadDataSource
import app.data.VideoDataSource
import app.feedback.FeedbackViewModel
import app.cityselect.CitySelectViewModel
import app.actions.OrderCancelViewModel
import app.location.LocationProvider
import app.network.ApiClient
import app.network.ApiConfig
import order.OrderViewModel
import app.pipeline.AddressRequestHandler
import app.pipeline.AddressSource
import app.pipeline.AgentLoader
import app.pipeline.AlertLoader
import app.pipeline.BookingLoader
import app.pipeline.CalendarSource
import app.pipeline.CartSource
import app.pipeline.ChannelSource
import app.pipeline.CommentLoader
import app.pipeline.CouponSource
import app.pipeline.CurrencySource
import app.pipeline.DeviceSource
import app.pipeline.DraftLoader
import app.pipeline.GeoSource
import app.pipeline.ListingSubmitter
import app.pipeline.MessageSource
import app.pipeline.NotificationLoader
import app.pipeline.OfferLoader
import app.pipeline.OrderSource
import app.pipeline.PropertyLoader
import app.pipeline.ReportLoader
import app.pipeline.StatusCode
import app.pipeline.TagLoader
import app.pipeline.VideoSource
import app.pipeline.VideoUploadRequest
import app.pipeline.AvatarSource
import app.profile.ProfileViewModel
import app.telemetry.TelemetryCodec
import app.tracking.TrackingClient
import app.tracking.TrackingRequest
import app.tracking.TrackingSettings
import app.ui.cards.RegionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition body for the module's `factory`/`single` entries: builds the instance
 * selected by [index], resolving its dependencies from the given [Scope].
 */
internal class DefinitionFactory(private val index: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The index is fixed at construction, so a given instance always builds the same type. That
     * index must agree with the type its registration declares, or the caller's cast fails when
     * the dependency is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Indices 0 to 28 each select one type. Any other value, including negative numbers and
        // numbers above 28, falls through to the else branch and yields a CitySelectViewModel.
        return when (index) {
            // scope.get throws when no definition is registered for the requested type, so each
            // branch needs its dependency bound in this scope or a parent scope before the branch
            // runs.
            0 -> GeoSource(scope.get<FeedDataSource>())
            1 -> DeviceSource(scope.get<VideoDataSource>())
            2 -> TrackingClient(scope.get<TelemetryCodec>())
            3 -> MessageSource(scope.get<MessageDataSource>())
            4 -> CouponSource(scope.get<CouponDataSource>())
            5 -> ChannelSource(scope.get<PaymentDataSource>())
            6 -> AddressSource(scope.get<AddressDataSource>())
            7 -> VideoSource(scope.get<FileDataSource>())
            8 -> AvatarSource(scope.get<ImageDataSource>())
            9 -> CalendarSource(scope.get<ReferenceDataSource>())
            10 -> AddressRequestHandler(scope.get<VideoDataSource>())
            11 -> CurrencySource(scope.get<ReferenceDataSource>())
            12 -> {
                scope.get<FileDataSource>()
                StatusCode(0)
            }
            13 -> ListingSubmitter(scope.get<UploadDataSource>())
            14 -> TrackingRequest(scope.get<TelemetryCodec>())
            15 -> ApiClient(scope.get<ApiConfig>())
            16 -> BookingLoader(scope.get<CoordinateRefinementStore>())
            17 -> NotificationLoader(scope.get<BookingDataSource>())
            18 -> AgentLoader(scope.get<CoordinateRefinementStore>())
            19 -> TagLoader(scope.get<CategoryDataSource>())
            20 -> ReportLoader(scope.get<AddressDataSource>())
            21 -> AlertLoader(scope.get<EscrowDataSource>())
            22 -> CommentLoader(scope.get<MessageDataSource>())
            // This is the only branch that resolves nothing from the scope.
            23 -> app.feedback.FeedbackViewModel()
            24 -> OrderViewModel(scope.get<app.pipeline.OrderSource>())
            25 -> ProfileViewModel(scope.get<app.pipeline.VideoUploadRequest>())
            // Arguments are resolved in the order written. If a later lookup throws, the
            // dependencies resolved before it have already been obtained.
            26 -> app.ui.cards.RegionViewModel(
                scope.get<app.pipeline.CartSource>(),
                scope.get<app.pipeline.ListingSubmitter>(),
                scope.get<app.location.LocationProvider>(),
            )
            27 -> TrackingSettings(scope.get<TelemetryCodec>())
            28 -> app.actions.OrderCancelViewModel(
                scope.get<app.pipeline.OfferLoader>(),
                scope.get<app.pipeline.DraftLoader>(),
                scope.get<app.pipeline.PropertyLoader>(),
            )
            else -> app.cityselect.CitySelectViewModel(
                scope.get<app.pipeline.CartSource>(),
                scope.get<app.pipeline.ListingSubmitter>(),
            )
        }
    }
}

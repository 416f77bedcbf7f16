/*
 * Works as a second integer-keyed factory for Koin definitions, with the same contract as the
 * first. A fixed kind picks one branch, and invoke builds a new object, resolving any repository
 * or ApiClient from the passed scope. Several kinds share a dependency type: kinds 14 and 22 both
 * use ContactRepository, kinds 20 and 21 ListingRepository, and kinds 26 and 27
 * FavoriteRepository. Any kind outside 0 to 28 produces a TokenSource.
 */
package app.di

import app.complaint.ComplaintReducer
import app.complaint3.ComplaintsReducer
import app.feedback.StateUpdater as FeedbackEffectHandler
import app.order.ReviewEffectHandler
import app.pipeline.CountryLookup
import app.pipeline.TokenSource
import app.pipeline.VerificationLoader
import app.pipeline.ThemeSource
import app.pipeline.ListingLoader
import app.pipeline.ContactLoader
import app.pipeline.PropertyLoader
import app.pipeline.SearchLoader
import app.pipeline.FavoriteLoader
import app.pipeline.HistoryLoader
import app.onboarding.OnboardingReducer
import app.rules.RulesEffectHandler
import app.discount.DiscountEffectHandler
import app.locker.LockerEffectHandler
import app.pickup.PickupEffectHandler
import app.invoice.InvoiceEffectHandler
import app.courier.CourierEffectHandler
import app.rating.RatingReducer
import app.editprofile.EditProfileReducer
import app.splash.SplashEffectHandler
import app.network.ApiClient
import app.remote.AuthRequest
import app.remote.AddressRequest
import app.remote.SupportRequest
import app.remote.ProfileRequest
import app.repository.VerificationRepository
import app.repository.ContactRepository
import app.repository.ListingRepository
import app.repository.PropertyRepository
import app.repository.SearchRepository
import app.repository.FavoriteRepository
import app.repository.TokenRepository
import faq.FaqReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.favorite.ScreenEffectHandler

/** Koin definitions; [kind] selects the instance to create. */
class SecondModuleDefinitions(
    @JvmField val kind: Int
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Returns a new instance per call typed as Any. The caller's registered type must match the
     * branch that the kind selects, or a later cast fails.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (kind) {
            0 -> {
                // This is the only constructor here that receives a literal argument; the 0 is
                // passed as is.
                OnboardingReducer(0)
            }

            1 -> {
                RulesEffectHandler()
            }

            2 -> {
                DiscountEffectHandler()
            }

            3 -> {
                // Looks up VerificationRepository with no qualifier or parameters, and fails if
                // the scope cannot supply one.
                VerificationLoader(scope.get(VerificationRepository::class, null, null))
            }

            4 -> {
                AuthRequest(scope.get(ApiClient::class, null, null))
            }

            5 -> {
                LockerEffectHandler()
            }

            6 -> {
                // Uses the fully qualified name of the imported ScreenEffectHandler. The class is
                // the same either way.
                parcel.favorite.ScreenEffectHandler()
            }

            7 -> {
                PickupEffectHandler()
            }

            8 -> {
                FaqReducer()
            }

            9 -> {
                ComplaintReducer()
            }

            10 -> {
                // FeedbackEffectHandler is an import alias, so this line constructs
                // app.feedback.StateUpdater.
                FeedbackEffectHandler()
            }

            11 -> {
                ReviewEffectHandler()
            }

            12 -> {
                ComplaintsReducer()
            }

            13 -> {
                InvoiceEffectHandler()
            }

            14 -> {
                // Receives ContactRepository, the same type that ContactLoader gets in kind 22.
                CountryLookup(scope.get(ContactRepository::class, null, null))
            }

            15 -> {
                CourierEffectHandler()
            }

            16 -> {
                ProfileRequest(scope.get(ApiClient::class, null, null))
            }

            17 -> {
                RatingReducer()
            }

            18 -> {
                EditProfileReducer()
            }

            19 -> {
                SplashEffectHandler()
            }

            20 -> {
                // ThemeSource and ListingLoader in kind 21 both resolve ListingRepository from the
                // scope.
                ThemeSource(scope.get(ListingRepository::class, null, null))
            }

            21 -> {
                ListingLoader(scope.get(ListingRepository::class, null, null))
            }

            22 -> {
                ContactLoader(scope.get(ContactRepository::class, null, null))
            }

            23 -> {
                PropertyLoader(scope.get(PropertyRepository::class, null, null))
            }

            24 -> {
                SearchLoader(scope.get(SearchRepository::class, null, null))
            }

            25 -> {
                AddressRequest(scope.get(ApiClient::class, null, null))
            }

            26 -> {
                FavoriteLoader(scope.get(FavoriteRepository::class, null, null))
            }

            27 -> {
                // HistoryLoader gets FavoriteRepository, the same dependency type as
                // FavoriteLoader in kind 26.
                HistoryLoader(scope.get(FavoriteRepository::class, null, null))
            }

            28 -> {
                SupportRequest(scope.get(ApiClient::class, null, null))
            }

            else -> {
                // Every kind not matched above reaches this branch, so an out-of-range kind
                // resolves TokenRepository and returns a TokenSource instead of failing.
                TokenSource(scope.get(TokenRepository::class, null, null))
            }
        }
    }

}

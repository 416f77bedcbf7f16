/*
 * Maps an integer kind to a freshly built app object so that one class can act as the factory
 * lambda for many Koin definitions. Each instance is created with a fixed kind, and Koin later
 * calls it with the resolving scope. Most kinds construct an effect handler or reducer with no
 * arguments. The loader and request kinds first pull their repository or ApiClient from that
 * scope. Kind 5 builds a parcel state already filled with default values.
 */
package app.di

import app.checkout.ProfileEffectHandler
import app.login.LoginEffectHandler
import app.login2.LoginReducer
import app.startup.StateReducer
import app.register.RegisterStateHandler
import app.ui.card2.ParcelEffectHandler
import app.contact.ui.DestinationEffectHandler
import app.pipeline.PaymentLoader
import app.pipeline.UserLoader
import app.pipeline.ListingDetailRequest
import app.order.state.OrderEffectHandler
import app.events.PackagesEffectHandler
import app.citysearch.state.SearchReducer
import app.contact3.ContactReducer
import app.executor2.AppUtils
import app.home.HomeEffectHandler
import app.map.MapEffectHandler
import app.tracking.TrackingEffectHandler
import app.wallet.WalletEffectHandler
import app.settings.SettingsEffectHandler
import app.address.AddressEffectHandler
import app.receipt.ReceiptReducer
import app.support.SupportEffectHandler
import app.about.AboutEffectHandler
import app.network.ApiClient
import app.remote.OrderRequest
import app.remote.ParcelRequest
import app.repository.PaymentRepository
import app.repository.UserRepository
import app.repository.ListingDetailRepository
import auth.changepassword.ChangePasswordProcessor
import notification.NotificationsReducer
import verification.VerificationEffectHandler
import contacts.ContactsEffectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.AddParcelScreenData
import parcel.FactorScreenData
import parcel.ListParcelScreenData
import parcel.ParcelState
import parcel.ReceiverScreenData
import parcel.SenderScreenData
import parcel.address.AddressType

/** Koin definitions; [kind] selects the instance to create. */
class FirstModuleDefinitions(
    @JvmField val kind: Int
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Runs once per resolution and returns a new object on each call. Dependencies come only from
     * scope; the result is typed Any, so the caller must cast it to the type it registered.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        // Kinds 0 to 28 each have their own branch, and every other value, negatives included,
        // falls through to the else branch.
        return when (kind) {
            0 -> {
                // Looks up PaymentRepository in the given Koin scope with no qualifier and no
                // parameters. Koin fails the lookup if no such definition is visible from that
                // scope.
                PaymentLoader(scope.get(PaymentRepository::class, null, null))
            }

            1 -> {
                HomeEffectHandler()
            }

            2 -> {
                ParcelEffectHandler()
            }

            3 -> {
                DestinationEffectHandler()
            }

            4 -> {
                MapEffectHandler()
            }

            5 -> {
                // Builds the starting parcel state. The address type is SENDER, and the sender,
                // receiver, parcel list, add-parcel and factor screens are each set explicitly, so
                // none keeps a constructor default for these fields.
                ParcelState().apply {
                    addressType = AddressType.SENDER
                    // Sender fields start null, meaning nothing has been entered yet. The one
                    // exception is isSelectForeign, which starts false.
                    sender = SenderScreenData().apply {
                        firstNameText = null
                        lastNameText = null
                        nationalIdText = null
                        nationalityCode = null
                        mobileText = null
                        originNo = null
                        originPostalCode = null
                        originTextDetail = null
                        originUnit = null
                        originAddress = null
                        isSelectForeign = false
                        originCitySelected = null
                        // default map position
                        lat = 35.699913
                        lon = 51.341955
                        originCites = null
                    }
                    receiver = ReceiverScreenData().apply {
                        firstNameText = null
                        lastNameText = null
                        mobileText = null
                        destinationNo = null
                        destinationPostalCode = null
                        destinationTextDetail = null
                        destinationCityDescription = null
                        destinationUnit = null
                        destinationAddress = null
                        destinationCitySelected = null
                        destinationCities = null
                        // The receiver gets the same default coordinates as the sender, so both
                        // maps open at the same point until a location is chosen.
                        lat = 35.699913
                        lon = 51.341955
                    }
                    listParcel = ListParcelScreenData().apply {
                        // A new ArrayList is created for each state, so parcels added to one state
                        // never show up in another.
                        listParcel = ArrayList()
                        orderInquiryModel = null
                        insertOrderResult = null
                    }
                    addParcel = AddParcelScreenData().apply {
                        // Selections start as null, while the free-text note, weight and value
                        // fields start as empty strings, so code reading them gets a String rather
                        // than null.
                        selectPackageType = null
                        packageTypeResult = null
                        // result is not used
                        AppUtils.generateRandomUuid().asString()
                        // needPacking is stored as the string "1", not as a Boolean.
                        needPacking = "1"

                        packageNote = ""

                        weightEnvelope = ""
                        parcelValueEnvelope = ""

                        weightPackage = ""
                        parcelValuePackage = ""
                    }
                    factor = FactorScreenData().apply {
                        // Identifiers and server results start null. Amount, pay type, pickup
                        // option and discount code start as empty strings.
                        optionId = null
                        amountPayment = ""
                        payType = ""
                        pickupId = null
                        pickupOptionId = ""
                        orderComment = null
                        discountCode = ""
                        calculateDiscountAmountResult = null
                        payOrderOnlineResult = null
                        confirmOrderResult = null
                        listLockers = null
                        selectedLocker = null
                    }
                }
            }

            6 -> {
                ProfileEffectHandler()
            }

            7 -> {
                TrackingEffectHandler()
            }

            8 -> {
                WalletEffectHandler()
            }

            9 -> {
                // Request classes take the shared ApiClient directly, as kind 21 does. Loaders
                // such as kinds 0 and 11 take a repository instead.
                OrderRequest(scope.get(ApiClient::class, null, null))
            }

            10 -> {
                ChangePasswordProcessor()
            }

            11 -> {
                UserLoader(scope.get(UserRepository::class, null, null))
            }

            12 -> {
                LoginReducer()
            }

            13 -> {
                LoginEffectHandler()
            }

            14 -> {
                RegisterStateHandler()
            }

            15 -> {
                StateReducer()
            }

            16 -> {
                VerificationEffectHandler()
            }

            17 -> {
                NotificationsReducer()
            }

            18 -> {
                SettingsEffectHandler()
            }

            19 -> {
                AddressEffectHandler()
            }

            20 -> {
                SearchReducer()
            }

            21 -> {
                ParcelRequest(scope.get(ApiClient::class, null, null))
            }

            22 -> {
                // ListingDetailRequest is built from a repository, not from ApiClient, even though
                // its name matches the request kinds.
                ListingDetailRequest(scope.get(ListingDetailRepository::class, null, null))
            }

            23 -> {
                OrderEffectHandler()
            }

            24 -> {
                PackagesEffectHandler()
            }

            25 -> {
                ReceiptReducer()
            }

            26 -> {
                SupportEffectHandler()
            }

            27 -> {
                ContactReducer()
            }

            28 -> {
                ContactsEffectHandler()
            }

            else -> {
                // Any kind outside 0 to 28 yields AboutEffectHandler, so a wrong kind value
                // produces this object instead of failing.
                AboutEffectHandler()
            }
        }

    }

}

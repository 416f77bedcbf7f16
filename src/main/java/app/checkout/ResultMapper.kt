/*
 * Turns one network Resource into one UI state object, choosing both the expected response class
 * and the state family by an integer kind from 0 to 28, with any other value handled as an order
 * lookup. A caller builds a ResultMapper with the resource and a kind, then calls invoke through
 * the Producer interface. Nothing is cached, so each call repeats the whole mapping. Every branch
 * handles the same three variants: a call error, the Loading marker and a Success whose payload is
 * cast to the kind's response class and checked for status 0 or isSuccess before being copied into
 * a model. Most failures carry an ERROR toast built by ToastFactory.
 */
package app.checkout

import addressapi.AddressResponse
import addressbook.AddressError
import addressbook.AddressLoaded
import addressbook.AddressLoading
import addressmapper.toPointList
import addressmodel.Address
import address.search.CityResponse
import address.search.SearchAddressResponse
import accountapi.ChangePasswordResponse
import accountapi.StatusResponse
import accountapi.VerificationResponse
import toast.ToastFactory
import apimodel.ApiModelResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.parcel.GetNotificationsResult
import app.parcel.GetNotificationsResultItem
import app.returncash.model.SelriMexResult
import callbacks.Producer
import cancelorder.CancelOrderDone
import cancelorder.CancelOrderError
import cancelorder.CancelOrderLoading
import cancelreasons.CancelDone
import cancelreasons.CancelError
import cancelreasons.CancelLoading
import cancelreasons.CancelReasonsEmpty
import cancelreasons.CancelReasonsLoaded
import changepassword.ChangePasswordDone
import changepassword.ChangePasswordError
import changepassword.ChangePasswordLoading
import charge.ChargeError
import charge.ChargeLoading
import charge.ChargeSuccess
import chargeapi.ChargeResponse
import chargemodel.ChargeLink
import cities.CitiesError
import cities.CitiesLoaded
import cities.CitiesLoading
import citiesapi.CityList
import citymodel.City
import citymodel.CityGroup
import complaint.ComplaintError
import complaint.ComplaintLoading
import complaint.ComplaintReady
import complaintapi.ComplaintInfoResponse
import complaintmodel.ComplaintDetails
import feedback.FeedbackError
import feedback.FeedbackLoading
import feedback.FeedbackSent
import login.LoginDone
import login.LoginError
import login.LoginLoading
import loginmodel.LoginToken
import model.creditcart.response.SelriMexResponse
import notification.NotificationsEmpty
import notification.NotificationsLoading
import notification.SuccessGetNotifications
import profile.GetNotificationsResponse
import orderactions.OrderActionError
import orderactions.OrderActionLoading
import orderactions.OrderLoaded
import orderactions.ReasonSubmitted
import orderactionsapi.ActionResponse
import orderactionsapi.CancelReasonsResponse
import orderactionsapi.CancelResponse
import orderactionsapi.UpdateResponse
import orderapi.OrderResponse
import ordermapper.toOrder
import otp.OtpError
import otp.OtpLoading
import otp.OtpSent
import otp.OtpVerified
import otp.OtpViewModel
import otpapi.SendOtpResponse
import otpcheckapi.OtpResponse
import otpmodel.TokenResult
import profile.ProfileError
import profile.ProfileLoaded
import profile.ProfileLoading
import profileapi.ProfileResponse
import profilemodel.Profile
import reasonsapi.SubmitReasonResponse
import reasonsmodel.CancelReason
import register.ConfirmDone
import register.ConfirmLoading
import register.RegisterError
import register.RegisterLoading
import register.RegisterSucceeded
import app.register2.RegisterResponse
import remove.RemoveDone
import remove.RemoveError
import remove.RemoveLoading
import resetpassword.ResetPasswordDone
import resetpassword.ResetPasswordError
import resetpassword.ResetPasswordLoading
import searchaddress.AddressesEmpty
import searchaddress.AddressesFound
import searchaddress.CityFound
import searchaddress.SearchAddressError
import searchaddress.SearchAddressLoading
import searchmapper.toCityResult
import app.location.SearchAddressResult
import toast.ToastType
import trackingapi.ContactInfoResponse
import trackingapi.TrackingResponse
import trackingmapper.toTracking
import trackingmodel.CodeResponse
import trackingmodel.CodeResult
import trackingmodel.ContactInfo
import update.UpdateDone
import update.UpdateError
import update.UpdateLoading
import verify.VerifyError
import verify.VerifyLoading
import verify.VerifySuccess
import verifymodel.VerifyResult

/**
 * Maps a network [Resource] to the UI state selected by [kind].
 */
class ResultMapper(val result: Resource<*>, val kind: Int) : Producer {

    // Always maps as kind 13; the view model is not used.
    constructor(result: Resource<*>, viewModel: OtpViewModel) : this(result, 13)

    /**
     * Picks a branch by kind, then by the resource's variant. The result is typed Any, so the
     * caller must know which state family a kind returns. For example, kind 6 yields
     * ResetPasswordLoading, ResetPasswordDone or ResetPasswordError, while kind 29 or -1 falls
     * through to else and yields order-action states. Every Success branch casts data to one fixed
     * class. A payload that does not match its kind therefore throws ClassCastException here
     * instead of producing an error state.
     */
    override fun invoke(): Any = when (kind) {
        // Kind 0 handles a payment redirect. An error or a non-zero status appears only as a
        // generic ShowToast, and loading maps to IdleFlow rather than a dedicated loading state.
        // Kinds 1, 3, 4 and 5 follow the same pattern.
        0 -> {
            val resource = result
            // The call error's message is cast to String, so a null message makes the cast throw
            // before any toast is built. The same cast appears in every branch that reads
            // callErrors.message.
            when (resource) {
                is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> IdleFlow
                is Success -> {
                    // This cast is not checked against kind. data must be a SelriMexResponse, or
                    // this line throws ClassCastException.
                    val it = resource.data as SelriMexResponse
                    // Status 0 means success. Any other code, for example 3, shows persianMessage,
                    // whereas the other kinds show message.
                    if (it.status == 0) {
                        // Only the bank URL is kept from the response.
                        SuccessSelriMex(SelriMexResult(it.bankUrl))
                    } else {
                        ShowToast(ToastFactory.create(it.persianMessage, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 1 handles a tracking lookup, which the toTracking extension converts on success.
        1 -> {
            val resource = result
            when (resource) {
                is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> IdleFlow
                is Success -> {
                    val it = resource.data as TrackingResponse
                    if (it.status == 0) {
                        // toTracking is reached only for status 0, so it never receives a failed
                        // response.
                        SuccessTracking(it.toTracking())
                    } else {
                        ShowToast(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 2 checks complaint eligibility. Unlike most kinds, it distinguishes three status
        // outcomes rather than zero versus non-zero.
        2 -> {
            val resource = result
            when (resource) {
                is CallError -> ComplaintError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> ComplaintLoading
                is Success -> {
                    val it = resource.data as ComplaintInfoResponse
                    val status = it.status
                    // Status 1 produces a fixed local text and ignores the server's message.
                    // Status 0 builds the details. Any other value, for example 2, falls to the
                    // last branch and shows it.message.
                    if (status == 1) {
                        ComplaintError(
                            ToastFactory.create(
                                "\u0627\u0645\u06a9\u0627\u0646 \u062b\u0628\u062a \u0634\u06a9\u0627\u06cc\u062a \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                                ToastType.ERROR
                            )
                        )
                    } else if (status == 0) {
                        // info may be null. The safe calls then set every ComplaintDetails field
                        // to null instead of failing, so a status-0 response without info still
                        // yields ComplaintReady.
                        val info = it.info
                        val details = ComplaintDetails(
                            info?.orderCode,
                            info?.senderName,
                            info?.receiverName,
                            info?.origin,
                            info?.destination,
                            info?.date,
                            info?.state
                        )
                        // ComplaintReady receives its details through a property, not the
                        // constructor, so also assigns it before the object is returned.
                        ComplaintReady().also { ready -> ready.details = details }
                    } else {
                        ComplaintError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 3 loads order details in the ShowToast and IdleFlow style. Unmatched kinds read the
        // same OrderResponse but map it into order-action states.
        3 -> {
            val resource = result
            when (resource) {
                is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> IdleFlow
                is Success -> {
                    val it = resource.data as OrderResponse
                    if (it.status == 0) {
                        SuccessOrder(it.toOrder())
                    } else {
                        ShowToast(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 4 fetches a code, which is wrapped as CodeResult on status 0.
        4 -> {
            val resource = result
            when (resource) {
                is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> IdleFlow
                is Success -> {
                    val it = resource.data as CodeResponse
                    if (it.status == 0) {
                        SuccessCode(CodeResult(it.code))
                    } else {
                        ShowToast(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 5 handles contact details. name, phone and address are copied one-to-one into
        // ContactInfo.
        5 -> {
            val resource = result
            when (resource) {
                is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> IdleFlow
                is Success -> {
                    val it = resource.data as ContactInfoResponse
                    if (it.status == 0) {
                        SuccessContactInfo(ContactInfo(it.name, it.phone, it.address))
                    } else {
                        ShowToast(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 6 handles a password reset. From here on, most kinds return their own Loading, Done
        // and Error states, and errors carry the toast inside that state rather than through
        // ShowToast.
        6 -> {
            val resource = result
            when (resource) {
                is CallError -> ResetPasswordError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> ResetPasswordLoading
                is Success -> {
                    // Kind 8 also reads StatusResponse. The two kinds differ only in the states
                    // they produce.
                    val it = resource.data as StatusResponse
                    if (it.status == 0) {
                        // ResetPasswordDone carries no data, so nothing from a successful response
                        // is passed on.
                        ResetPasswordDone
                    } else {
                        ResetPasswordError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 7 handles an update action. On success, nothing from UpdateResponse is kept.
        7 -> {
            val resource = result
            when (resource) {
                is CallError -> UpdateError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> UpdateLoading
                is Success -> {
                    val it = resource.data as UpdateResponse
                    if (it.status == 0) {
                        UpdateDone
                    } else {
                        UpdateError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 8 handles a verification that returns no token.
        8 -> {
            val resource = result
            when (resource) {
                is CallError -> VerifyError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> VerifyLoading
                is Success -> {
                    val it = resource.data as StatusResponse
                    if (it.status == 0) {
                        // StatusResponse has no token to pass, so success always carries an empty
                        // VerifyResult. Kind 9 is the variant that forwards a token.
                        VerifySuccess(VerifyResult(""))
                    } else {
                        VerifyError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 9 handles a verification that returns a token.
        9 -> {
            val resource = result
            when (resource) {
                is CallError -> VerifyError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> VerifyLoading
                is Success -> {
                    val it = resource.data as VerificationResponse
                    if (it.status == 0) {
                        // A null token becomes an empty string, so VerifySuccess never holds null.
                        // For example, status 0 with token null yields VerifyResult with an empty
                        // string.
                        VerifySuccess(VerifyResult(it.token ?: ""))
                    } else {
                        VerifyError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 10 loads the user's profile.
        10 -> {
            val resource = result
            when (resource) {
                is CallError -> ProfileError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> ProfileLoading
                is Success -> {
                    val it = resource.data as ProfileResponse
                    if (it.status == 0) {
                        val user = it.user
                        // Profile takes ten user fields plus the response message as its last
                        // argument, so the server message travels with the loaded profile.
                        val profile = Profile(
                            user.firstName,
                            user.lastName,
                            user.mobile,
                            user.email,
                            user.nationalCode,
                            user.birthDate,
                            user.gender,
                            user.province,
                            user.city,
                            user.address,
                            it.message
                        )
                        // As with complaints, the model is attached through a property right after
                        // construction.
                        ProfileLoaded().also { loaded -> loaded.profile = profile }
                    } else {
                        ProfileError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 11 handles a password change. On success, only the status matters.
        11 -> {
            val resource = result
            when (resource) {
                is CallError -> ChangePasswordError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> ChangePasswordLoading
                is Success -> {
                    val it = resource.data as ChangePasswordResponse
                    if (it.status == 0) {
                        ChangePasswordDone
                    } else {
                        ChangePasswordError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 12 cancels an order. Kind 22 also reads ActionResponse and applies the same status
        // check, but maps the result to remove states.
        12 -> {
            val resource = result
            when (resource) {
                is CallError -> CancelOrderError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> CancelOrderLoading
                is Success -> {
                    val it = resource.data as ActionResponse
                    if (it.status == 0) {
                        CancelOrderDone
                    } else {
                        CancelOrderError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 13 sends an OTP. The constructor that takes an OtpViewModel selects this kind.
        13 -> {
            val resource = result
            when (resource) {
                is CallError -> OtpError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> OtpLoading
                is Success -> {
                    val it = resource.data as SendOtpResponse
                    if (it.status == 0) {
                        // The returned code becomes the TokenResult, and a null code is replaced
                        // with an empty string.
                        OtpSent(TokenResult(it.code ?: ""))
                    } else {
                        OtpError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 14 checks an OTP. It shares OtpError and OtpLoading with kind 13, so those states
        // alone do not tell a consumer which step failed or is running.
        14 -> {
            val resource = result
            when (resource) {
                is CallError -> OtpError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> OtpLoading
                is Success -> {
                    // Kind 18 also reads OtpResponse, but maps it to registration confirmation
                    // states.
                    val it = resource.data as OtpResponse
                    if (it.status == 0) {
                        OtpVerified
                    } else {
                        OtpError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 15 loads cancel reasons. Loading, a call error and a non-zero status all collapse
        // to CancelReasonsEmpty. No toast is shown, and loading cannot be told apart from failure.
        15 -> {
            val resource = result
            when (resource) {
                is CallError, Loading -> CancelReasonsEmpty
                is Success -> {
                    val it = resource.data as CancelReasonsResponse
                    if (it.status == 0) {
                        // Each server reason is copied field by field. An empty reasons list gives
                        // CancelReasonsLoaded with an empty list, not CancelReasonsEmpty.
                        CancelReasonsLoaded(it.reasons.map { item -> CancelReason(item.id, item.title, item.description) })
                    } else {
                        CancelReasonsEmpty
                    }
                }
            }
        }
        // Kind 16 submits a cancellation and has its own loading, done and error states.
        16 -> {
            val resource = result
            when (resource) {
                is CallError -> CancelError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> CancelLoading
                is Success -> {
                    val it = resource.data as CancelResponse
                    if (it.status == 0) {
                        CancelDone
                    } else {
                        CancelError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 17 handles registration.
        17 -> {
            val resource = result
            when (resource) {
                is CallError -> RegisterError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> RegisterLoading
                is Success -> {
                    val it = resource.data as RegisterResponse
                    if (it.status == 0) {
                        // The whole RegisterResponse is handed on, whereas other kinds copy
                        // selected fields into a model.
                        RegisterSucceeded(it)
                    } else {
                        RegisterError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 18 confirms a registration. Loading and success use Confirm states, but both
        // failure paths reuse RegisterError, so a failed confirmation looks like a failed
        // registration to the consumer.
        18 -> {
            val resource = result
            when (resource) {
                is CallError -> RegisterError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> ConfirmLoading
                is Success -> {
                    val it = resource.data as OtpResponse
                    if (it.status == 0) {
                        ConfirmDone
                    } else {
                        RegisterError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 19 loads a single address.
        19 -> {
            val resource = result
            when (resource) {
                is CallError -> AddressError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> AddressLoading
                is Success -> {
                    val it = resource.data as AddressResponse
                    if (it.status == 0) {
                        // Points are converted with toPointList, and the other fields are copied
                        // as they are.
                        val item = it.address
                        val address = Address(
                            item.id,
                            item.title,
                            item.city,
                            item.province,
                            item.detail,
                            item.points.toPointList(),
                            item.postalCode
                        )
                        // AddressLoaded also receives its model through a property set right after
                        // construction.
                        AddressLoaded().also { loaded -> loaded.address = address }
                    } else {
                        AddressError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 20 handles an account charge. The returned link is wrapped in ChargeLink.
        20 -> {
            val resource = result
            when (resource) {
                is CallError -> ChargeError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> ChargeLoading
                is Success -> {
                    val it = resource.data as ChargeResponse
                    if (it.status == 0) {
                        ChargeSuccess(ChargeLink(it.link))
                    } else {
                        ChargeError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 21 loads a city list. This kind and kind 27 read the generic ApiModelResponse and
        // test isSuccess instead of a status code.
        21 -> {
            val resource = result
            when (resource) {
                is CallError -> CitiesError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> CitiesLoading
                is Success -> {
                    val it = resource.data as ApiModelResponse<*>
                    if (it.isSuccess) {
                        // data is forced non-null and cast to CityList. An isSuccess response with
                        // null data throws NullPointerException, and one with another payload
                        // throws ClassCastException.
                        val data = it.data!! as CityList
                        // Only name and id are kept for each city. title and description go to the
                        // surrounding CityGroup.
                        val cities = data.cities.map { city -> City(city.name, city.id) }
                        CitiesLoaded(CityGroup(data.title, data.description, cities))
                    } else {
                        CitiesError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 22 handles a removal, using the same ActionResponse status check as kind 12.
        22 -> {
            val resource = result
            when (resource) {
                is CallError -> RemoveError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> RemoveLoading
                is Success -> {
                    val it = resource.data as ActionResponse
                    if (it.status == 0) {
                        RemoveDone
                    } else {
                        RemoveError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 23 looks up a city for address search, and toCityResult converts the response.
        23 -> {
            val resource = result
            when (resource) {
                is CallError -> SearchAddressError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> SearchAddressLoading
                is Success -> {
                    val it = resource.data as CityResponse
                    if (it.status == 0) {
                        CityFound(it.toCityResult())
                    } else {
                        SearchAddressError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 24 returns address search results. As with kind 15, loading, call errors and a
        // non-zero status all yield AddressesEmpty with no toast.
        24 -> {
            val resource = result
            when (resource) {
                is CallError, Loading -> AddressesEmpty
                is Success -> {
                    val it = resource.data as SearchAddressResponse
                    if (it.status == 0) {
                        // Each item keeps its id, title and address. An empty items list still
                        // gives AddressesFound.
                        AddressesFound(it.items.map { item -> SearchAddressResult(item.id, item.title, item.address) })
                    } else {
                        AddressesEmpty
                    }
                }
            }
        }
        // Kind 25 handles login. It reads the same RegisterResponse class as kind 17 but keeps
        // only the token.
        25 -> {
            val resource = result
            when (resource) {
                is CallError -> LoginError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> LoginLoading
                is Success -> {
                    val it = resource.data as RegisterResponse
                    if (it.status == 0) {
                        // A null token becomes an empty LoginToken value rather than an error.
                        LoginDone(LoginToken(it.token ?: ""))
                    } else {
                        LoginError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 26 loads notifications. A call error and a non-zero status both give
        // NotificationsEmpty with no toast, while loading still has its own state.
        26 -> {
            val resource = result
            when (resource) {
                is CallError -> NotificationsEmpty
                Loading -> NotificationsLoading
                is Success -> {
                    val it = resource.data as GetNotificationsResponse
                    if (it.status == 0) {
                        // Each item is copied into GetNotificationsResultItem with the same six
                        // fields, and the list is grouped under the response title.
                        val items = it.items.map { item ->
                            GetNotificationsResultItem(item.id, item.title, item.body, item.date, item.time, item.image)
                        }
                        SuccessGetNotifications(GetNotificationsResult(it.title, items))
                    } else {
                        NotificationsEmpty
                    }
                }
            }
        }
        // Kind 27 submits feedback. On success, nothing from the response body is kept.
        27 -> {
            val resource = result
            when (resource) {
                is CallError -> FeedbackError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> FeedbackLoading
                is Success -> {
                    val it = resource.data as ApiModelResponse<*>
                    if (it.isSuccess) {
                        FeedbackSent
                    } else {
                        FeedbackError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        // Kind 28 submits a reason within order actions.
        28 -> {
            val resource = result
            when (resource) {
                is CallError -> OrderActionError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> OrderActionLoading
                is Success -> {
                    val it = resource.data as SubmitReasonResponse
                    if (it.status == 0) {
                        ReasonSubmitted
                    } else {
                        OrderActionError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
        else -> {
            // Every kind outside 0 to 28, negatives included, lands here and loads an order into
            // order-action states. For example, kind 40 with status 0 gives OrderLoaded. This
            // branch shares OrderActionError and OrderActionLoading with kind 28.
            val resource = result
            when (resource) {
                is CallError -> OrderActionError(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> OrderActionLoading
                is Success -> {
                    val it = resource.data as OrderResponse
                    if (it.status == 0) {
                        // The same toOrder extension serves kind 3, so both paths build the order
                        // model identically.
                        OrderLoaded(it.toOrder())
                    } else {
                        OrderActionError(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                }
            }
        }
    }
}

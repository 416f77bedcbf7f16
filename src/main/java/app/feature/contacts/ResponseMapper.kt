/*
 * Turns one network Resource into a single result object for the screen, picking the mapping by
 * the integer kind. The outer when chooses a branch by kind, with 0 through 28 matched explicitly
 * and every other value sent to the final branch. Each branch answers CallError and Loading
 * directly. For a Success, it casts the value to the one response type that branch expects and
 * tests status 0, or isSuccess on an ApiModelResponse envelope. Success builds a result object,
 * while failure mostly becomes an error ShowToast. Any Resource that is matched by none of these
 * cases throws UnknownResourceException.
 */
package app.feature.contacts

import app.base.Producer
import app.base.UnexpectedLoadingException
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import bankcard.viewmodel.BankCardsLoaded
import toast.ToastFactory
import toast.ToastType
import coroutine.context.UnknownResourceException

/**
 * Both constructor values are read-only, so which branch invoke takes and which response type it
 * casts to depend only on source and kind. A caller can build one mapper per Resource emission and
 * call invoke once. The Producer<Any> contract means the result is untyped, so whoever consumes it
 * has to test its runtime type to learn which of the many result objects came back.
 */
class ResponseMapper(
    private val source: Resource,
    private val kind: Int,
) : Producer<Any> {
    /**
     * Builds the result by nesting two dispatches: first on kind, then on the Resource subtype.
     * Every branch ends in a return or a throw, so no path falls through the outer when. The
     * declared type Any lets unrelated result classes share one return value. A kind paired with
     * the wrong response type fails at the cast with ClassCastException, not with a mapped error.
     */
    override fun invoke(): Any {
        // Kind is matched by exact integer equality. For example, kind 7 runs only the cost
        // estimate branch. A kind of 29 or -1 matches no numbered case, so it reaches the final
        // else branch and is handled as a contact deletion.
        when (kind) {

            // Kind 0 expects an InsertRalvoNiaResponse. It returns NoOp while loading, so nothing
            // changes on screen until a result or an error arrives.
            0 -> {
                // Order matters in this when: CallError is tested first, then Loading. Only a
                // source that is neither reaches the nested when below, which separates Success
                // from anything else. The same three-step shape repeats in every branch of the
                // outer when.
                when (source) {
                    is CallError -> {
                        // A transport-level failure carries its text in callErrors.message. That
                        // text is wrapped in an ERROR toast, so the user sees the call error
                        // directly, with no mapped payload.
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        // Returned for Loading so the caller receives a value that signals no
                        // change, instead of a null or an exception.
                        return NoOp
                    }

                    else -> {
                        // A second when is needed because the outer one has already ruled out
                        // CallError and Loading. A Success is mapped here, and any other Resource
                        // subtype reaching this point throws UnknownResourceException instead of
                        // returning a guessed result.
                        when (source) {
                            is Success<*> -> {
                                // Success is star-projected, so value has no static type here. The
                                // cast asserts the payload type for kind 0, and a different
                                // payload throws ClassCastException at this line.
                                val result = source.value as InsertRalvoNiaResponse
                                // Status 0 is the only success code. Any other value, negative
                                // ones included, takes the else side. For example, status 3 yields
                                // an ERROR toast carrying the server's persianMessage.
                                return if (result.status == 0) {
                                    // The response converts itself through toMapBounds. That
                                    // converted value, not the raw response, is what
                                    // SuccessInsertFavourite carries.
                                    val favorite = result.toMapBounds()

                                    SuccessInsertFavourite(favorite)
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 1 expects an InsertDelayOrderResponse. Its Loading and CallError handling match
            // kind 0. Success returns Done with no payload.
            1 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoOp
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                // A payload that is not an InsertDelayOrderResponse fails this
                                // cast with ClassCastException before status is read.
                                val result = source.value as InsertDelayOrderResponse
                                // Unlike most branches, the failure toast here reads
                                // result.message, not persianMessage. A change to the response
                                // fields must keep that difference in mind.
                                return if (result.status == 0) {

                                    // Done carries no data, so the caller learns only that status
                                    // was 0, not anything about the inserted order.
                                    Done
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.message,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }


            // Kind 2 expects a GetOrderToLockerResponse. Loading yields NoEffect. A non-zero
            // status is not toasted; it becomes UnSuccessGetOrderToLocker, leaving the caller to
            // decide how to show the message.
            2 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoEffect
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                // The cast fixes the payload type for kind 2. Everything below
                                // reads fields of GetOrderToLockerResponse only.
                                val response = source.value as GetOrderToLockerResponse
                                // Only status 0 builds the locker result. For example, status 1
                                // skips the field copying entirely and returns the failure object
                                // with persianMessage.
                                return if (response.status == 0) {
                                    // A missing order still yields a result filled with empty values
                                    val order = response.order
                                    // The elvis on each field covers two cases: a null order and a
                                    // present order with a null field. For example, an order whose
                                    // lockerName is null still gives lockerName "". The other
                                    // fields keep their values, and validForInsert falls back to
                                    // false.
                                    val orderToLockerResult = OrderToLockerResult(
                                        destinationCity = order?.destinationCity ?: "",
                                        destinationCityDescription = order?.destinationCityDescription
                                            ?: "",
                                        destinationText = order?.destinationText ?: "",
                                        id = order?.id ?: "",
                                        lockerAddress = order?.lockerAddress ?: "",
                                        lockerId = order?.lockerId ?: "",
                                        lockerName = order?.lockerName ?: "",
                                        lockerOrderNumber = order?.lockerOrderNumber ?: "",
                                        orderNumber = order?.orderNumber ?: "",
                                        receiverCellNumber = order?.receiverCellNumber ?: "",
                                        receiverLastName = order?.receiverLastName ?: "",
                                        receiverName = order?.receiverName ?: "",
                                        registerCellNumber = order?.registerCellNumber ?: "",
                                        registerDate = order?.registerDate ?: "",
                                        registerLastName = order?.registerLastName ?: "",
                                        registerName = order?.registerName ?: "",
                                        registerTime = order?.registerTime ?: "",
                                        state = order?.state ?: "",
                                        trackNumber = order?.trackNumber ?: "",
                                        validForInsert = order?.validForInsert ?: false
                                    )
                                    // Wraps the filled result so the caller can tell a found order
                                    // apart from the failure object returned on the else side.
                                    SuccessGetOrderToLocker(
                                        result = orderToLockerResult
                                    )
                                } else {
                                    // Carries the server's persianMessage as plain data instead of
                                    // a toast, which is the point where this branch departs from
                                    // kind 0 and kind 1.
                                    UnSuccessGetOrderToLocker(message = response.persianMessage)
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }
            // Kind 3 expects an InsertOrderToLockerResponse. It returns NoEffect while loading and
            // an ERROR toast on a call error.
            3 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoEffect
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                // The payload must be an InsertOrderToLockerResponse; any other
                                // type throws ClassCastException here.
                                val response = source.value as InsertOrderToLockerResponse
                                // Status 0 leads to the copy below; any other status returns a
                                // toast built from persianMessage.
                                return if (response.status == 0) {
                                    // Unlike kind 2, a null order is not defaulted. The !! throws
                                    // NullPointerException when status is 0 but order is missing.
                                    // Fields are copied one to one without elvis fallbacks, so
                                    // their nullability passes through as the response declares
                                    // it.
                                    val orderToLockerResult = response.order!!.let { order ->
                                        InsertOrderToLockerResult(
                                            destinationCity = order.destinationCity,
                                            destinationCityDescription = order.destinationCityDescription,
                                            destinationText = order.destinationText,
                                            id = order.id,
                                            lockerAddress = order.lockerAddress,
                                            lockerId = order.lockerId,
                                            lockerName = order.lockerName,
                                            lockerOrderNumber = order.lockerOrderNumber,
                                            orderNumber = order.orderNumber,
                                            receiverCellNumber = order.receiverCellNumber,
                                            receiverLastName = order.receiverLastName,
                                            receiverName = order.receiverName,
                                            registerCellNumber = order.registerCellNumber,
                                            registerDate = order.registerDate,
                                            registerLastName = order.registerLastName,
                                            registerName = order.registerName,
                                            registerTime = order.registerTime,
                                            state = order.state,
                                            trackNumber = order.trackNumber,
                                            validForInsert = order.validForInsert
                                        )
                                    }

                                    // The copied order is the only payload of
                                    // SuccessInsertOrderToLocker.
                                    SuccessInsertOrderToLocker(
                                        order = orderToLockerResult
                                    )
                                } else {
                                    // The toast arguments are positional here, message first and
                                    // toast type second, matching the named form used elsewhere.
                                    ShowToast(
                                        ToastFactory.create(
                                            response.persianMessage,
                                            ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }
            // Kind 4 expects a GetCancelOrderReasonsResponse. It returns NoEffect while loading
            // and an ERROR toast on a call error.
            4 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoEffect
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                // The payload is cast to GetCancelOrderReasonsResponse; another
                                // type throws ClassCastException.
                                val result = source.value as GetCancelOrderReasonsResponse
                                // Only status 0 produces the reasons list; any other status
                                // becomes a persianMessage toast.
                                return if (result.status == 0) {
                                    // A null cancelReasons becomes an empty list, so the caller
                                    // never gets a null list. For example, a response with status
                                    // 0 and no reasons yields SuccessGetCancelOrderReasons holding
                                    // zero items.
                                    val reasons = result.cancelReasons?.map {
                                        // Arguments are positional, in the order description,
                                        // hasComment, id. Reordering the constructor parameters of
                                        // GetCancelOrderReasonsResultItem would silently swap
                                        // same-typed values.
                                        GetCancelOrderReasonsResultItem(
                                            it.description,
                                            it.hasComment,
                                            it.id
                                        )
                                    } ?: listOf()

                                    // The list is wrapped in GetCancelOrderReasonsResult before
                                    // being handed to the success object, so the caller receives
                                    // the wrapper and not a bare list.
                                    val getCancelOrderReasonsResult =
                                        GetCancelOrderReasonsResult(reasons)

                                    SuccessGetCancelOrderReasons(
                                        reasons = getCancelOrderReasonsResult,
                                    )
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }
            // Kind 5 expects a CancelOrderResponse. It returns NoEffect while loading and an ERROR
            // toast on a call error.
            5 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoEffect
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as CancelOrderResponse
                                // Status 0 returns CancelOrderSuccess with no payload; any other
                                // status becomes an ERROR toast with persianMessage.
                                return if (result.status == 0) {

                                    CancelOrderSuccess
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 6 expects a GetReceivedContractPaymentLinkResponse. It is the only branch that
            // refuses a Loading source.
            6 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        // Loading is treated as a state this kind must never receive, so it throws
                        // UnexpectedLoadingException instead of returning a value. A caller that
                        // emits Loading for this request has to handle the exception.
                        throw UnexpectedLoadingException()
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetReceivedContractPaymentLinkResponse
                                return if (result.status == 0) {
                                    // Only the link is copied from the response into the result.
                                    val contractPayment = GetReceivedContractPaymentLinkResult(
                                        link = result.link
                                        )
                                    // SuccessGetPaymentLink is built empty and its result is
                                    // assigned inside also. This happens before the value is
                                    // returned, so the caller never sees the object without its
                                    // result.
                                    SuccessGetPaymentLink().also {
                                        it.result = contractPayment
                                    }
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 7 expects the generic ApiModelResponse envelope. Loading yields Idle and a call
            // error yields an ERROR toast.
            7 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return Idle
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                // Success here is decided by isSuccess on the envelope, not by a
                                // numeric status field.
                                val apiResponse = source.value as ApiModelResponse
                                // When isSuccess is false, the failure text comes from
                                // apiResponse.message, not persianMessage.
                                return if (apiResponse.isSuccess) {
                                    // The inner data must be present and be a
                                    // CostEstimateResponse. A null data throws
                                    // NullPointerException, and another type throws
                                    // ClassCastException.
                                    val response = apiResponse.data!! as CostEstimateResponse
                                    // Every cost field is copied by name with no defaults, so any
                                    // null in the response reaches CostEstimateResult unchanged,
                                    // as far as the declared types allow.
                                    val data = CostEstimateResult(
                                        cashAmount = response.cashAmount,
                                        citiesDistinct = response.citiesDistinct,
                                        discount = response.discount,
                                        discountAmount = response.discountAmount,
                                        distanceDay = response.distanceDay,
                                        extraServiceAmount = response.extraServiceAmount,
                                        extraServices = response.extraServices,
                                        finalAmount = response.finalAmount,
                                        internalTime = response.internalTime,
                                        onlineSales = response.onlineSales,
                                        packageService = response.packageService,
                                        pathType = response.pathType,
                                        payInPlaceAmount = response.payInPlaceAmount,
                                        paymentKindCode = response.paymentKindCode,
                                        pdAmount = response.pdAmount,
                                        shippingCost = response.shippingCost,
                                        shippingService = response.shippingService,
                                        specialService = response.specialService,
                                        tax = response.tax
                                    )
                                    SuccessGetCostEstimate(data)
                                } else {

                                    ShowToast(
                                        ToastFactory.create(
                                            message = apiResponse.message,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }
                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }
            // Kind 8 expects an InsertReturnCashResponse. It returns NoState while loading and an
            // ERROR toast on a call error.
            8 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoState
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as InsertReturnCashResponse
                                return if (result.status == 0) {

                                    // A missing return cash still yields a result
                                    val returnCash = result.returnCash
                                    // The defaults are applied unevenly on purpose. The account,
                                    // card and amount fields stay null when returnCash or the
                                    // field is null, while id, registerDate and settled fall back
                                    // to "". For example, a null returnCash gives null amounts but
                                    // an id of "".
                                    val returnCashResult =
                                        InsertReturnCashResult(
                                            accountCellNumber = returnCash?.accountCellNumber,
                                            accountLastName = returnCash?.accountLastName,
                                            accountName = returnCash?.accountName,
                                            bankCardNumber = returnCash?.bankCardNumber,
                                            calculatedAmount = returnCash?.calculatedAmount,
                                            settledAmount = returnCash?.settledAmount,
                                            id = returnCash?.id ?: "",
                                            registerDate = returnCash?.registerDate ?: "",
                                            settled = returnCash?.settled ?: ""
                                        )
                                    // Whatever the defaults produced, status 0 always returns
                                    // SuccessInsertReturnCash here, even with an empty record.
                                    SuccessInsertReturnCash(
                                        returnCash = returnCashResult
                                    )
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 9 expects a SelriMexResponse. It returns NoState while loading and an ERROR
            // toast on a call error.
            9 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoState
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as SelriMexResponse
                                return if (result.status == 0) {

                                    // Only bankUrl is taken from the response. The success object
                                    // names its parameter returnCash, but it holds this
                                    // SelriMexResult.
                                    val selriMex =
                                        SelriMexResult(bankUrl = result.bankUrl)
                                    SuccessSelriMex(
                                        returnCash = selriMex
                                    )
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 10 expects a GetAccountReturnCashsResponse. It returns NoState while loading
            // and an ERROR toast on a call error.
            10 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return NoState
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetAccountReturnCashsResponse
                                return if (result.status == 0) {

                                    // count is copied as the server reports it and is not computed
                                    // from returnCashs.size. The two values are carried side by
                                    // side without being checked against each other.
                                    val getAccountReturnCashs =
                                        GetAccountReturnCashsResult(
                                            count = result.count,
                                            returnCashs = result.returnCashs.map {
                                                // Each item is copied field by field. The list has
                                                // no null fallback here, unlike the reasons list in
                                                // kind 4.
                                                ReturnCashResult(
                                                    accountCellNumber = it.accountCellNumber,
                                                    accountLastName = it.accountLastName,
                                                    accountName = it.accountName,
                                                    bankCardNumber = it.bankCardNumber,
                                                    calculatedAmount = it.calculatedAmount,
                                                    settledAmount = it.settledAmount,
                                                    id = it.id,
                                                    registerDate = it.registerDate,
                                                    settled = it.settled
                                                )
                                            }
                                        )
                                    SuccessGetAccountReturnCash(
                                        returnCash = getAccountReturnCashs
                                    )
                                } else {
                                    ShowToast(
                                        ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 11 expects an ApiModelResponse whose data is a list. Errors and loading are
            // both silent here, with no toast.
            11 -> {

                // The bare Loading after the comma is compared by equality, while CallError is a
                // type test. Both cases return Empty, so a failed request looks the same to the
                // caller as one still in progress.
                when (source) {
                    is CallError, Loading -> {
                        return Empty
                    }

                    else -> {

                        when (source) {

                            is Success<*> -> {
                                val response =
                                    source.value as ApiModelResponse
                                // The envelope's isSuccess decides the outcome; false returns
                                // Empty instead of an error message.
                                return if (response.isSuccess) {
                                    // Generic types are erased, so this cast checks only that data
                                    // is a List. An element of another type fails when map reads
                                    // it, not at the cast. A null data throws NullPointerException
                                    // at the !!.
                                    return (response.data!! as List<GetUnreadPushNotificationsResponse>).let { result ->
                                        SuccessGetUnreadNotifications(
                                            result.map {
                                                // Seven fields are copied per notification into
                                                // UnreadNotificationsResult. The result list keeps
                                                // the order and size of the source list.
                                                UnreadNotificationsResult(
                                                    templateTitle = it.templateTitle,
                                                    phoneNumber = it.phoneNumber,
                                                    contractNo = it.contractNo,
                                                    firstName = it.firstName,
                                                    lastName = it.lastName,
                                                    type = it.type,
                                                    typeDescription = it.typeDescription
                                                )
                                            }
                                        )
                                    }
                                } else {
                                    Empty
                                }

                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 12 expects a GetOngoingOrderListResponse. CallError and Loading both return
            // Empty.
            12 -> {
                when (source) {
                    is CallError, Loading -> {
                        return Empty
                    }

                    else -> {

                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetOngoingOrderListResponse
                                // A non-zero status also returns Empty, so every outcome other
                                // than status 0 gives the caller the same value.
                                return if (result.status == 0) {
                                    // The orders are converted by toModelList, and count is passed
                                    // through as reported.
                                    SuccessGetOngoingOrderList(
                                        OngoingOrderListResult(
                                            count = result.count,
                                            orders = result.orders.toModelList()
                                        )
                                    )
                                } else {
                                    Empty
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 13 expects a GetBannersResponse and reports progress through
            // BannersLoadingFlag. Loading sets the flag to true; a call error or a non-zero status
            // sets it back to false.
            13 -> {
                when (source) {
                    is CallError -> {
                        // No toast is shown on a call error. The flag is just cleared, so the
                        // loading indicator ends without a message.
                        return BannersLoadingFlag(false)
                    }

                    is Loading -> {
                        return BannersLoadingFlag(true)
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetBannersResponse
                                return if (result.status == 0) {
                                    // Status 0 hands the whole GetBannersResponse on unchanged,
                                    // without mapping its fields.
                                    SuccessGetBanners(result)
                                } else {
                                    BannersLoadingFlag(false)
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 14 expects a GetCountOngoingOrdersResponse. Like kind 13, it uses a loading
            // flag: true while loading, false on a call error or a non-zero status.
            14 -> {
                when (source) {
                    is CallError -> {
                        return LoadingStateFlag(state = false)
                    }

                    is Loading -> {
                        return LoadingStateFlag(state = true)
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetCountOngoingOrdersResponse
                                return if (result.status == 0) {
                                    // The success object is built empty, and response is assigned
                                    // in also before it is returned. count and orders are passed
                                    // through as reported.
                                    SuccessGetCountOnGoingOrders().also {
                                        it.response = GetCountOngoingOrdersResult(
                                            count = result.count,
                                            orders = result.orders
                                        )
                                    }
                                } else {
                                    LoadingStateFlag(state = false)
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 15 expects a GetUnreadNotificationsResponse. CallError, Loading and any
            // non-zero status all return Empty.
            15 -> {
                when (source) {
                    is CallError, Loading -> {
                        return Empty
                    }

                    else -> {

                        when (source) {
                            is Success<*> -> {
                                val result =
                                    source.value as GetUnreadNotificationsResponse
                                // Only status 0 yields a result, and that result carries just the
                                // unread count.
                                return if (result.status == 0) {
                                    SuccessGetNotifications(
                                        GetUnreadNotificationsResult(
                                            count = result.count
                                        )
                                    )
                                } else {
                                    Empty
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 16 expects an ApiModelResponse envelope holding an IsValidVersionResponse.
            // Loading yields Idle and a call error yields an ERROR toast.
            16 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return Idle
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val apiResponse = source.value as ApiModelResponse
                                // isSuccess on the envelope decides success, and the failure toast
                                // uses the envelope's message.
                                return if (apiResponse.isSuccess) {

                                    // data must be present and be an IsValidVersionResponse;
                                    // otherwise !! or the cast throws. The four update fields are
                                    // copied as is.
                                    val data =
                                        (apiResponse.data!! as IsValidVersionResponse).let { value ->
                                            IsValidVersionResult(
                                                isLastUpdate = value.isLastUpdate,
                                                isForceUpdate = value.isForceUpdate,
                                                fileUrl = value.fileUrl,
                                                downloadLink = value.downloadLink
                                            )
                                        }

                                    SuccessGetIsValidVersions(
                                        data
                                    )
                                } else {

                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = apiResponse.message,
                                            toastType = ToastType.ERROR
                                        ),
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // FortuneWheel
            17 -> {
                // Kind 17 expects a GetWheelsResponse and reports progress with LoadingStateFlag:
                // true while loading, false on a call error or a non-zero status.
                when (source) {
                    is CallError -> {
                        return LoadingStateFlag(state = false)
                    }

                    is Loading -> {
                        return LoadingStateFlag(state = true)
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetWheelsResponse
                                return if (result.status == 0) {
                                    // The mapping is nested two levels deep: each wheel becomes a
                                    // FortuneWheelsResult, and each of its items becomes an
                                    // ItemWheelResult with id, title and color. Order and count
                                    // are kept at both levels.
                                    SuccessGetWheels(
                                        GetWheelsResult(
                                            wheels = result.fortuneWheels.map { wheel ->
                                                FortuneWheelsResult(
                                                    id = wheel.id,
                                                    title = wheel.title,
                                                    items = wheel.items.map { item ->
                                                        ItemWheelResult(
                                                            id = item.id,
                                                            title = item.title,
                                                            color = item.color
                                                        )
                                                    }
                                                )
                                            }
                                        )
                                    )
                                } else {
                                    LoadingStateFlag(state = false)
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 18 expects a WheelResponse. It reports errors as data objects and shows no
            // toast.
            18 -> {
                when (source) {
                    is CallError -> {
                        // The call error text is returned inside ErrorUseWheelItem, leaving the
                        // caller to present it.
                        return ErrorUseWheelItem(errorMessage = (source.callErrors.message))
                    }

                    is Loading -> {
                        // Loading returns Empty, so nothing is signalled while the request runs.
                        return Empty
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as WheelResponse
                                // Status 0 returns the wheel title wrapped in UseWheelItemResult.
                                return if (result.status == 0) {
                                    SuccessUseWheelItem(
                                        UseWheelItemResult(
                                            title = result.title
                                        )
                                    )
                                } else {
                                    // Any other status returns UnSuccessUseWheelItem with
                                    // persianMessage, passed positionally.
                                    UnSuccessUseWheelItem(result.persianMessage)
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 19 expects a DeleteBankCardsResponse. Loading yields Idle, a call error yields
            // an ERROR toast, and status 0 yields BankCardSuccess with no payload.
            19 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return Idle
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as DeleteBankCardsResponse
                                return if (result.status == 0) {
                                    BankCardSuccess
                                } else {
                                    // A non-zero status shows persianMessage as an ERROR toast.
                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 20 expects a GetBankCardsResponse. Loading yields Idle, and a call error or a
            // non-zero status yields an ERROR toast.
            20 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return Idle
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetBankCardsResponse
                                return if (result.status == 0) {
                                    // A successful fetch hands the fetched cards on.
                                    BankCardsLoaded(result.accountBankCards)
                                } else {
                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 21 expects a GetBanksResponse. CallError, Loading and a non-zero status all
            // return Empty.
            21 -> {
                when (source) {
                    is CallError, Loading -> {
                        return Empty
                    }

                    else -> {

                        when (source) {
                            is Success<*> -> {
                                val result = source.value as GetBanksResponse
                                return if (result.status == 0) {
                                    // BankResult is built positionally here, in the order
                                    // description, enable, id, isActive. Kind 22 builds the same
                                    // type with named arguments, so a change to the constructor's
                                    // parameter order affects only this call.
                                    val mappedBanks = result.banks.map {
                                        BankResult(it.description, it.enable, it.id, it.isActive)
                                    }
                                    BanksLoaded(mappedBanks)
                                } else {
                                    Empty
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 22 expects an InsertBankCardsResponse. Loading yields Idle, and a call error or
            // a non-zero status yields an ERROR toast.
            22 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return Idle
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as InsertBankCardsResponse
                                return if (result.status == 0) {
                                    // A null accountBankCard makes let return null, and the
                                    // trailing !! then throws NullPointerException. A result
                                    // therefore exists only when status is 0 and the card is
                                    // present.
                                    SuccessInsertBankCard(
                                        result.accountBankCard?.let {
                                            // The nested bank is mapped into the same BankResult
                                            // type that kind 21 uses, together with the card
                                            // number, id and isMain flag.
                                            InsertBankCardsResult(
                                                bank = it.bank.let { bank ->
                                                    BankResult(
                                                        description = bank.description,
                                                        enable = bank.enable,
                                                        id = bank.id,
                                                        isActive = bank.isActive
                                                    )
                                                },
                                                bankCardNumber = it.bankCardNumber,
                                                id = it.id,
                                                isMain = it.isMain
                                            )
                                        }!!
                                    )
                                } else {
                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 23 expects a LatLongDescResponse. Every outcome other than status 0, including
            // a call error and loading, returns Idle.
            23 -> {
                when (source) {
                    is CallError, Loading -> {
                        return Idle
                    }

                    else -> {

                        when (source) {
                            is Success<*> -> {
                                val data =
                                    (source.value as LatLongDescResponse)
                                return if (data.status == 0) {

                                    // The response converts itself with toApiResponseModel before
                                    // being wrapped.
                                    SuccessGetLatLonDesc(data.toApiResponseModel())
                                } else {
                                    Idle
                                }

                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 24 expects an InsertContactResponse. It returns ShowLoading while loading and
            // an ERROR toast on a call error or a non-zero status.
            24 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return ShowLoading
                    }

                    else -> {

                        when (source) {
                            is Success<*> -> {
                                val data = source.value as InsertContactResponse
                                return if (data.status == 0) {
                                    // On status 0 the response converts itself with toInsertResult
                                    // for SuccessAddContact.
                                    SuccessAddContact(data.toInsertResult())
                                } else {
                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = data.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 25 expects a PackageValidationResponse and reports progress as effects.
            // ShowLoadingEffect is returned while loading, and HideLoadingEffect on a call error
            // or a non-zero status, with no toast.
            25 -> {
                when (source) {
                    is CallError -> {
                        return HideLoadingEffect
                    }

                    is Loading -> {
                        return ShowLoadingEffect
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val data =
                                    (source.value as PackageValidationResponse)
                                return if (data.status == 0) {
                                    // On status 0 the converted result is returned. No
                                    // HideLoadingEffect is sent with it, so the caller must end
                                    // the loading state from this success.
                                    SuccessGetPackageValidation(data.toResult())
                                } else {
                                    HideLoadingEffect
                                }

                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 26 reads the same InsertRalvoNiaResponse as kind 0 and converts it the same
            // way. It differs only in returning ShowLoadingEffect while loading and
            // SuccessInsertFavParcel on success.
            26 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return ShowLoadingEffect
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as InsertRalvoNiaResponse
                                return if (result.status == 0) {
                                    // The same toMapBounds conversion as kind 0 is used, so both
                                    // kinds hand on the same value shape.
                                    val favorite = result.toMapBounds()
                                    SuccessInsertFavParcel(favorite)
                                } else {
                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 27 repeats kind 23 exactly: a LatLongDescResponse with status 0 gives
            // SuccessGetLatLonDesc, and everything else gives Idle.
            27 -> {
                when (source) {
                    is CallError, Loading -> {
                        return Idle
                    }

                    else -> {

                        when (source) {
                            is Success<*> -> {
                                val data =
                                    (source.value as LatLongDescResponse)
                                return if (data.status == 0) {

                                    SuccessGetLatLonDesc(data.toApiResponseModel())
                                } else {
                                    Idle
                                }

                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            // Kind 28 expects an UpdateContactResponse. It returns Pending while loading and an
            // ERROR toast on a call error or a non-zero status.
            28 -> {
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return Pending
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                val result = source.value as UpdateContactResponse
                                return if (result.status == 0) {
                                    // On status 0, contact must be present; the !! throws
                                    // NullPointerException otherwise. The contact is converted
                                    // with toSettings.
                                    SuccessUpdateContact(
                                        contact = result.contact!!.toSettings()
                                    )
                                } else {
                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }

            else -> {
                // Every kind outside 0 to 28 lands here and is treated as a contact deletion
                // expecting a DeleteContactResponse. For example, kind 35 returns Deleting while
                // loading, and Deleted on status 0.
                when (source) {
                    is CallError -> {
                        return ShowToast(
                            systemMessage = ToastFactory.create(
                                message = source.callErrors.message,
                                toastType = ToastType.ERROR
                            )
                        )
                    }

                    is Loading -> {
                        return Deleting
                    }

                    else -> {
                        when (source) {
                            is Success<*> -> {
                                // An unrelated kind whose payload is not a DeleteContactResponse
                                // fails this cast with ClassCastException, not with a toast.
                                val result = source.value as DeleteContactResponse
                                return if (result.status == 0) {
                                    // Deleted carries no payload. A non-zero status instead shows
                                    // persianMessage in an ERROR toast.
                                    Deleted
                                } else {
                                    ShowToast(
                                        systemMessage = ToastFactory.create(
                                            message = result.persianMessage,
                                            toastType = ToastType.ERROR
                                        )
                                    )
                                }
                            }

                            else -> throw UnknownResourceException()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns the outcome of a network call, held in a Resource, into the UI effect or screen state that
 * one screen consumes. A caller builds ResultMapper with the Resource and an integer kind, then
 * calls it as a function. invoke picks one private map method by kind, and that method branches
 * first on the Resource case and then on the response's status code. Each map method has the same
 * three-way shape: CallError becomes an error toast or a silent effect, Loading becomes a loading
 * or no-op effect, and Success is cast to the one response class that kind implies. Status 0 is
 * the only success code, apart from the extra codes 10 and 25 in two mappers. No state is kept
 * between calls beyond the two constructor values.
 */
package app.mapping

import functions.Producer
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import toast.ToastFactory
import toast.ToastType
import model.creditcart.response.SelriMexResponse
import app.returncash.model.SelriMexResult
import insertorder.response.AddLockerToOrderResponse
import insertorder.response.CalculateDiscountAmountResponse
import insertorder.response.ConfirmOrderResponse
import insertorder.response.GetLockerResponse
import insertorder.response.InsertDraftOrderResponse
import insertorder.response.OrderInquiryResponse
import insertorder.mapper.toDataModel
import insertorder.info.toInfoModel
import app.contact.response.InsertContactResponse
import app.mapper.toInsertContactResult
import app.mapper.toPackageValidationResult
import app.converter.toLatLongDescResult
import app.converter.toOption
import app.cards.toCardList
import ralvoNia.FavouriteResponse
import ralvoNia.InsertRalvoNiaResponse
import ralvoNia.UpdateFavParcelResponse
import ralvoNia.mapper.toMapBounds
import app.order2.CalculateDiscountAmountResult
import app.order2.ConfirmOrderResult
import app.order2.LatLonOkResponse
import app.order2.OrderInquiryResult
import app.order2.PayOrderOnlineResponse
import app.order2.PayOrderOnlineResult
import app.order2.RemoveLockerFromOrderResponse
import app.ui.card2.ParcelSuccessEffect as CardLoading
import app.ui.card2.ShowToastEffect as ShowCardToast
import app.ui.card2.SuccessInsertInquiryEffect
import app.ui.card2.ParcelFailureEffect as SuccessInsertOrderAltEffect
import app.ui.card2.SuccessInsertOrderEffect
import app.ui.card2.ViewEffect
import app.contact.ui.DestinationEffect as ContactEffect
import app.contact.ui.ShowLoading as ContactLoading
import app.contact.ui.StartAddressLoading as DestinationLoading
import app.contact.ui.ShowParcelList as LatLonOk
import app.contact.ui.NoEffect as NoDestinationEffect
import app.contact.ui.ShowToast as ShowContactToast
import app.contact.ui.SuccessGetDestinationLatLonDesc
import app.contact.ui.SuccessInsertContact as SuccessInsertContactEffect
import app.contact4.NavigateToAddress as OriginLatLonOk
import app.contact4.ViewEffect as OriginLoading
import app.contact4.HideLoadingEffect as OriginNone
import app.contact4.ShowToast as ShowOriginToast
import app.contact4.ShowToastForNotPolygonSelected
import app.contact4.SideEffect
import app.contact4.ShowLoading as SideEffectLoading
import app.contact4.SuccessGetOriginLatLonDesc
import app.contact4.SuccessInsertContact as SuccessInsertOriginContact
import app.ui.components.ShowToast as ShowComponentToast
import app.ui.components.SuccessGetPackageValidation
import app.ui.components.SuccessUpdateFavParcel
import contract.UiEffect
import app.ui.components.LoadingPage as UiLoading
import app.ui.components.ViewEffect as UiNone
import ui.profile.ProfileEffect
import ui.profile.ShowLoading as ProfileLoading
import ui.profile.ProfileEffect.EditSharedProfile as ProfileSuccess
import ui.profile.ShowToast as ShowProfileToast
import profile.UpdateProfileInfoResponse
import app.packages.validation.PackageValidationResponse
import app.parcel.UpdateFavParcelResult
import app.ui.state.FavouritesSaved
import app.ui.state.PackageIdle
import app.ui.state.PackageValidated
import app.ui.state.ScreenError
import app.ui.state.ScreenLoading
import contract.ScreenState
import address.search.LatLongDescResponse
import parcel.favorite.ParcelEffect as FavouriteEffect
import parcel.favorite.ShowLoadingEffect as FavouriteLoading
import parcel.favorite.ReloadEffect as FavouriteSaved
import parcel.favorite.ShowToast as ShowToastEffect
import app.mapping.HideLoading as NoEffect

/**
 * Maps a [Resource] to the screen effect selected by [kind].
 */
class ResultMapper(
    private val source: Resource,
    private val kind: Int
) : Producer {

    /**
     * Returns Any because the targets differ in type: UiEffect, SideEffect, ContactEffect,
     * FavouriteEffect, ProfileEffect, ScreenState, Effect and ViewEffect. The caller must
     * therefore cast the result to the type its kind implies. kind must also match the payload in
     * source, since each branch casts Success.data to one fixed response class. Any kind outside 0
     * to 21, negatives included, falls to mapToggleFavorite; for example, kind 22 and kind -1 both
     * read a FavouriteResponse.
     */
    override operator fun invoke(): Any {
        // These numbers are the contract with callers. Renumbering a branch would send an existing
        // caller's payload to a mapper that casts it to a different response class.
        return when (kind) {
            0 -> mapSelriMex(source)
            1 -> mapGetLocker(source)
            2 -> mapAddLockerToOrderResponse(source)
            3 -> mapRemoveLockerToOrderResponse(source)
            4 -> mapUpdateProfile(source)
            5 -> mapCalculateAmountDiscount(source)
            // Kinds 6, 12 and 17 all read an InsertContactResponse and build an
            // InsertContactResult the same way. They differ only in which screen's effect family
            // wraps that result.
            6 -> mapInsertContact(source)
            // Kinds 7 and 16 both read an InsertRalvoNiaResponse and convert it with toMapBounds.
            // Kind 7 wraps the bounds in an Effect, and kind 16 wraps them in the FavouritesSaved
            // screen state.
            7 -> mapInsertParcel(source)
            8 -> mapPayOrderOnline(source)
            9 -> mapConfirmOrder(source)
            10 -> mapOrderInquiry(source)
            11 -> mapInsertTheOrder(source)
            12 -> mapInsertDestinationContact(source)
            13 -> mapGetLocationDestination(source = source)
            14 -> mapPrePostLatLon(source = source)
            // Kinds 15 and 20 both convert a PackageValidationResponse with
            // toPackageValidationResult. Kind 15 yields a ScreenState, and kind 20 yields a
            // UiEffect.
            15 -> processCheckPackaging(source = source)
            16 -> mapSaveFavoriteParcels(source = source)
            17 -> mapInsertOriginContact(source = source)
            18 -> mapGetLocationOrigin(source = source)
            19 -> mapPreOriginLatLon(source = source)
            20 -> processCheckOriginTypePackaging(source = source)
            21 -> mapUpdateFavouriteList(source = source)
            else -> mapToggleFavorite(source = source)
        }
    }

    /**
     * A missing almeLin or parcels list still counts as success, giving an empty display
     * name and an empty card list, not an error.
     */
    private fun mapUpdateFavouriteList(source: Resource): UiEffect =
        when (source) {
            is CallError -> ShowComponentToast(ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            // Loading is matched by equality rather than with is, so it is a single object case.
            // Because this when has no else branch, CallError, Loading and Success are the only
            // cases of Resource.
            Loading -> UiLoading
            is Success -> {
                // This cast only holds when kind 21 was paired with an UpdateFavParcelResponse
                // payload.
                val restResponse = (source.data as UpdateFavParcelResponse)
                // Any status other than 0 shows the server's persianMessage as an error toast
                // instead of a result.
                when (restResponse.status) {
                    0 -> {
                        val data = restResponse.almeLin
                        // A null almeLin gives an empty string rather than null, so
                        // UpdateFavParcelResult never holds a null name.
                        val name = data?.displayName.orEmpty()
                        // A null almeLin or parcels list both become an empty list.
                        val cardList = data?.parcels?.toCardList().orEmpty()
                        val result = UpdateFavParcelResult(name, cardList)
                        SuccessUpdateFavParcel(response = result)
                    }
                    else -> ShowComponentToast(ToastFactory.create(message = restResponse.persianMessage, type = ToastType.ERROR))
                }
            }
        }

    /**
     * Checks a chosen origin point through three outcomes. Status 10 yields
     * ShowToastForNotPolygonSelected, status 0 yields OriginLatLonOk (the NavigateToAddress
     * alias), and any other status yields a generic error toast. Unlike the insert mappers, the
     * error text here comes from message rather than persianMessage.
     */
    private fun mapPreOriginLatLon(source: Resource): SideEffect =
        when (source) {
            is CallError -> ShowOriginToast(ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            // Loading gives SideEffectLoading here but OriginLoading in mapGetLocationOrigin; both
            // are accepted as this screen's SideEffect.
            Loading -> SideEffectLoading
            is Success -> {
                val restResponse = (source.data as LatLonOkResponse)
                when (restResponse.status) {
                    // The message reaches ShowToastForNotPolygonSelected as plain text, not built
                    // through ToastFactory like the other branches.
                    10 -> ShowToastForNotPolygonSelected(message = restResponse.message)
                    0 -> OriginLatLonOk
                    else -> ShowOriginToast(ToastFactory.create(message = restResponse.message, type = ToastType.ERROR))
                }
            }
        }

    /**
     * Maps a location-description lookup for the origin screen. Failures produce no toast: a
     * CallError and a non-zero status both give OriginNone, the HideLoadingEffect alias. Status 0
     * converts the response with toLatLongDescResult.
     */
    private fun mapGetLocationOrigin(source: Resource): SideEffect =
        when (source) {
            is CallError -> OriginNone
            Loading -> OriginLoading
            is Success -> {
                val value = (source.data as LatLongDescResponse)
                when (value.status) {
                    0 -> {
                        val result = value.toLatLongDescResult()
                        SuccessGetOriginLatLonDesc(response = result)
                    }
                    else -> OriginNone
                }
            }
        }

    /**
     * Destination-side counterpart of mapPreOriginLatLon, but without the status 10 case. Status 0
     * yields LatLonOk, the ShowParcelList alias. Any other status, including 10, falls to a
     * generic error toast built from message.
     */
    private fun mapPrePostLatLon(source: Resource): ContactEffect =
        when (source) {
            is CallError -> ShowContactToast(ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            Loading -> ContactLoading
            is Success -> {
                val restResponse = (source.data as LatLonOkResponse)
                when (restResponse.status) {
                    0 -> LatLonOk
                    else -> ShowContactToast(ToastFactory.create(message = restResponse.message, type = ToastType.ERROR))
                }
            }
        }

    /**
     * Destination counterpart of mapGetLocationOrigin. Loading gives DestinationLoading, the
     * StartAddressLoading alias. Both a CallError and a non-zero status collapse to
     * NoDestinationEffect, with no toast.
     */
    private fun mapGetLocationDestination(source: Resource): ContactEffect =
        when (source) {
            is CallError -> NoDestinationEffect
            Loading -> DestinationLoading
            is Success -> {
                val value = (source.data as LatLongDescResponse)
                when (value.status) {
                    0 -> {
                        val result = value.toLatLongDescResult()
                        SuccessGetDestinationLatLonDesc(response = result)
                    }
                    else -> NoDestinationEffect
                }
            }
        }

    /**
     * Reached for every kind below 0 or above 21. Status 0 yields FavouriteSaved, the ReloadEffect
     * alias. Other statuses show the response's message, not persianMessage, wrapped in the
     * parcel.favorite ShowToast.
     */
    private fun mapToggleFavorite(source: Resource): FavouriteEffect =
        when (source) {
            is CallError -> ShowToastEffect(message = ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            Loading -> FavouriteLoading
            is Success -> {
                val response = (source.data as FavouriteResponse)
                when (response.status) {
                    0 -> FavouriteSaved
                    else -> ShowToastEffect(message = ToastFactory.create(message = response.message, type = ToastType.ERROR))
                }
            }
        }

    /**
     * Maps an InsertContactResponse into the origin-contact success effect.
     */
    private fun mapInsertOriginContact(source: Resource): SideEffect =
        when (source) {
            is CallError -> ShowOriginToast(ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            Loading -> SideEffectLoading
            is Success -> {
                val restResponse = (source.data as InsertContactResponse)
                // Status 0 converts the whole response with toInsertContactResult. Any other
                // status puts persianMessage into the origin screen's toast.
                when (restResponse.status) {
                    0 -> {
                        val result = restResponse.toInsertContactResult()
                        SuccessInsertOriginContact(response = result)
                    }
                    else -> ShowOriginToast(ToastFactory.create(message = restResponse.persianMessage, type = ToastType.ERROR))
                }
            }
        }

    /**
     * Same response type as mapInsertOriginContact and mapInsertContact, but the result is
     * wrapped in a ContactEffect for the destination screen.
     */
    private fun mapInsertDestinationContact(source: Resource): ContactEffect =
        when (source) {
            is CallError -> ShowContactToast(ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            Loading -> ContactLoading
            is Success -> {
                val restResponse = (source.data as InsertContactResponse)
                // For example, status 0 yields SuccessInsertContact from app.contact.ui, while
                // status 3 yields ShowContactToast with persianMessage.
                when (restResponse.status) {
                    0 -> {
                        val result = restResponse.toInsertContactResult()
                        SuccessInsertContactEffect(response = result)
                    }
                    else -> ShowContactToast(ToastFactory.create(message = restResponse.persianMessage, type = ToastType.ERROR))
                }
            }
        }

    /**
     * On status 0 this yields EditSharedProfile, imported as ProfileSuccess, and carries no data
     * from the response. Only status and persianMessage are read.
     */
    private fun mapUpdateProfile(source: Resource): ProfileEffect =
        when (source) {
            is CallError -> ShowProfileToast(ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            Loading -> ProfileLoading
            is Success -> {
                val restResponse = (source.data as UpdateProfileInfoResponse)
                when (restResponse.status) {
                    0 -> ProfileSuccess
                    else -> ShowProfileToast(ToastFactory.create(message = restResponse.persianMessage, type = ToastType.ERROR))
                }
            }
        }

    /**
     * Produces a ScreenState rather than a one-shot effect. A CallError or a non-zero status
     * becomes ScreenError holding the toast, and Loading becomes ScreenLoading. Status 0 becomes
     * FavouritesSaved with the bounds from toMapBounds.
     */
    private fun mapSaveFavoriteParcels(source: Resource): ScreenState =
        when (source) {
            is CallError -> ScreenError(ToastFactory.create(message = source.callErrors.message as String, type = ToastType.ERROR))
            Loading -> ScreenLoading
            is Success -> {
                val response = (source.data as InsertRalvoNiaResponse)
                when (response.status) {
                    0 -> {
                        val bounds = response.toMapBounds()
                        FavouritesSaved(bounds = bounds)
                    }
                    else -> ScreenError(ToastFactory.create(message = response.persianMessage, type = ToastType.ERROR))
                }
            }
        }

    /**
     * Neither failure path shows an error: a CallError and a non-zero status both return
     * PackageIdle. Only status 0 reaches PackageValidated, with the result from
     * toPackageValidationResult.
     */
    private fun processCheckPackaging(source: Resource): ScreenState {
        return when (source) {
            is CallError -> PackageIdle
            Loading -> ScreenLoading
            is Success -> {
                val response = (source.data as PackageValidationResponse)

                when (response.status) {
                    0 -> {
                        val result = response.toPackageValidationResult()
                        PackageValidated(result = result)

                    }

                    else -> PackageIdle
                }
            }
        }
    }

    /**
     * Effect-based twin of processCheckPackaging. Status 0 emits SuccessGetPackageValidation. A
     * CallError or any other status emits UiNone, the components ViewEffect alias, so no toast is
     * built.
     */
    private fun processCheckOriginTypePackaging(source: Resource): UiEffect {
        return when (source) {
            is CallError -> UiNone
            Loading -> UiLoading
            is Success -> {
                val response = (source.data as PackageValidationResponse)

                when (response.status) {
                    0 -> {
                        val result = response.toPackageValidationResult()
                        SuccessGetPackageValidation(response = result)
                    }

                    else -> UiNone
                }
            }
        }
    }

    /**
     * From here through mapConfirmOrder, every mapper returns Effect and turns Loading into
     * NoEffect, the HideLoading alias from this package. Each also shows persianMessage on a
     * non-zero status. Here status 0 copies only bankUrl into a SelriMexResult.
     */
    private fun mapSelriMex(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as SelriMexResponse)


                when (value.status) {

                    0 -> {
                        val result = SelriMexResult(
                            bankUrl = value.bankUrl
                        )
                        SuccessSelriMex(response = result)
                    }

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Status 0 converts the response with toDataModel, so the effect holds a mapped model rather
     * than the raw response.
     */
    private fun mapGetLocker(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as GetLockerResponse)


                when (value.status) {

                    0 -> SuccessGetLockers(response = value.toDataModel())

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Status 0 passes the AddLockerToOrderResponse itself into SuccessAddLockerToOrder, with no
     * conversion step.
     */
    private fun mapAddLockerToOrderResponse(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as AddLockerToOrderResponse)


                when (value.status) {

                    0 -> SuccessAddLockerToOrder(response = value)

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Same shape as mapAddLockerToOrderResponse: on status 0 the RemoveLockerFromOrderResponse
     * goes into SuccessRemoveLockerToOrder unchanged.
     */
    private fun mapRemoveLockerToOrderResponse(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as RemoveLockerFromOrderResponse)


                when (value.status) {

                    0 -> SuccessRemoveLockerToOrder(response = value)

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * On status 0, discountValue is the only field read to build CalculateDiscountAmountResult.
     */
    private fun mapCalculateAmountDiscount(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as CalculateDiscountAmountResponse)

                when (value.status) {

                    0 -> {
                        SuccessCalculateAmountDiscount(
                            response = CalculateDiscountAmountResult(
                                discountValue = value.discountValue
                            )
                        )
                    }

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Effect-family version of the contact insert, reached by kind 6. It builds the result the
     * same way as the origin and destination variants, and only the wrapping effect differs.
     */
    private fun mapInsertContact(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as InsertContactResponse)

                when (value.status) {

                    0 -> {
                        val result = value.toInsertContactResult()
                        SuccessInsertContact(response = result)
                    }

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Kind 7: status 0 turns the response into map bounds with toMapBounds and wraps them in
     * SuccessInsertFavParcel.
     */
    private fun mapInsertParcel(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as InsertRalvoNiaResponse)

                when (value.status) {

                    0 -> {
                        val bounds = value.toMapBounds()
                        SuccessInsertFavParcel(
                            response = bounds
                        )
                    }

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Mirrors mapSelriMex: status 0 keeps only bankUrl, here wrapped in PayOrderOnlineResult
     * inside SuccessPayOrderOnline.
     */
    private fun mapPayOrderOnline(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as PayOrderOnlineResponse)

                when (value.status) {

                    0 -> {
                        SuccessPayOrderOnline(
                            response = PayOrderOnlineResult(
                                bankUrl = value.bankUrl
                            )
                        )
                    }

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Status 0 copies exactly three fields, orderNumber, pickupTime and serial, into
     * ConfirmOrderResult. Any other status becomes an error toast with persianMessage.
     */
    private fun mapConfirmOrder(source: Resource): Effect =
        when (source) {
            is CallError -> ShowToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> NoEffect
            is Success -> {
                val value =
                    (source.data as ConfirmOrderResponse)

                when (value.status) {

                    0 -> {
                        SuccessConfirmOrder(
                            response = ConfirmOrderResult(
                                orderNumber = value.orderNumber,
                                pickupTime = value.pickupTime,
                                serial = value.serial
                            )
                        )
                    }

                    else -> ShowToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Returns a card2 ViewEffect, and Loading gives the ParcelSuccessEffect object imported as
     * CardLoading. On status 0 the nested order is flattened into OrderInquiryResult field by
     * field.
     */
    private fun mapOrderInquiry(source: Resource): ViewEffect =
        when (source) {
            is CallError -> ShowCardToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> CardLoading
            is Success -> {
                val value =
                    (source.data as OrderInquiryResponse)

                when (value.status) {

                    0 -> {
                        // A status 0 response is required to carry an order. If order is null, the
                        // !! throws a NullPointerException and no effect is returned.
                        val order = value.order!!
                        // options are mapped one by one with toOption into a new ArrayList, and
                        // parcels go through toCardList. The other fields, pickupOptions included,
                        // are passed through as they are.
                        SuccessInsertInquiryEffect(
                            response = OrderInquiryResult(
                                canceled = order.canceled,
                                countryId = order.countryId,
                                destinationCity = order.destinationCity,
                                destinationCityDescription = order.destinationCityDescription,
                                finalAmount = order.finalAmount,
                                hasCod = order.hasCod,
                                id = order.id,
                                isFavourite = order.isFavourite,
                                isLockerOrder = order.isLockerOrder,
                                options = ArrayList(order.options.map { it.toOption() }),
                                originCity = order.originCity,
                                originCityDescription = order.originCityDescription,
                                paidAmount = order.paidAmount,
                                parcels = order.parcels.toCardList(),
                                registerCellNumber = order.registerCellNumber,
                                registerDate = order.registerDate,
                                registerLastName = order.registerLastName,
                                registerName = order.registerName,
                                registerTime = order.registerTime,
                                state = order.state,
                                pickupOptions = order.pickupOptions
                            )
                        )
                    }

                    else -> ShowCardToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )
                }
            }
        }

    /**
     * Maps a draft-order insert. Status 0 and status 25 both convert with toInfoModel but feed
     * different effects: SuccessInsertOrderEffect, and the ParcelFailureEffect imported as
     * SuccessInsertOrderAltEffect through its failure parameter. Any other status shows
     * persianMessage.
     */
    private fun mapInsertTheOrder(source: Resource): ViewEffect =
        when (source) {
            is CallError -> ShowCardToast(
                message = ToastFactory.create(
                    message = source.callErrors.message as String,
                    type = ToastType.ERROR
                )
            )

            Loading -> CardLoading
            is Success -> {
                val value =
                    (source.data as InsertDraftOrderResponse)

                // For example, status 0 yields SuccessInsertOrderEffect, status 25 yields
                // SuccessInsertOrderAltEffect, and status 26 falls to the error toast.
                when (value.status) {

                    0 -> {
                        SuccessInsertOrderEffect(response = value.toInfoModel())
                    }
                    // Status 25 still carries order info and gets the alternative success effect
                    25 ->
                        SuccessInsertOrderAltEffect(
                            failure = value.toInfoModel()
                        )
                    else -> ShowCardToast(
                        message = ToastFactory.create(
                            message = value.persianMessage,
                            type = ToastType.ERROR
                        )
                    )

                }
            }
        }
}

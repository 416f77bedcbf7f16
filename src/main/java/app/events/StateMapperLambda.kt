/*
 * Packs many small callbacks into one function object: the constructor fixes a receiver, an
 * argument and a kind, and invoke casts both values to the types that kind expects and runs the
 * matching body. Most kinds turn a Resource into a screen state: a CallError becomes an error
 * state carrying its message and the triggering event, Loading becomes a loading marker, and a
 * Success becomes a loaded state only when the response status is 0. The other kinds send events,
 * navigate or update view-model fields and give back Unit.
 */
package app.events

import bankcardapi.BankCardsResponse
import bankcardmodel.Bank
import bankcardmodel.BankCard
import bankcards.BankCardsError
import bankcards.BankCardsEvent
import bankcards.BankCardsLoaded
import bankcards.BankCardsLoading
import catalog.CatalogError
import catalog.CatalogEvent
import contacts.DeleteContact as CatalogItemSelected
import catalog.CatalogLoaded
import catalog.CatalogLoading
import catalogapi.CatalogResponse
import contact2.ContactResult as CatalogItem
import app.actions.ReturnCashScreen as CatalogScreen
import delivery.DeliveryArgs
import deliveryapi.DeliveryResponse
import deliverymapper.DeliveryMapper
import deliveryoption.DeliveryOptionError
import deliveryoption.DeliveryOptionEvent
import deliveryoption.DeliveryOptionLoaded
import deliveryoption.DeliveryOptionLoading
import destination.DestinationError
import app.contact.ui.DestinationEvent
import destination.DestinationLoaded
import destination.DestinationLoading
import favorite.FavoriteScreen
import app.parcel2.SelectFavParcel
import info.InfoError
import info.InfoEvent
import info.InfoLoaded
import info.InfoLoading
import infoapi.InfoResponse
import infomodel.InfoItem
import infomodel.InfoModel
import itemscreen.ItemScreen
import linkscreen.LinkScreen
import locker.LockerScreen
import lockerevent.LockerClosed
import app.mapping.SelectedLocker
import lockerstate.UserDataState
import app.ui4.UiHelpers
import option.OptionItem
import app.order2.OptionResult
import order.OrderError
import order.OrderEvent
import order.OrderLoaded
import order.OrderLoading
import orderapi.OrderResponse
import ordermapper.OrderMapper
import app.packages.validation.PackageTypeResponse
import parcel.ParcelError
import parcel.ParcelEvent
import parcel.ParcelLoaded
import parcel.ParcelLoading
import parcelsheet.ParcelSheetError
import parcelsheet.ParcelSheetEvent
import parcelsheet.ParcelSheetLoaded
import parcelsheet.ParcelSheetLoading
import placeapi.PlaceResponse
import placemapper.PlaceMapper
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import screen.BaseScreen
import sheet.SheetController
import sheet.SheetControllerHolder
import source.SourceError
import source.SourceEvent
import source.SourceLoaded
import source.SourceLoading
import sourcesheet.SourceSheetError
import sourcesheet.SourceSheetEvent
import sourcesheet.SourceSheetLoaded
import sourcesheet.SourceSheetLoading
import contract.UiEvent
import target.TargetHolder
import target.TargetItem
import target.TargetType
import user.UserData

/**
 * receiver and argument are untyped, so a kind paired with values of the wrong types is not caught
 * at construction; it fails with a ClassCastException only when invoke runs.
 */
class StateMapperLambda(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : () -> Any? {
    /**
     * Branches that compute a state return it at once; the side-effect branches fall through to
     * the final return Unit.
     */
    override fun invoke(): Any? {
        // Each kind selects one of the lambda bodies sharing this class.
        when (kind) {
            // Package loading for a PackageErrorEvent: CallError gives ErrorPage, Loading gives
            // LoadPackagesEffect, and a status 0 response gives SuccessGetPackages.
            0 -> {
                val r = receiver as Resource<*>

                val event = argument as PackageErrorEvent

                return when (r) {
                    is CallError -> {
                        // The error text is read from callErrors.value and cast to String; a
                        // non-String value there throws instead of producing an error state.
                        val message = r.callErrors.value as String
                        ErrorPage(message, event)
                    }

                    // Loading is matched by equality as a single object, so this branch reads no
                    // data from the resource.
                    Loading -> {
                        LoadPackagesEffect
                    }

                    is Success<*> -> {
                        // The Success payload is cast to the response type; a different payload
                        // throws rather than mapping to an error state.
                        val response = r.data as PackageTypeResponse

                        // Only status 0 counts as success; for example a call that succeeds with
                        // status 1 still yields ErrorPage carrying the server's persianMessage and
                        // the original event.
                        if (response.status == 0) {
                            val packages = UiHelpers.toLibraryModel(response)
                            SuccessGetPackages(packages)
                        } else {
                            ErrorPage(response.persianMessage, event)
                        }
                    }
                }
            }

            // Builds a map from each name to the position that declared it, over the r.f()
            // positions of r, and stops at the first name two positions (or one position twice)
            // share.
            1 -> {
                val r = receiver as Yb.g_2

                val options = argument as bc.d

                // LinkedHashMap keeps names in the order they were met, so the result lists them
                // by ascending position.
                val indices = LinkedHashMap<String, Int>()
                val strategy = options.a

                cc.r_2.o(r, options)
                val n = r.f()

                for (i in 0 until n) {
                    // Only entries of r.h(i) that are bc.v_2 instances reach cb.l_2.u0; a null
                    // result or null names leaves position i with no entries in the map.
                    val names = cb.l_2.u0(r.h(i).filterIsInstance<bc.v_2>())
                    val key = names?.names

                    if (key != null) {
                        for (name in key) {
                            // Affects only the wording of the error message: "enum value" when
                            // r.e() equals Yb.m_2.d, otherwise "property".
                            val entity = if (r.e() == Yb.m_2.d) "enum value" else "property"

                            // Example: names [a] at 0 and [b, a] at 2 make the second a throw,
                            // with a message built from r.g(2) and r.g of the index cb.A_2.Y
                            // returns for a.
                            if (indices.containsKey(name)) {
                                val sideName =
                                    "The suggested name '$name' for $entity ${r.g(i)} is already one of the names for $entity " + "${r.g(
                                        cb.A_2.Y(name, indices),
                                    )} in $r"

                                throw Wb.k_2(sideName)
                            }

                            // Example: names [x, y] at 0 and [z] at 1 give {x=0, y=0, z=1}.
                            indices[name] = i
                        }
                    }
                }

                // When no position contributed a name, cb.v_2 is returned instead of an empty map.
                return if (indices.isEmpty()) {
                    cb.v_2
                } else {
                    indices
                }
            }

            // Bank cards: on status 0 each account card is copied field by field into a BankCard
            // that wraps a new Bank built from the card's bank.
            2 -> {
                val r = receiver as Resource<*>

                val event = argument as BankCardsEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        BankCardsError(message, event)
                    }

                    Loading -> {
                        BankCardsLoading
                    }

                    is Success<*> -> {
                        val response = r.data as BankCardsResponse

                        if (response.status == 0) {
                            val bankCards = response.accountBankCards

                            // The mapping keeps the response order and size; an empty
                            // accountBankCards gives BankCardsLoaded with an empty list.
                            BankCardsLoaded(
                                bankCards.map {
                                    val bank = it.bank

                                    BankCard(
                                        Bank(
                                            bank.description,
                                            bank.enable,
                                            bank.id,
                                            bank.isActive,
                                        ),
                                        it.bankCardNumber,
                                        it.id,
                                        it.isMain,
                                    )
                                },
                            )
                        } else {
                            BankCardsError(response.id, event)
                        }
                    }
                }
            }

            // Source list: a place response is turned into a list by PlaceMapper.toPlaceList, the
            // same mapping kinds 4 and 13 use.
            3 -> {
                val r = receiver as Resource<*>

                val event = argument as SourceEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        SourceError(message, event)
                    }

                    Loading -> {
                        SourceLoading
                    }

                    is Success<*> -> {
                        val response = r.data as PlaceResponse

                        if (response.status == 0) {
                            SourceLoaded(PlaceMapper.toPlaceList(response))
                        } else {
                            SourceError(response.persianMessage, event)
                        }
                    }
                }
            }

            // Same flow as kind 3, producing the SourceSheet states instead.
            4 -> {
                val r = receiver as Resource<*>

                val event = argument as SourceSheetEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        SourceSheetError(message, event)
                    }

                    Loading -> {
                        SourceSheetLoading
                    }

                    is Success<*> -> {
                        val response = r.data as PlaceResponse

                        if (response.status == 0) {
                            SourceSheetLoaded(PlaceMapper.toPlaceList(response))
                        } else {
                            SourceSheetError(response.persianMessage, event)
                        }
                    }
                }
            }

            // Favorite selection: SelectFavParcel is sent to the screen's view model first, then
            // the sheet held by SheetControllerHolder is closed.
            5 -> {
                val r = receiver as FavoriteScreen
                val deliveryArgs = argument as DeliveryArgs

                r.viewModel.sendEvent(SelectFavParcel(deliveryArgs))
                // current.value may be null; the cast to a nullable SheetController lets that case
                // skip the close instead of throwing.
                val controller = SheetControllerHolder.current.value as SheetController?

                if (controller != null) {
                    controller.close()
                }

                return Unit
            }

            // Calls remove with id on r.f_2 and then falls through to return Unit.
            6 -> {
                val r = receiver as io.ktor.client.engine.cio.c_2
                val id = argument as String

                r.f_2.remove(id)
            }

            // Wraps the chosen item's id in a CatalogItemSelected and hands it to the screen's
            // eventSink.
            7 -> {
                val r: BaseScreen = receiver as CatalogScreen
                val id = argument as CatalogItem

                val sink = r.eventSink
                // id.id is asserted non-null; an item without an id throws NullPointerException
                // before anything reaches the sink.
                val selected = CatalogItemSelected(id.id!!)

                sink.invoke(selected)
            }

            // Catalog states; unlike the place and package kinds, the non-zero status error uses
            // response.message.
            8 -> {
                val r = receiver as Resource<*>

                val event = argument as CatalogEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        CatalogError(message, event)
                    }

                    Loading -> {
                        CatalogLoading
                    }

                    is Success<*> -> {
                        val response = r.data as CatalogResponse

                        if (response.status == 0) {
                            val catalog = UiHelpers.toCatalogModel(response)
                            CatalogLoaded(catalog)
                        } else {
                            CatalogError(response.message, event)
                        }
                    }
                }
            }

            9 -> {
                val r = receiver as LockerScreen
                val userData = argument as UserData

                // Writes a new UserDataState wrapping userData into the view model's userState,
                // replacing the previous value.
                r.viewModel.userState.value = UserDataState(userData)
            }

            10 -> {
                val r = receiver as LockerScreen
                val data = argument as OptionItem

                // The selection is recorded before LockerClosed is sent, so whatever handles
                // LockerClosed can already read the new selection.
                r.viewModel.selection.select(data.value)
                r.eventSink.invoke(LockerClosed)
            }

            11 -> {
                val r: BaseScreen = receiver as LockerScreen
                // data.value must be an OptionResult; otherwise the cast throws before anything is
                // sent to the sink.
                val data = argument as Q.W_2<*>

                r
                    .eventSink
                    .invoke(SelectedLocker(data.value as OptionResult))
            }

            // Order states, mapped by OrderMapper.toOrderModel when the status is 0.
            12 -> {
                val r = receiver as Resource<*>

                val event = argument as OrderEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        OrderError(message, event)
                    }

                    Loading -> {
                        OrderLoading
                    }

                    is Success<*> -> {
                        val response = r.data as OrderResponse

                        if (response.status == 0) {
                            OrderLoaded(OrderMapper.toOrderModel(response))
                        } else {
                            OrderError(response.message, event)
                        }
                    }
                }
            }

            // Destination states from a PlaceResponse; a non-zero status puts persianMessage into
            // DestinationError.
            13 -> {
                val r = receiver as Resource<*>

                val event = argument as DestinationEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        DestinationError(message, event)
                    }

                    Loading -> {
                        DestinationLoading
                    }

                    is Success<*> -> {
                        val response = r.data as PlaceResponse

                        if (response.status == 0) {
                            DestinationLoaded(PlaceMapper.toPlaceList(response))
                        } else {
                            DestinationError(response.persianMessage, event)
                        }
                    }
                }
            }

            // Parcel states read a PackageTypeResponse and map it with UiHelpers.toLibraryModel,
            // as kinds 0 and 16 do, differing only in the state types produced.
            14 -> {
                val r = receiver as Resource<*>

                val event = argument as ParcelEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        ParcelError(message, event)
                    }

                    Loading -> {
                        ParcelLoading
                    }

                    is Success<*> -> {
                        val response = r.data as PackageTypeResponse

                        if (response.status == 0) {
                            ParcelLoaded(UiHelpers.toLibraryModel(response))
                        } else {
                            ParcelError(response.persianMessage, event)
                        }
                    }
                }
            }

            // Forwards argument to receiver used as an event callback; the function cast checks
            // only that receiver is a function, while the argument cast checks UiEvent.
            15 -> {
                (receiver as (UiEvent) -> Unit)
                    .invoke(argument as UiEvent)
            }

            // Parcel sheet states, built the same way as kind 14 from a PackageTypeResponse.
            16 -> {
                val r = receiver as Resource<*>

                val event = argument as ParcelSheetEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        ParcelSheetError(message, event)
                    }

                    Loading -> {
                        ParcelSheetLoading
                    }

                    is Success<*> -> {
                        val response = r.data as PackageTypeResponse

                        if (response.status == 0) {
                            ParcelSheetLoaded(UiHelpers.toLibraryModel(response))
                        } else {
                            ParcelSheetError(response.persianMessage, event)
                        }
                    }
                }
            }

            // Delivery options: DeliveryMapper.toDeliveryModel builds the loaded model, and a
            // non-zero status reports response.message.
            17 -> {
                val r = receiver as Resource<*>

                val event = argument as DeliveryOptionEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        DeliveryOptionError(message, event)
                    }

                    Loading -> {
                        DeliveryOptionLoading
                    }

                    is Success<*> -> {
                        val response = r.data as DeliveryResponse

                        if (response.status == 0) {
                            val delivery = DeliveryMapper.toDeliveryModel(response)
                            DeliveryOptionLoaded(delivery)
                        } else {
                            DeliveryOptionError(response.message, event)
                        }
                    }
                }
            }

            18 -> {
                // A null type takes the else branch below, so it opens LinkScreen like any type
                // other than ITEM.
                val type = receiver as TargetType?
                val item = argument as TargetItem

                when (type) {
                    TargetType.ITEM -> {
                        BaseScreen.navigate(ItemScreen(item), false, 3)
                    }

                    else -> {
                        // A null link falls back to an empty string passed to LinkScreen.
                        BaseScreen.navigate(LinkScreen(item.link ?: "", false), false, 3)
                    }
                }

                // pending is cleared after navigation on both branches.
                TargetHolder.pending.value = null
            }

            else -> {
                // Any kind not matched above, including negative numbers and values above 18, is
                // handled as the info mapping.
                val r = receiver as Resource<*>
                val event = argument as InfoEvent

                return when (r) {
                    is CallError -> {
                        val message = r.callErrors.value as String
                        InfoError(message, event)
                    }

                    Loading -> {
                        InfoLoading
                    }

                    is Success<*> -> {
                        val response = r.data as InfoResponse

                        if (response.status == 0) {
                            // Each response item keeps its title, description and iconUrl, and the
                            // list follows the order of response.items.
                            val info =
                                InfoModel(
                                    response.title,
                                    response.items.map {
                                        InfoItem(it.title, it.description, it.iconUrl)
                                    },
                                )
                            InfoLoaded(info)
                        } else {
                            InfoError(response.message, event)
                        }
                    }
                }
            }
        }

        // Reached only by kinds 6, 7, 9, 10, 11, 15 and 18; every Resource kind, kind 1 and kind 5
        // return earlier.
        return Unit
    }
}

/*
 * Turns a numeric operation code and two untyped values into either a side effect on a screen or
 * view model, or a newly built UI state object. Each call to invoke casts target and payload to
 * the types its op expects and then acts on them; nothing is kept between calls except the three
 * constructor values. Most ops turn an ApiResult into a screen's Loading, Error or Success state,
 * copying response DTOs field by field into model classes. The other ops forward user choices to
 * screens as events, open a survey address, center a map view, or cut the path out of a URL.
 */
package app.callbacks

import A.P_2
import Bb.F_2
import Q.W_2
import Q.e0_2
import ac.Z_2
import ac.y_2
import accountscreen.AccountError
import accountscreen.AccountEvent
import accountscreen.AccountProgress
import accountscreen.AccountSuccess
import apibase.BaseResponse
import apiresult.ApiResult
import apiresult.Failure
import app.http.request.Loading
import app.http.request.Success
import areaapi.AreasResponse
import areaapi.ListResponse
import areamodel.Area
import areamodel.AreaCustomer
import areasscreen.AreasError
import areasscreen.AreasEvent
import areasscreen.AreasLoading
import areasscreen.AreasSuccess
import cancelscreen.CancelConfirmed
import cancelscreen.CancelScreen
import cancelscreen.ReasonSelected
import cancelscreen.ShowMessage
import customers.CustomerItem
import deliverycalendar.DeliveryCalendar
import deliverycalendar.DeliveryDay
import deliverydays.DeliveryDaysError
import deliverydays.DeliveryDaysEvent
import deliverydays.DeliveryDaysLoading
import deliverydays.DeliveryDaysSuccess
import dialogs.DialogController
import dialogs.DialogHolder
import favorite.FavoriteParcel
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import itemsscreen.ItemsError
import itemsscreen.ItemsEvent
import itemsscreen.ItemsLoading
import itemsscreen.ItemsSuccess
import listscreen.ListError
import listscreen.ListEvent
import listscreen.ListLoading
import listscreen.ListSuccess
import mappers.toListItems
import mappers.toUser
import mapstate.MapLocationState
import messages.MessageType
import navigation.UrlLauncher
import notices.buildMessage
import ordermodel.Order
import ordermodel.OrderItem
import ordermodel.OrderPackage
import ordersapi.OrderDto
import parcel.FavoriteParcelRecord
import parcel.OptionItem
import parcel.ValueItem
import parcelapi.ParcelDetailsResponse
import parcelapi.ParcelResponse
import parcelinfo.OptionChosen
import parcelinfo.ParcelInfoError
import parcelinfo.ParcelInfoEvent
import parcelinfo.ParcelInfoLoading
import parcelinfo.ParcelInfoScreen
import parcelinfo.ParcelInfoSuccess
import parcelmappers.toParcelDetails
import parcelpages.SummaryPage
import parcelscreen.ParcelError
import parcelscreen.ParcelEvent
import parcelscreen.ParcelLoading
import parcelscreen.ParcelScreen
import parcelscreen.ParcelSuccess
import partsapi.AvailablePartsResponse
import partsmodel.Agent
import partsmodel.AvailablePart
import partsscreen.PartsError
import partsscreen.PartsEvent
import partsscreen.PartsHost
import partsscreen.PartsLoading
import partsscreen.PartsSuccess
import profilescreen.ProfileError
import app.profile.ProfileEvent
import profilescreen.ProfileLoading
import profilescreen.ProfileSuccess
import reportscreen.ReportError
import reportscreen.ReportEvent
import reportscreen.ReportLoading
import reportscreen.ReportSuccess
import schedule.ScheduleResponse
import selection.SelectedItem
import shipments.ShipmentsError
import shipments.ShipmentsEvent
import shipments.ShipmentsFailed
import shipments.ShipmentsLoading
import shipments.ShipmentsScreen
import shipments.ShipmentsSuccess
import shipments.ShipmentsViewModel
import shopapi.ShopDto
import shopmodel.Shop
import shopmodel.ShopImage
import shopmodel.Social
import shopscreen.ShopsError
import shopscreen.ShopsEvent
import shopscreen.ShopsLoading
import shopscreen.ShopsSuccess
import store.OptionSelected
import store.SelectionConfirmed
import store.StoreScreen
import tripapi.TripsResponse
import tripmappers.toTrip
import tripscreen.TripsError
import tripscreen.TripsEvent
import tripscreen.TripsLoading
import tripscreen.TripsSuccess
import userapi.UserResponse
import zoneapi.ZoneResponse
import zonemodel.Zone
import zonescreen.ZoneError
import zonescreen.ZoneEvent
import zonescreen.ZoneLoading
import zonescreen.ZoneSuccess

/**
 * Holds one deferred action. target is the object acted on, which may be a screen, a function, an
 * ApiResult, a string or a list depending on op, and payload is the second input. Both are typed
 * Any? and are only interpreted inside invoke. Because the class implements () -> Any, an instance
 * can be passed wherever a no-argument callback is expected. It repeats the same casts and work
 * every time it is invoked.
 */
class EffectLambda(val target: Any?, val op: Int, val payload: Any?): () -> Any {
    /**
     * Returns Unit for the side-effect ops (0–3, 7, 12, 17, 18, 20, 22, 24 and 25). It returns a
     * state object for the ApiResult ops and a computed value for ops 21, 26, 27 and 28. A cast to
     * a non-null type throws at the point it is evaluated when the value is null or of another
     * type.
     */
    override fun invoke(): Any {
        // Dispatch depends only on op. Each of 0 through 28 has its own branch, and every other
        // value, including negative ones, falls to the account branch at the end.
        when(op) {
            // Calls the supplied function with the payload as its argument, so target must be a
            // function that accepts a SelectedItem.
            0 -> {
                (target as (SelectedItem) -> Unit)(payload as SelectedItem)
                return Unit
            }
            // Writes the chosen value into the store model first and only then sends
            // SelectionConfirmed. By the time the event is sent, selectedValue already holds the
            // new value.
            1 -> {
                (target as StoreScreen).getStoreModel().selectedValue.update((payload as ValueItem).value)
                (target as StoreScreen).onEvent(SelectionConfirmed)
                return Unit
            }
            2 -> {
                // the parcel name and the selected favorite parcel are only checked for null
                (target as e0_2).value as String
                // Neither cast result is stored, so this branch has no effect apart from any
                // exception a cast throws, and it returns Unit.
                payload as FavoriteParcel
                return Unit
            }
            // Reads the held W_2's value when invoked, not when the lambda was built, and wraps it
            // in OptionSelected. A value that is not an OptionItem makes the cast throw.
            3 -> {
                (target as StoreScreen).onEvent((payload as W_2).value.let {
                    OptionSelected(it as OptionItem)
                })
                return Unit
            }
            // Shared pattern for ops 4–6, 8–11, 13–16, 19, 23 and the final branch: target is the
            // ApiResult of a request and payload is the event that started it. The new state is
            // returned instead of applied here, so the caller decides what to do with it.
            4 -> {
                // This bare cast has no result of its own. It only checks that target is an
                // ApiResult, and the branches below cast it again to the concrete case.
                target as ApiResult
                payload as DeliveryDaysEvent

                // Three cases are handled: Failure, the Loading object and Success. Any other
                // ApiResult value reaches else and throws NoWhenBranchMatchedException instead of
                // producing a state.
                return when (target) {
                    is Failure -> {
                        // The error message is cast to a non-null String, so a Failure whose error
                        // has a null message throws here. Otherwise the message and the original
                        // event are both kept in the error state.
                        DeliveryDaysError((target as Failure).error.message as String, payload)
                    }
                    // Loading is matched by equality with the single Loading object, not by type,
                    // and maps to the DeliveryDaysLoading object.
                    Loading -> {
                        DeliveryDaysLoading
                    }
                    is Success -> {
                        // The data is cast to ScheduleResponse, so a Success carrying another
                        // response type throws ClassCastException here.
                        val data = (target as Success).data as ScheduleResponse
                        // A Success counts as success only when the response status is 0. For
                        // example, status 0 with three days yields a calendar of three DeliveryDay
                        // entries. Any other status, say 2, yields DeliveryDaysError with the
                        // response message and the same event.
                        if(data.status ==0){
                            DeliveryDaysSuccess().apply {
                                // count is copied as given, not computed from days, so the
                                // calendar's count and the size of its days list match only if the
                                // response makes them match.
                                calendar = DeliveryCalendar(
                                    count = data.count,
                                    days = data.days.map {
                                        DeliveryDay(
                                            day = it.day,
                                            date = it.date,
                                            deliveryAddressesCount = it.deliveryAddressesCount,
                                            isVisible = it.isVisible
                                        )
                                    }

                                )

                            }
                        }else{
                            DeliveryDaysError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Same ApiResult pattern as op 4, producing parts states. Each available part is
            // copied field for field, and its nested agents list is mapped into Agent objects one
            // to one.
            5 -> {
                target as ApiResult
                payload as PartsEvent

                return when (target) {
                    is Failure -> {
                        PartsError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        PartsLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as AvailablePartsResponse
                        // Status 0 is the only success value here, as in op 4. Any other value
                        // returns PartsError with the response message and the event.
                        if(data.status ==0){
                            PartsSuccess(
                                avaiblePartData = data.items.map { avaiblePart ->
                                    AvailablePart(
                                        id = avaiblePart.id,
                                        date = avaiblePart.date,
                                        parts = avaiblePart.parts,
                                        active = avaiblePart.active,
                                        availableParts = avaiblePart.availableParts,
                                        show = avaiblePart.show,
                                        customerId = avaiblePart.customerId,
                                        globalDistributionId = avaiblePart.globalDistributionId,
                                        agentId = avaiblePart.agentId,
                                        agentPartCount = avaiblePart.agentPartCount,
                                        agentCount = avaiblePart.agentCount,
                                        isUrgent = avaiblePart.isUrgent,
                                        isFunded = avaiblePart.isFunded,
                                        distributionPartId = avaiblePart.distributionPartId,
                                        offeredByCurrent = avaiblePart.offeredByCurrent,
                                        description = avaiblePart.description,
                                        agents = avaiblePart.agents.map {
                                            Agent(
                                                id = it.id,
                                                name = it.name,
                                                code = it.code,
                                                score = it.score,
                                                count = it.count,
                                                availablePartId = it.availablePartId,
                                            )
                                        },
                                    )
                                }
                                )
                        }else{
                            PartsError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Same pattern for the profile screen. On status 0, toUser builds the user from the
            // whole response and apply sets it on a fresh ProfileSuccess.
            6 -> {
                target as ApiResult
                payload as ProfileEvent

                return when (target) {
                    is Failure -> {
                        ProfileError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ProfileLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as UserResponse
                        if(data.status ==0){
                            ProfileSuccess().apply {
                                user = toUser(data)
                            }
                        }else{
                            ProfileError(data.message, payload)

                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Passes target, two nulls, the value A.w_2 returns for the payload, and the constant
            // 3 to F_2.w, then returns Unit. Only the argument types are checked in this branch.
            7 -> {
                F_2.w(target as c5.a_2, null, null, A.w_2((payload as P_2), null, 2) , 3)
                return Unit
            }
            // Same pattern for items. On status 0, toListItems converts the whole ListResponse
            // into the items of a new ItemsSuccess.
            8 -> {
                target as ApiResult
                payload as ItemsEvent

                return when (target) {
                    is Failure -> {
                        ItemsError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ItemsLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as ListResponse
                        if(data.status ==0){

                            ItemsSuccess().apply {
                                items = toListItems(data)
                            }
                        }else{
                            ItemsError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Same pattern for areas. Each area is copied field for field into an Area.
            9 -> {
                target as ApiResult
                payload as AreasEvent

                return when (target) {
                    is Failure -> {
                        AreasError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        AreasLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as AreasResponse
                        if(data.status ==0){
                            AreasSuccess().apply {
                                // customersCount is mapped with a safe call, so a null list in the
                                // response stays null in the Area instead of becoming empty. Each
                                // entry of a non-null list becomes an AreaCustomer.
                                areas = data.areas.map { area ->
                                    Area(
                                        active = area.active,
                                        agentName = area.agentName,
                                        id = area.id,
                                        region = area.region,
                                        externalCode = area.externalCode,
                                        collectType = area.collectType,
                                        status = area.status,
                                        sendType = area.sendType,
                                        cityId = area.cityId,
                                        countryId = area.countryId,
                                        nameL = area.nameL,
                                        provinceId = area.provinceId,
                                        customersCount = area.customersCount?.map { c ->
                                            AreaCustomer(
                                                id = c.id,
                                                code = c.code,
                                                tel = c.tel,
                                                name = c.name,
                                                lastName = c.lastName
                                            )
                                        },
                                        customerTypeId = area.customerTypeId,
                                        code = area.code,
                                        addressText = area.addressText,
                                        census = area.census,
                                        lat = area.lat,
                                        long = area.long,
                                        recipientOwnCustomer = area.recipientOwnCustomer,
                                        sendFormat = area.sendFormat,
                                        sendTypeId = area.sendTypeId,
                                        color = area.color,
                                        colordesc = area.colordesc,
                                        taxCode = area.taxCode,
                                        nationalCode = area.nationalCode,
                                        officialName = area.officialName

                                    )
                                }
                            }

                        }else{
                            AreasError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Unlike the status-based branches, the report response is a BaseResponse that is
            // judged by isSuccess, and its result is passed on as a list.
            10 -> {
                target as ApiResult
                payload as ReportEvent

                return when (target) {
                    is Failure -> {
                        ReportError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ReportLoading
                    }
                    is Success -> {
                        // A Success whose data is not a BaseResponse throws ClassCastException at
                        // this cast.
                        val data = (target as Success).data as BaseResponse<*>
                        if(data.isSuccess){
                            // result is asserted non-null with !!, so a successful response with a
                            // null result throws NullPointerException instead of becoming a state.
                            // The list is handed to t0.c_2.R, and what that returns goes into
                            // ReportSuccess.
                            ReportSuccess(t0.c_2.R(data.result!! as List<Nothing>))
                        }else{
                            ReportError(data.message, payload)

                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Same as op 8, but with the list screen's ListLoading, ListError and ListSuccess
            // states.
            11 -> {
                target as ApiResult
                payload as ListEvent

                return when (target) {
                    is Failure -> {
                        ListError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ListLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as ListResponse
                        if(data.status ==0){

                            ListSuccess().apply {
                                items = toListItems(data)
                            }
                        }else{
                            ListError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Opens a survey address for the first order on the shipments screen. It picks the
            // sender or the recipient form by comparing the user's mobile with that order's sender
            // mobile, and both forms take the order's cityText as the code.
            12 -> {
                // Only orders[0] is read, so an empty orders list throws
                // IndexOutOfBoundsException, and later orders never change the address.
                val orders = (target as ShipmentsScreen).orders
                // Reading the Lazy's value creates the view model on first access if it does not
                // exist yet. uiState.user may be null.
                val user = (((payload as PartsHost).viewModelLazy as Lazy<*>).value as ShipmentsViewModel).uiState.user
                // When user is null, user?.mobile is null, so the sender form is chosen only if
                // senderMobile is also null. For example, user mobile 111 with senderMobile 111
                // picks the sender form carrying 111. A senderMobile of 222 picks the recipient
                // form carrying recipientMobile instead.
                val url = if (orders[0].senderMobile == user?.mobile){
                        "https://shipping.example/survey/sender?code="+orders[0].cityText+"&mobile=${orders[0].senderMobile}"
                    }else{
                        "https://shipping.example/survey/recipient?code="+orders[0].cityText+"&mobile=${orders[0].recipientMobile}"

                    }
                // The address is passed on only when UrlLauncher.opener is set. When opener is
                // null the safe call skips it, and the branch still returns Unit.
                UrlLauncher.opener?.g(url)
                return Unit

            }
            // Shipments use a BaseResponse that is judged by isSuccess. Its result is treated as a
            // list of OrderDto, and each entry becomes an Order with its own OrderItem and
            // OrderPackage lists.
            13 -> {
                target as ApiResult
                payload as ShipmentsEvent

                return when (target) {
                    is Failure -> {
                        ShipmentsError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ShipmentsLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as BaseResponse<*>
                        if(data.isSuccess){
                            // data.result!! throws NullPointerException on a successful response
                            // with no result, while an empty list gives ShipmentsSuccess with no
                            // orders. A package whose gid is null gets a fixed placeholder text,
                            // so every OrderPackage built here has a non-null gid.
                            ShipmentsSuccess((data.result!! as List<OrderDto>).map {order ->
                                Order(
                                    orderId = order.orderId,
                                    items = order.items.map {
                                        OrderItem(
                                            productServiceName = it.productServiceName,
                                            unitQty = it.unitQty,
                                            statusId = it.statusId,
                                            fileModelDomain = it.fileModelDomain,
                                            productServiceId = it.productServiceId,
                                            lastDate =it.lastDate,
                                            lastModifyDate = it.lastModifyDate,
                                            isRecipientsGroup = it.isRecipientsGroup,
                                            codeName = it.codeName,
                                            serialCode = it.serialCode,
                                            id = it.id,
                                            gid = it.gid,
                                            frm =it.frm,
                                            description = it.description,
                                            addressText = it.addressText,
                                            price = it.price,
                                            weight = it.weight,
                                            volume = it.volume
                                        )
                                    },
                                    customerId = order.customerId,
                                    isCancel = order.isCancel,
                                    addressText = order.addressText,
                                    cityText = order.cityText,
                                    customerAddressId = order.customerAddressId,
                                    customerName = order.customerName,
                                    customerCode = order.customerCode,
                                    customerMobile = order.customerMobile,
                                    customerTel = order.customerTel,
                                    orderDate = order.orderDate,
                                    orderStatusId = order.orderStatusId,
                                    pkgCount = order.pkgCount,
                                    printDate = order.printDate,
                                    sellerId = order.sellerId,
                                    trackingNumber = order.trackingNumber,
                                    totalCost = order.totalCost,
                                    serviceTitle = order.serviceTitle,
                                    extraCost = order.extraCost,
                                    discount = order.discount,
                                    senderAddress = order.senderAddress,
                                    senderCity = order.senderCity,
                                    senderName = order.senderName,
                                    recipientName = order.recipientName,
                                    recipientAddress = order.recipientAddress,
                                    recipientMobile = order.recipientMobile,
                                    recipientCity = order.recipientCity,
                                    recipientTel = order.recipientTel,
                                    paymentType = order.paymentType,
                                    statusTitle = order.statusTitle,
                                    senderMobile = order.senderMobile,
                                    senderTel = order.senderTel,
                                    totalWeight = order.totalWeight,
                                    globalDistributionId = order.globalDistributionId,
                                    omvajServices = order.omvajServices.map {omvaj ->
                                        OrderPackage(
                                            id = omvaj.id,
                                            color = omvaj.color,
                                            size = omvaj.size,
                                            calSize = omvaj.calSize,
                                            uniqueId = omvaj.uniqueId,
                                            parentId = omvaj.parentId,
                                            bulkQty = omvaj.bulkQty,
                                            gid = omvaj.gid ?: "ثبت نشده",
                                            qty = omvaj.qty,
                                            number = omvaj.number,
                                        )
                                    },
                                    distributionPartId = order.distributionPartId,
                                    expoPrice = order.expoPrice,

                                    )
                            })
                        }else{
                            // When isSuccess is false the state is ShipmentsFailed with only the
                            // message. Unlike a transport Failure, which gives ShipmentsError,
                            // this state does not carry the triggering event.
                            ShipmentsFailed(data.message)

                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Same status pattern for zones. A null wkt becomes an empty string in Zone, so a
            // successful response without wkt still yields ZoneSuccess.
            14 -> {
                target as ApiResult
                payload as ZoneEvent

                return when (target) {
                    is Failure -> {
                        ZoneError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ZoneLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as ZoneResponse
                        if(data.status ==0){
                        ZoneSuccess(
                            result = Zone(
                                wkt = data.wkt?:"",
                            )
                        )

                        }else{
                            ZoneError(data.message, payload)

                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Same pattern for trips. On status 0, the trips list is asserted non-null with !!, so
            // a null list throws NullPointerException, and each entry is converted with toTrip in
            // order.
            15 -> {
                target as ApiResult
                payload as TripsEvent

                return when (target) {
                    is Failure -> {
                        TripsError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        TripsLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as TripsResponse
                        if(data.status ==0){
                            TripsSuccess(
                                data.trips !!.map {
                                    toTrip(
                                        it
                                    )
                                }
                            )
                        }else{
                            TripsError(data.message, payload)

                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Shops use a BaseResponse that is judged by isSuccess. The result is asserted
            // non-null and cast to a list of ShopDto, and each shop is copied along with its
            // social entries and, inside each social entry, its image entries.
            16 -> {
                target as ApiResult
                payload as ShopsEvent

                return when (target) {
                    is Failure -> {
                        ShopsError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ShopsLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as BaseResponse<*>
                        if(data.isSuccess){
                            // The nested maps keep the same count at every level. For example, two
                            // shops, the first with one social entry holding three images, give
                            // two Shop objects, and the first of them has one Social with three
                            // ShopImage entries.
                            ShopsSuccess(list = (data.result!! as List<ShopDto>).map { customer ->
                                Shop(
                                    customerId = customer.customerId,
                                    iD = customer.iD,
                                    iDC = customer.iDC,
                                    iDT = customer.iDT,
                                    iDTC = customer.iDTC,
                                    cName = customer.cName,
                                    message = customer.message,
                                    name = customer.name,
                                    shopName = customer.shopName,
                                    isSeller = customer.isSeller,
                                    cityName = customer.cityName,
                                    address = customer.address,
                                    social = customer.social.map { s ->
                                        Social(
                                            id = s.id,
                                            title = s.title,
                                            link = s.link,
                                            result = s.result,
                                            password = s.password,
                                            code = s.code,
                                            address = s.address,
                                            latitude = s.latitude,
                                            longitude = s.longitude,
                                            customerId = s.customerId,
                                            imagePath = s.imagePath.map {images ->
                                                ShopImage(
                                                    gId = images.gId,
                                                    id = images.id,
                                                    iDC = images.iDC,
                                                    iDSD = images.iDSD,
                                                    isUse = images.isUse,
                                                    isUserAllow = images.isUserAllow,
                                                    years = images.years,
                                                    month = images.month,
                                                    controller = images.controller,
                                                    action = images.action,
                                                    name = images.name,
                                                    type = images.type,
                                                    frm = images.frm
                                                )
                                            },
                                            socialLinkId = s.socialLinkId,
                                            webSite = s.webSite,
                                            isShowLink = s.isShowLink,
                                            fileComent = s.fileComent,
                                            note = s.note
                                        )
                                    },
                                    phone = customer.phone,
                                    description = customer.description
                                )
                            })
                        }else{
                            ShopsError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Sets the customer model's selected value directly to the chosen CustomerItem. No
            // event is sent to the screen.
            17 -> {
                (target as StoreScreen).getCustomerModel().selected.value = (payload as CustomerItem)
                return Unit
            }
            // Stores the chosen favorite, converted with toEntity, on the parcel view model, and
            // then moves the page to SummaryPage. The favorite is set first, so it is already in
            // place when the page changes.
            18 -> {
                (target as ParcelScreen).getViewModel().selectedFavorite = (payload as FavoriteParcelRecord).toEntity()
                (target as ParcelScreen).getViewModel().page.value = SummaryPage
                return Unit
            }
            // Same status pattern for parcels, except that on status 0 the whole ParcelResponse
            // goes into ParcelSuccess without being mapped to a model.
            19 -> {
                target as ApiResult
                payload as ParcelEvent

                return when (target) {
                    is Failure -> {
                        ParcelError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ParcelLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as ParcelResponse
                        if(data.status ==0){
                            ParcelSuccess(data)
                        }else{
                            ParcelError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            20 -> {
                // The state is read each time this runs, so every invocation centers on whichever
                // candidate is non-null at that moment. The last candidate in the chain has no
                // fallback.
                val view = target as CustomMapView
                val state = payload as MapLocationState
                // falls back from the overlay's own location to the tracker, the location provider,
                // the app's default location and last the tracker's coordinates
                view.centerOn(
                    state.overlay?.h()
                        ?: Sc.i_2.A(state.gpsTracker.location)
                        ?: Sc.i_2.A(state.overlay?.i?.b)
                        ?: AppDelegate.defaultLocation
                        ?: Kc.d(state.gpsTracker.getLatitude(), state.gpsTracker.getLongitude()),
                    15)


                return Unit
            }
            // Returns whatever t0.c_2.k gives for four arguments: the target string, Yb.c_2.e, an
            // empty Yb.g_2 array, and a Wb.e_2 built from the payload and 0. Op 27 has the same
            // shape but uses Yb.n_2.g and Fa.a_2 with 18 and the payload.
            21 -> {
                return t0.c_2.k(target as String, Yb.c_2.e, arrayOf<Yb.g_2>(), Wb.e_2(payload as Wb.f, 0))
            }
            // Sends OptionChosen to the parcel info screen carrying only the option's key, not the
            // whole OptionItem.
            22 -> {
                (target as ParcelInfoScreen).onEvent((payload as OptionItem).key.let {
                    OptionChosen(it)
                })
                return Unit
            }
            // Same status pattern for parcel details. On status 0, toParcelDetails turns the
            // response into the model held by ParcelInfoSuccess.
            23 -> {
                target as ApiResult
                payload as ParcelInfoEvent

                return when (target) {
                    is Failure -> {
                        ParcelInfoError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        ParcelInfoLoading
                    }
                    is Success -> {
                        val data = (target as Success).data as ParcelDetailsResponse
                        if(data.status ==0){
                            ParcelInfoSuccess(toParcelDetails(data))

                        }else{
                            ParcelInfoError(data.message, payload)

                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Passes the reason string unchanged to the cancel screen inside ReasonSelected.
            24 -> {
                (target as CancelScreen).onEvent((payload as String).let { ReasonSelected(it) })
                return Unit
            }
            // Confirms a cancellation only when a reason is present. The reason is read from the
            // held W_2 when invoked and must be a String.
            25 -> {
                val screen = target as CancelScreen
                val reason = payload as W_2
                // Only an empty string, of length 0, counts as no reason. A reason made of spaces
                // has a non-zero length and takes the confirm path.
                if ((reason.value as String).length == 0) {
                    val viewModel = screen.getViewModel()
                    // Builds a fixed error text as an ERROR message and posts ShowMessage through
                    // the view model's runInScope, with c5.c_2 given the view model, the event,
                    // null and 16. On this path nothing is dismissed and the screen's onEvent is
                    // not called.
                    val message = buildMessage("دلیل لغو را انتخاب کنید", MessageType.ERROR)
                    viewModel.runInScope(c5.c_2(viewModel, ShowMessage(message), null, 16))
                } else {
                    (DialogHolder.current.value as DialogController?)?.dismiss()
                    // Any current dialog is dismissed before CancelConfirmed is sent with the
                    // reason. When DialogHolder holds no controller the safe call skips the
                    // dismissal, and the event is still sent.
                    screen.onEvent(CancelConfirmed(reason.value as String))
                }
                return Unit
            }
            26 -> {
                // Builds a y_2 from the payload string and the size of target's a. It then calls k
                // on that y_2 once per element of a, in order, with the element's name and false,
                // and returns it. For three elements, k runs three times.
                return (target as ac.z_2).let{y_2((payload as String),(target as ac.z_2).a.size).also { s -> (target as ac.z_2).a.forEach { e -> s.k(e.name,false)} }}
            }
            27 -> {
                return t0.c_2.k(target as String, Yb.n_2.g, arrayOf<Yb.g_2>(), Fa.a_2(18, payload as Z_2))
            }
            // Returns the path part of the URL as a String. The list in target is never read
            // except to check whether it is empty, and an empty list gives an empty string.
            28 -> {
                val url = payload as b5.F_2
                // the encoded path lies after "scheme://host" and before any query or fragment
                return (target as ArrayList<*>).let {
                    if (!it.isEmpty()) {
                        val start = url.f.indexOf('/', url.i.a.length + 3)
                        // No '/' after the start index means there is no path, and the result is
                        // an empty string.
                        if (start != -1) {
                            val end = url.f.indexOfAny(charArrayOf('?', '#'), start, false)
                            if (end == -1) {
                                url.f.substring(start)
                            } else {
                                url.f.substring(start, end)
                            }
                        } else ""
                    } else ""
                }
            }
            else -> {
                // Any op outside 0–28 is treated as an account request. Unlike the other branches,
                // Loading here maps to a new AccountProgress with isTemplate set to true on every
                // call, not to a shared object.
                target as ApiResult
                payload as AccountEvent

                return when (target) {
                    is Failure -> {
                        AccountError((target as Failure).error.message as String, payload)
                    }
                    Loading -> {
                        AccountProgress(isTemplate = true)
                    }
                    is Success -> {
                        // On status 0, the user is built with toUser exactly as in op 6, but it is
                        // set on AccountSuccess.
                        val data = (target as Success).data as UserResponse
                        if(data.status ==0){
                            AccountSuccess().apply {
                                user = toUser(data)
                            }
                        }else{
                            AccountError(data.message, payload)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}

/*
 * Renders one of sixteen card or screen bodies from a single Function3 object. The constructor
 * fixes an integer kind and two untyped values, and invoke picks the body for that kind and runs
 * it with the arguments it receives. Each private builder returns a composable lambda that casts
 * first and second to the types its body needs, lays out rows, labels and buttons, and forwards
 * taps to the view model or callback held in those values. The casts happen only when the chosen
 * body runs, so a caller must pair each kind with values of the expected types and pass a scope
 * receiver that fits that body.
 */
package app.ui.cards

import addresspicker.AddressPickerViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import badges.TagBox
import bankcard.BankCardComposables
import bankcards.BankCard
import buttons.FilledActionButton
import buttons.OutlinedActionButton
import components.DeleteButton
import components.EditButton
import components.Gap
import favouriteactions.editFavouriteGroup
import favouritedata.FavouriteGroup
import favourites.FavouritesViewModel
import fields.InputField
import fields.LockerFilterPanel
import fields.screenInsets
import format.formatDigits
import format.numberText
import forms.DropdownField
import inputs.CardItem
import inputs.DropdownItem
import kotlin.jvm.internal.Ref
import lockerpicker.LockerPickerState
import lockerpicker.LockerPickerViewModel
import lockers.LockerScreenState
import lockers.LockerViewModel
import main.MainViewModel
import maps.MapRegistry
import market.MarketRegistrationViewModel
import navigation.ScreenHost
import numbers.formatAmount
import orderdata.ContractOrderItem
import orderdata.OrderItem
import orderlist.OrderActionIcon
import orderlist.openComplaint
import orderlist.openContractTracking
import orders.OrdersViewModel
import ordertracking.openOrderTracking
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import parcelcards.ParcelCardComposables
import parceldata.Locker
import parcelform.ParcelInfo
import pickup.PickupRequest
import requests.RequestsComposables
import requests.RequestsViewModel
import resources.Res
import resources.cheaperShipping
import resources.documentLabel
import resources.envelope
import resources.locationVariety
import resources.lockerArrow
import resources.orderStatus
import resources.packageBox
import resources.packageLabel
import resources.packageType
import resources.parcelIcon
import resources.parcelTracking
import resources.send
import resources.unknownBank
import screens.ScrollableScreen
import tracking.TrackingState
import trackingdata.TrackingHeader
import widgets.LabelValueColumn
import widgets.LabelValueRow
import widgets.PrimaryButton

/**
 * Card contents selected by [kind]; [first] and [second] are the values the selected content reads.
 */
class CardContentLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * p1 becomes the receiver of the chosen lambda: a ColumnScope for most kinds, or a
     * BoxWithConstraintsScope for kinds 4, 6 and 13. p2 and p3 are passed on unchanged. Nothing is
     * cached, so every call builds a new lambda and re-reads first and second.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Kinds 0 to 14 each have their own body. Any other value, whether negative or above 14,
        // falls through to favouriteGroupSummary, so an unexpected kind still renders something,
        // and that body casts first and second to a FavouriteGroup and a RequestsViewModel.
        val content: Any = when (kind) {
            0 -> marketRegistration()
            1 -> pickupRequest()
            2 -> trackedParcel()
            3 -> trackingSurvey()
            4 -> lockerMap()
            5 -> selectedLocation()
            6 -> lockerPickerMap()
            7 -> orderCard()
            8 -> contractOrderCard()
            9 -> bankCard()
            10 -> favouriteGroupSelection()
            11 -> parcelInfo()
            12 -> lockerSelection()
            13 -> scrollableScreen()
            14 -> cardItem()
            else -> favouriteGroupSummary()
        }
        // Each content is a composable lambda, called as (scope, composer, changed)
        @Suppress("UNCHECKED_CAST")
        (content as Function3<Any?, Any?, Any?, Unit>).invoke(p1, p2, p3)
    }

    /**
     * Expects first to be the screen state and second its view model. The city list comes from the
     * view model's form, while districts come from the state. A null district list gives an empty
     * dropdown instead of failing. The address and plaque fields bind straight to form state
     * objects, and submit is left to the view model.
     */
    private fun marketRegistration(): @Composable ColumnScope.() -> Unit = {
        val state = first as MarketRegistrationState
        val viewModel = second as MarketRegistrationViewModel
        val form = viewModel.form
        Text(
            "ثبت نام آلفا بازار",
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        Spacer(Modifier.size(16.dp))
        Text("آدرس فروشگاه شما در بازار تهران", color = MaterialTheme.colorScheme.onTertiary)
        Spacer(Modifier.size(16.dp))
        DropdownField(
            label = "شهر",
            placeholder = "",
            items = form.value.cities,
            requiredMark = "*",
            selected = state.selectedCity,
            onSelect = { viewModel.selectCity(it) }
        )
        val districts = state.districts?.map { DropdownItem(it.name, it.id.toLong()) }
        DropdownField(
            label = "محله",
            placeholder = "تعیین محله",
            items = districts ?: emptyList(),
            requiredMark = "*",
            selected = state.selectedDistrict,
            onSelect = { viewModel.selectDistrict(it) }
        )
        InputField(
            label = "آدرس دقیق",
            requiredMark = "*",
            placeholder = "آدرس دقیق خود را وارد کنید",
            state = form.value.address
        )
        InputField(
            label = "پلاک",
            requiredMark = "*",
            placeholder = " را وارد کنید",
            state = form.value.plaque
        )
        PrimaryButton(
            text = "ارسال اطلاعات",
            icon = painterResource(Res.drawable.send),
            onClick = { viewModel.submit() }
        )
    }

    /**
     * Shows the pickup's fields as label and value rows. It then adds edit and cancel buttons,
     * both of which hand the same request object back to the RequestsViewModel held in second.
     */
    private fun pickupRequest(): @Composable ColumnScope.() -> Unit = {
        val request = first as PickupRequest
        LabelValueRow("تاریخ ثبت", "${request.date} - ${request.time}")
        LabelValueRow("تعداد بزرگ", request.largeCount)
        LabelValueRow("تعداد متوسط", request.mediumCount)
        LabelValueRow("تعداد کوچک", request.smallCount)
        LabelValueRow("نام حامل", request.carrierName)
        LabelValueRow("شماره حامل", request.carrierPhone)
        val viewModel = second as RequestsViewModel
        Row(Modifier.fillMaxWidth()) {
            // The weighted spacer takes all free width in the row, pushing the two icon buttons to
            // the trailing edge with 8dp between them.
            Spacer(Modifier.weight(1f))
            OutlinedIconButton(
                onClick = { viewModel.editPickup(request) },
                content = RequestsComposables.editIcon
            )
            Spacer(Modifier.size(8.dp))
            OutlinedIconButton(
                onClick = { viewModel.cancelPickup(request) },
                content = RequestsComposables.cancelIcon
            )
        }
    }

    /**
     * Only the first entry of trackingState.parcels is read, so the list must hold at least one
     * parcel when this body runs. Tapping the barcode or order number text calls the state's copy
     * methods rather than the view model.
     */
    private fun trackedParcel(): @Composable ColumnScope.() -> Unit = {
        val trackingState = first as TrackingState
        val header = second as TrackingHeader
        Row {
            // The null content description marks the icon as decorative for accessibility
            // services.
            Image(painterResource(Res.drawable.parcelTracking), null)
            Gap(6)
            Text(header.title)
        }
        Gap(16)
        val parcels = trackingState.parcels
        Text(
            "شماره بارکد: ${parcels[0].barcode}",
            Modifier.clickable { trackingState.copyBarcode() },
            color = MaterialTheme.colorScheme.onSecondary
        )
        Text(
            "شماره سفارش: ${parcels[0].orderNumber}",
            Modifier.clickable { trackingState.copyOrderNumber() },
            color = MaterialTheme.colorScheme.onSecondary
        )
        Gap(16)
        HorizontalDivider()
        Gap(16)
        LabelValueRow(
            "مبدا: ${parcels[0].origin}",
            "مقصد: ${parcels[0].destination}",
            labelColor = MaterialTheme.colorScheme.onSecondary,
            valueColor = MaterialTheme.colorScheme.onSecondary
        )
        LabelValueRow(
            "فرستنده: ${parcels[0].sender}",
            "گیرنده: ${parcels[0].receiver}",
            labelColor = MaterialTheme.colorScheme.onSecondary,
            valueColor = MaterialTheme.colorScheme.onSecondary
        )
    }

    /**
     * A single row where the weighted spacer pushes the survey button to the far edge. The button
     * passes the whole tracking state to MainViewModel.openSurvey.
     */
    private fun trackingSurvey(): @Composable ColumnScope.() -> Unit = {
        val trackingState = first as TrackingState
        val viewModel = second as MainViewModel
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "هنوز برای این بسته نظر ثبت نکردید؟",
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.weight(1f))
            OutlinedActionButton("شرکت در نظر سنجی", onClick = { viewModel.openSurvey(trackingState) })
        }
    }

    /**
     * Runs in a box scope, where later children draw over earlier ones. The filter panel declared
     * after the map column is therefore laid over the map, not below it.
     */
    private fun lockerMap(): @Composable BoxWithConstraintsScope.() -> Unit = {
        val state = first as LockerScreenState
        val viewModel = second as LockerViewModel
        Column(Modifier.fillMaxSize().screenInsets()) {
            // When no map provider is registered, the column stays empty but the filter panel is
            // still drawn and stays usable.
            val mapProvider = MapRegistry.provider
            if (mapProvider != null) {
                // Points may be null when state.mapPoints is null. The coordinates, search query
                // and branch and locker toggles are read from the view model at each composition,
                // and taps on a branch or locker go back through the two callbacks.
                mapProvider.LockerMap(
                    state.mapPoints?.points,
                    state.lockers,
                    viewModel.mapState().latitude.value,
                    viewModel.mapState().longitude.value,
                    viewModel.searchQuery,
                    viewModel.showBranches.value,
                    viewModel.showLockers.value,
                    selectBranch = { viewModel.selectBranch(it) },
                    selectLocker = { viewModel.selectLocker(it) }
                )
            }
        }
        val branches = state.branches?.items?.map { DropdownItem(it.name, it.id.toLong()) }
        LockerFilterPanel(
            branches,
            state.cities,
            { viewModel.onBranchChosen(it) },
            { viewModel.onCityChosen(it) },
            { key, value -> viewModel.onFilterChanged(key, value) }
        )
    }

    /**
     * first must be a Ref.ObjectRef, a mutable holder. Its element is read when this body
     * composes, so the map receives whatever value the holder contains at that moment.
     */
    private fun selectedLocation(): @Composable ColumnScope.() -> Unit = {
        val viewModel = second as AddressPickerViewModel
        val mapProvider = MapRegistry.provider
        if (mapProvider != null) {
            // Nothing is drawn when MapRegistry.provider is null. The location's latitude and
            // longitude come from the AddressPickerViewModel each time.
            mapProvider.SelectedLocationMap(
                (first as Ref.ObjectRef<*>).element,
                viewModel.location().latitude.value,
                viewModel.location().longitude.value
            )
        }
    }

    /**
     * The points come from the LockerPickerState in first and may be null. Tapping a point calls
     * selectLocker on the view model in second. When no provider is registered, the body is empty.
     */
    private fun lockerPickerMap(): @Composable BoxWithConstraintsScope.() -> Unit = {
        val viewModel = second as LockerPickerViewModel
        val mapProvider = MapRegistry.provider
        if (mapProvider != null) {
            val points = (first as LockerPickerState).mapPoints?.points
            // The boolean and the two numeric literals are fixed arguments, so they stay the same
            // whatever the picker state holds.
            mapProvider.PointsMap(points, false, 35.699913, 51.341955) { viewModel.selectLocker(it) }
        }
    }

    /**
     * The body tests uiState().tab == 0 in three places: the icon tint, the status label and
     * whether a cancel button exists. Any tab other than 0 gets the error tint, the second label
     * and no cancel button.
     */
    private fun orderCard(): @Composable ColumnScope.() -> Unit = {
        val viewModel = second as OrdersViewModel
        val order = first as OrderItem
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(Res.drawable.orderStatus),
                null,
                Modifier.size(16.dp),
                tint = if (viewModel.uiState().tab == 0) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.error
                }
            )
            Spacer(Modifier.size(8.dp))
            Text(
                if (viewModel.uiState().tab == 0) "جاری" else "گذشته",
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.weight(1f))
            if (viewModel.uiState().tab == 0) {
                // The button is enabled only when order.cancelState is the exact string "0". Any
                // other value, including null, shows it disabled, and a click passes the order to
                // cancelOrder.
                OutlinedIconButton(
                    onClick = { viewModel.cancelOrder(order) },
                    modifier = Modifier.padding(top = 2.dp),
                    enabled = order.cancelState == "0",
                    colors = IconButtonDefaults.outlinedIconButtonColors(
                        contentColor = MaterialTheme.colorScheme.error
                    ),
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    // OrderActionIcon receives the whole order, so the icon drawn inside the
                    // button depends on that order.
                    OrderActionIcon(order)
                }
            }
            Spacer(Modifier.size(6.dp))
        }
        Spacer(Modifier.size(16.dp))
        LabelValueRow("کد احراز:", order.authCode ?: "ثبت نشده")
        Spacer(Modifier.size(16.dp))
        LabelValueRow("وضعیت سفارش", order.statusTitle ?: "")
        LabelValueRow("تاریخ ثبت", order.createdAt ?: "")
        Spacer(Modifier.size(8.dp))
        LabelValueRow("مبلغ پرداختی", "${order.amount?.let { formatDigits(it) }} تومان")
        Spacer(Modifier.size(8.dp))
        LabelValueRow("شماره سفارش", order.orderNumber ?: "")
        LabelValueRow("شماره قرارداد", order.contractNumber ?: "")
        Spacer(Modifier.size(8.dp))
        LabelValueRow("فرستنده", "${order.senderFirstName} ${order.senderLastName}")
        LabelValueRow("گیرنده", "${order.receiverFirstName} ${order.receiverLastName}")
        Spacer(Modifier.size(32.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // In a Row, unweighted children are measured first. fillMaxWidth(0.5f) takes half of
            // the row's maximum width, and the weighted button gets what is left. For example, a
            // 360dp row gives 180dp, then the 16dp spacer, then 164dp for the tracking button.
            OutlinedActionButton(
                "اطلاعات بیشتر",
                modifier = Modifier.fillMaxWidth(0.5f),
                onClick = { viewModel.showOrderDetails(order) }
            )
            Spacer(Modifier.size(16.dp))
            OutlinedActionButton(
                "رهگیری",
                modifier = Modifier.weight(1f),
                onClick = { openOrderTracking(order) }
            )
        }
    }

    /**
     * The local contractNumber val lets the null check further down carry into the payment lambda.
     * The contract row falls back from contractNumber to orderNumber to the placeholder text.
     * Missing names show "--" on each side, so both null gives "-- --".
     */
    private fun contractOrderCard(): @Composable ColumnScope.() -> Unit = {
        val order = first as ContractOrderItem
        val contractNumber = order.contractNumber
        LabelValueRow("وضعیت", order.status ?: "ثبت نشده")
        LabelValueRow("مبلغ کل", "${order.amount?.let { formatDigits(it) }} تومان")
        LabelValueRow("شماره قرار داد", contractNumber ?: order.orderNumber ?: "ثبت نشده")
        LabelValueRow("کد احراز", order.authCode ?: "ثبت نشده", onValueClick = { })
        Spacer(Modifier.size(8.dp))
        LabelValueRow("مبدا", order.origin ?: "ثبت نشده")
        LabelValueRow("فرستنده", "${order.senderFirstName ?: "--"} ${order.senderLastName ?: "--"}")
        LabelValueRow("شماره تماس فرستنده", order.senderPhone ?: "ثبت نشده")
        LabelValueRow("تاریخ ثبت قرار داد", order.contractDate ?: "ثبت نشده")
        LabelValueColumn("مقصد", order.destination ?: "ثبت نشده")
        if (order.paymentInfo != null && contractNumber != null) {
            // second is cast only inside this branch. It must be an OrdersViewModel only when the
            // order has both paymentInfo and a contract number, which are the only cases where the
            // payment button is shown.
            val viewModel = second as OrdersViewModel
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // The button passes the non-null contract number, not the order, to payOrder.
                OutlinedActionButton("پرداخت هزینه سفارش", onClick = { viewModel.payOrder(contractNumber) })
            }
        }
        LabelValueRow("گیرنده", "${order.receiverFirstName ?: "--"} ${order.receiverLastName ?: "--"}")
        LabelValueRow("شماره تماس گیرنده", order.receiverPhone ?: "ثبت نشده")
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This row uses the same split as the order card: the complaint button takes half the
            // row and the tracking button the remainder after the 16dp spacer.
            OutlinedActionButton(
                "شکایت",
                modifier = Modifier.fillMaxWidth(0.5f),
                onClick = { openComplaint(order) }
            )
            Spacer(Modifier.size(16.dp))
            OutlinedActionButton(
                "رهگیری",
                modifier = Modifier.weight(1f),
                onClick = { openContractTracking(order) }
            )
        }
    }

    /**
     * The bank name falls back to the unknownBank string resource when null. The delete button is
     * drawn for every card, whether or not it is the main one.
     */
    private fun bankCard(): @Composable ColumnScope.() -> Unit = {
        val card = first as BankCard
        val bank = card.bank
        LabelValueRow("بانک", bank.name ?: stringResource(Res.string.unknownBank))
        LabelValueRow("شماره کارت", card.cardNumber)
        val viewModel = second as MainViewModel
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // mainFlag is compared as a string: "0" means the card is not the main account. Any
            // other value, including "1", shows the main account badge instead.
            if (card.mainFlag == "0") {
                // A non-main card gets the set-as-main button only when its bank reports
                // mainSelectable == "1". Otherwise it shows a fixed explanatory text.
                if (bank.mainSelectable == "1") {
                    FilledActionButton(
                        "تبدیل به حساب اصلی",
                        modifier = Modifier.padding(top = 16.dp).width(180.dp),
                        onClick = { viewModel.setMainBankCard(card) }
                    )
                } else {
                    Text(
                        "امکان انتخاب بانک بانک سامان به\u200Cعنوان حساب اصلی وجود ندارد",
                        color = MaterialTheme.colorScheme.onTertiary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            } else {
                // The badge is sized to the same 180dp width as the set-as-main button, so both
                // states take the same space at the start of the row.
                TagBox(
                    Modifier.width(180.dp),
                    MaterialTheme.colorScheme.primary,
                    cornerPercent = 12,
                    content = BankCardComposables.mainAccountBadge
                )
            }
            // The weighted spacer keeps the delete button at the far end whatever the width of the
            // button, text or badge before it.
            Spacer(Modifier.weight(1f))
            DeleteButton(onClick = { viewModel.deleteBankCard(card) })
        }
    }

    /**
     * Only parcels[0] is shown, so group.parcels must hold at least one entry. The select button
     * hands the whole group to FavouritesViewModel.selectGroup.
     */
    private fun favouriteGroupSelection(): @Composable ColumnScope.() -> Unit = {
        val viewModel = second as FavouritesViewModel
        val group = first as FavouriteGroup
        val parcels = group.parcels
        Text(
            group.title,
            Modifier
                .padding(vertical = 4.dp)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(10))
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        HorizontalDivider()
        Row(Modifier.padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The image choice compares the type with the literal "PACKAGE". Any other value,
            // including a different letter case, shows the envelope.
            if (parcels[0].type == "PACKAGE") {
                Image(painterResource(Res.drawable.packageBox), null, Modifier.size(32.dp))
            } else {
                Image(painterResource(Res.drawable.envelope), null, Modifier.size(32.dp))
            }
            Spacer(Modifier.size(16.dp))
            // The label choice compares the type with the packageType string resource. Any other
            // value is labelled with documentLabel.
            val typeLabel = if (parcels[0].type == stringResource(Res.string.packageType)) {
                stringResource(Res.string.packageLabel)
            } else {
                stringResource(Res.string.documentLabel)
            }
            Text(typeLabel)
        }
        Row {
            // The value and weight are passed through formatDigits before display, and the
            // weighted spacer pushes the weight to the far edge.
            Text("ارزش: " + formatDigits(parcels[0].value))
            Spacer(Modifier.weight(1f))
            Text("وزن: " + formatDigits(parcels[0].weight))
        }
        Row {
            // Each missing dimension prints as "-". For example, length 30, width null and height
            // 10 gives "30/-/10".
            Text("ابعاد: ${parcels[0].length ?: "-"}/${parcels[0].width ?: "-"}/${parcels[0].height ?: "-"}")
            Spacer(Modifier.weight(1f))
            Text("تعداد: " + formatDigits(parcels[0].count))
        }
        Gap(8)
        FilledActionButton(
            "انتخاب",
            containerColor = MaterialTheme.colorScheme.surface,
            onClick = { viewModel.selectGroup(group) }
        )
    }

    /**
     * second must be a no-argument callback, which the edit button calls directly. No view model
     * is involved, so the owner of the card decides what editing does.
     */
    private fun parcelInfo(): @Composable ColumnScope.() -> Unit = {
        val parcel = first as ParcelInfo
        @Suppress("UNCHECKED_CAST")
        val onEdit = second as () -> Unit
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(Res.drawable.parcelIcon),
                null,
                Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onTertiary
            )
            Spacer(Modifier.size(8.dp))
            Text("بسته")
            Spacer(Modifier.weight(1f))
            OutlinedIconButton(onClick = { onEdit() }, content = ParcelCardComposables.editIcon)
        }
        Spacer(Modifier.size(16.dp))
        val typeLabel = if (parcel.type == stringResource(Res.string.packageType)) {
            stringResource(Res.string.packageLabel)
        } else {
            stringResource(Res.string.documentLabel)
        }
        LabelValueRow("نوع", typeLabel)
        LabelValueRow("وزن", "${numberText(parcel.weight)} کیلوگرم")
        val packagingName = parcel.packaging?.name ?: "نیاز به بسته\u200Cبندی ندارد"
        LabelValueRow("بسته\u200Cبندی: ", packagingName)
        val packagingSize = parcel.packagingSize
        if (packagingSize != null) {
            // The size row appears only when packagingSize is non-null. For any type other than
            // the package type it shows a fixed text instead of the stored size.
            LabelValueRow(
                "سایز بسته\u200Cبندی",
                if (parcel.type != stringResource(Res.string.packageType)) "مخصوص پاکت" else packagingSize
            )
        }
        LabelValueRow("ارزش", formatDigits(numberText(parcel.value)) + " تومان")
        Spacer(Modifier.size(8.dp))
    }

    /**
     * first may be null, meaning no locker has been chosen yet. second is the callback the delete
     * button runs.
     */
    private fun lockerSelection(): @Composable ColumnScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val onDelete = second as () -> Unit
        val locker = first as Locker?
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "مراکز دریافت حضوری نزدیک به این آدرس (لاکر)",
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.weight(1f))
            // The arrow drawable is turned 90 degrees, so it points a quarter turn away from its
            // drawn direction.
            Icon(painterResource(Res.drawable.lockerArrow), null, Modifier.rotate(90f))
        }
        Gap(8)
        if (locker != null) {
            Gap(8)
            Text("لاکر مقصد: ${locker.name}")
            Text(locker.address)
        } else {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(Res.drawable.cheaperShipping),
                    null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Gap(6)
                Text("ارسال ارزان\u200Cتر")
                Gap(16)
                Icon(
                    painterResource(Res.drawable.locationVariety),
                    null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Gap(6)
                Text("تنوع مکانی")
            }
        }
        if (locker != null) {
            Gap(8)
            DeleteButton(true, "حذف لاکر", onClick = { onDelete() })
            Gap(8)
        }
    }

    /**
     * On every composition the viewport's maxHeight is written into screen.minHeight before it is
     * used. The inner column then gets at least the viewport's height, so short content still
     * fills the screen while long content scrolls.
     */
    private fun scrollableScreen(): @Composable BoxWithConstraintsScope.() -> Unit = {
        val screen = first as ScrollableScreen
        screen.minHeight = maxHeight
        Column(
            Modifier
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }
                .verticalScroll(screen.scrollState!!)
        ) {
            // The inner column's minimum height comes from the value just written, so it tracks
            // any change in the box's constraints on the next composition.
            Column(Modifier.fillMaxWidth().heightIn(min = screen.minHeight)) {
                // second must be the ScreenHost that the screen's Content draws into.
                screen.Content(second as ScreenHost)
            }
        }
    }

    /**
     * first is a composable content lambda and second is the item it renders. Wrapping the call in
     * a Column stacks whatever the content emits vertically.
     */
    private fun cardItem(): @Composable ColumnScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val content = first as @Composable ColumnScope.(CardItem) -> Unit
        val item = second as CardItem
        Column {
            content(item)
        }
    }

    /**
     * Default body for any kind outside 0 to 14. Edit goes to the top-level editFavouriteGroup,
     * while delete goes through the RequestsViewModel in second.
     */
    private fun favouriteGroupSummary(): @Composable ColumnScope.() -> Unit = {
        val group = first as FavouriteGroup
        val viewModel = second as RequestsViewModel
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(group.title)
            Spacer(Modifier.weight(1f))
            EditButton(onClick = { editFavouriteGroup(group) })
            DeleteButton(onClick = { viewModel.deleteFavouriteGroup(group) })
        }
        Row(Modifier.padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            val parcels = group.parcels
            // Only the first parcel decides the icon and label, so group.parcels must be
            // non-empty. The totals below still sum every parcel.
            if (parcels[0].type == stringResource(Res.string.packageType)) {
                Image(painterResource(Res.drawable.packageBox), null, Modifier.size(24.dp))
            } else {
                Image(painterResource(Res.drawable.envelope), null, Modifier.size(24.dp))
            }
            Spacer(Modifier.size(6.dp))
            val typeLabel = if (parcels[0].type == stringResource(Res.string.packageType)) {
                stringResource(Res.string.packageLabel)
            } else {
                stringResource(Res.string.documentLabel)
            }
            Text(typeLabel)
            Gap(4)
            // Weights sum as floats. Values are parsed as whole numbers, and any value that is not
            // a whole number counts as 0. For example, values "1000", "abc" and "12.5" total 1000,
            // and weights 1.5 and 2 total 3.5.
            var totalValue = 0L
            var totalWeight = 0f
            for (parcel in parcels) {
                totalWeight += parcel.weight.toFloat()
                totalValue += parcel.value.toLongOrNull() ?: 0L
            }
            // totalWeight is printed as the raw float, so a whole total such as 2 appears as
            // "2.0". totalValue goes through formatAmount.
            Text(
                "به وزن $totalWeight کیلوگرم و ارزش ${formatAmount(totalValue)} تومان",
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

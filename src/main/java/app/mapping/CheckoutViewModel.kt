package app.mapping

import androidx.compose.runtime.mutableStateOf
import app.checkout.DraftOrderJob
import app.checkout.sheet.CheckoutSheet
import app.core.AppSettings
import app.favorite.InsertFavParcelModel
import app.order.model.InsertDraftOrderForm
import toast.ToastType
import app.tasks.CheckoutJob
import app.ui.createToast
import app.ui.sheet.ScreenModel
import app.usecase.AddLockerToOrderUseCase
import app.usecase.CheckDiscountCodeUseCase
import app.usecase.ContactUseCase
import app.usecase.CreditUseCase
import app.usecase.DraftOrderUseCase
import app.usecase.FavoriteParcelUseCase
import app.usecase.LockerListUseCase
import app.usecase.OrderDetailsUseCase
import app.usecase.OrderUseCase
import app.usecase.PayOnlineUseCase
import app.usecase.PaymentUseCase
import app.usecase.RemoveLockerFromOrderUseCase
import app.usecase.WalletUseCase
import app.validation.FactorValidation
import app.validation.input.Amount
import contact.InsertContactModel
import kotlinx.coroutines.flow.collectLatest
import parcel.CheckoutSession
import parcel.OnlinePaymentDecision
import parcel.WalletPaymentDecision
import ui.components.StateStore

/**
 * Holds the checkout screen's editable fields and turns screen events into jobs and use-case
 * calls; order and factor data live in the shared session, not in this class.
 */
class CheckoutViewModel(
    orderUseCase: OrderUseCase,
    orderDetailsUseCase: OrderDetailsUseCase,
    val draftOrderUseCase: DraftOrderUseCase,
    val payOnlineUseCase: PayOnlineUseCase,
    val lockerListUseCase: LockerListUseCase,
    val addLockerUseCase: AddLockerToOrderUseCase,
    val removeLockerUseCase: RemoveLockerFromOrderUseCase,
    val checkDiscountUseCase: CheckDiscountCodeUseCase,
    val contactUseCase: ContactUseCase,
    val favoriteParcelUseCase: FavoriteParcelUseCase,
    val paymentUseCase: PaymentUseCase,
    val walletUseCase: WalletUseCase,
    val creditUseCase: CreditUseCase,
    val session: CheckoutSession,
    val settings: AppSettings
) : StateStore<Checkout2Events, Checkout2State>() {

    val factor = session.factor

    val navigationState = mutableStateOf<CheckoutSheet>(CheckoutSheet.Hidden)
    val titleState = mutableStateOf("\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0646\u0644\u0627\u06cc\u0646")
    val discountCodeState = mutableStateOf("")
    val descriptionState = mutableStateOf("")
    val amountState = mutableStateOf(Amount(""))
    val hoursState = mutableStateOf("")

    override fun onEvent(event: Checkout2Events) {
        when (event) {
            Checkout2Events.Init -> handle(CheckoutJob(this, event, null, 13))
            is Checkout2Events.InsertContact -> {
                val nameContact = event.nameContact
                val model: InsertContactModel
                if (event.isSender) {
                    val sender = session.sender
                    // Every sender field except plaque and unit is forced non-null, so saving a
                    // contact throws if the sender form was left partly empty; plaque and unit
                    // fall back to empty strings.
                    val fullName = sender.fullName!!
                    val phoneNumber = sender.phoneNumber!!
                    val address = sender.address!!
                    val cityId = sender.city!!.id
                    val postalCode = sender.postalCode!!
                    val latitude = sender.latitude.toString()
                    val longitude = sender.longitude.toString()
                    val nationalCode = sender.nationalCode!!
                    val email = sender.email!!
                    val provinceId = sender.province!!.id
                    val mobile = sender.mobile!!
                    val plaque = sender.plaque ?: ""
                    val unit = sender.unit ?: ""
                    model = InsertContactModel(
                        fullName, phoneNumber, address, cityId, postalCode, nationalCode, email, provinceId,
                        mobile, plaque, unit, false, latitude, longitude, nameContact, true
                    )
                } else {
                    // Receiver contacts never carry plaque or unit, and the last flag is false
                    // here and true for the sender.
                    val receiver = session.receiver
                    val fullName = receiver.fullName!!
                    val phoneNumber = receiver.phoneNumber!!
                    val address = receiver.address!!
                    val cityId = receiver.city!!.id
                    val postalCode = receiver.postalCode!!
                    val latitude = receiver.latitude.toString()
                    val longitude = receiver.longitude.toString()
                    val nationalCode = receiver.nationalCode!!
                    val email = receiver.email!!
                    val provinceId = receiver.province!!.id
                    val mobile = receiver.mobile!!
                    model = InsertContactModel(
                        fullName, phoneNumber, address, cityId, postalCode, nationalCode, email, provinceId,
                        mobile, "", "", false, latitude, longitude, nameContact, false
                    )
                }
                handle(CheckoutJob(this, model, null, 18))
            }

            is Checkout2Events.SaveFavParcel -> {
                val nameParcel = event.nameParcel
                val selectedFavParcel = event.selectedFavParcel
                // Only an exactly empty name is rejected; a name of spaces passes through to the
                // favourite insert.
                if (nameParcel == "") {
                    val toast = createToast(
                        "\u0646\u0627\u0645 \u0628\u0633\u062a\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                        ToastType.ERROR
                    )
                    handle(CheckoutJob(this, ShowToastEffect(toast), null, 16))
                    return
                }
                // The open sheet is dismissed only after the name passes the check, so on error
                // the user stays in the sheet to retry.
                ScreenModel.state.value?.dismiss()
                handle(CheckoutJob(this, InsertFavParcelModel(null, nameParcel, selectedFavParcel, 3), null, 19))
            }

            Checkout2Events.SubmitDiscount -> {
                // An empty code is rejected locally with a toast, so the discount check never runs
                // without a code.
                if (discountCodeState.value.isEmpty()) {
                    val toast = createToast(
                        "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                        ToastType.ERROR
                    )
                    handle(CheckoutJob(this, ShowToastEffect(toast), null, 16))
                    return
                }
                handle { checkDiscountCode() }
            }

            Checkout2Events.ApplyDiscount -> {
                // Applying copies the typed code into the factor; clearing writes an empty string
                // rather than null, so later readers see "" when no discount is set.
                session.factor.discountCode = discountCodeState.value
                setState { copy(isDiscountApplied = true) }
                ScreenModel.state.value?.dismiss()
            }

            Checkout2Events.ClearDiscount -> {
                session.factor.discountCode = ""
                setState { copy(isDiscountApplied = false) }
            }

            Checkout2Events.PayOnline -> handle { payOnline() }
            Checkout2Events.Calculate -> {
                // A non-empty message is shown as an error and stops the calculation
                val error = lazy(FactorValidation(19, session.factor)).value
                if (!error.isNullOrEmpty()) {
                    val message = lazy(FactorValidation(19, session.factor)).value!!
                    handle(CheckoutJob(this, ShowToastEffect(createToast(message, ToastType.ERROR)), null, 16))
                    return
                }
                // The description is copied into the factor before resolving, so the payment
                // decision and any draft built from it carry the latest text.
                factor.description = descriptionState.value
                // Only online and wallet decisions are handled; any other result falls through and
                // nothing happens.
                when (val result = session.factor.resolve(session.orderState)) {
                    is OnlinePaymentDecision -> handle(CheckoutJob(this, result, null, 20))
                    is WalletPaymentDecision -> handle(CheckoutJob(this, result, null, 21))
                }
            }

            is Checkout2Events.SelectedHours -> {
                // A null hour selection clears the shown value to "" and passes that empty value
                // on to the factor.
                hoursState.value = event.hours?.title ?: ""
                factor.updateHours(session.orderState, hoursState.value)
            }

            Checkout2Events.GetLockers -> handle { loadLockers() }
            is Checkout2Events.SelectTypePayment -> {
                val type = event.type
                factor.selectPaymentType(type)
                titleState.value = type
            }

            is Checkout2Events.SelectedLocker -> {
                // The locker sheet closes and the choice is stored before AddLockerToOrder runs,
                // because addLocker reads the locker back from the factor.
                ScreenModel.state.value?.dismiss()
                factor.selectedLocker = event.locker
                setEvent(Checkout2Events.AddLockerToOrder)
            }

            Checkout2Events.AddLockerToOrder -> handle { addLocker() }
            Checkout2Events.RemoveLockerFromOrder -> handle { removeLocker() }
            Checkout2Events.SubmitOrder -> {
                val form = InsertDraftOrderForm()
                form.add(session.orderState.buildOrder(session))
                handle(DraftOrderJob(this, form, event, null, 28))
            }
        }
    }

    override fun createInitialState() = Checkout2State(null, true, null, null, 0L, false, null)

    /**
     * Init is queued before SubmitOrder, so the draft order is requested once per screen start;
     * locker and discount calls below read the draft id and assume it has arrived.
     */
    override fun onInit() {
        setEvent(Checkout2Events.Init)
        setEvent(Checkout2Events.SubmitOrder)
    }

    private suspend fun payOnline() {
        val amount = amountState.value.value
        // The paid amount is appended unescaped to the success callback link, so the raw text in
        // the amount field ends up in the link.
        val callBackUrlSuccess = "exampleapp://payment.example?status=success&type=2&amount=" + amount
        payOnlineUseCase(amount, callBackUrlSuccess)
            .collectLatest(CheckoutResultCollector(this, null, 0))
    }

    private suspend fun loadLockers() {
        lockerListUseCase()
            .collectLatest(CheckoutResultCollector(this, null, 1))
    }

    private suspend fun addLocker() {
        // Throws if the draft order or its id has not been received yet; the draft comes from
        // SubmitOrder sent in onInit.
        val orderId = session.orderState.draftResult!!.order!!.id!!
        val lockerId = factor.selectedLocker!!.id
        addLockerUseCase(orderId, lockerId)
            .collectLatest(CheckoutResultCollector(this, null, 2))
    }

    private suspend fun removeLocker() {
        val orderId = session.orderState.draftResult!!.order!!.id!!
        removeLockerUseCase(orderId)
            .collectLatest(CheckoutResultCollector(this, null, 3))
    }

    private suspend fun checkDiscountCode() {
        // The draft order id is forced non-null, so checking a code before the draft exists
        // throws.
        val orderId = session.factor.draftOrderId!!
        val pickupOptionId = session.factor.pickupOptionId
        checkDiscountUseCase(discountCodeState.value, orderId, pickupOptionId)
            .collectLatest(CheckoutResultCollector(this, null, 4))
    }
}

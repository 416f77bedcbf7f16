/*
 * CheckoutViewModel turns checkout UI events into work on a shared checkout session. onEvent reads
 * and writes the session's factor, sender, receiver and listParcel together with Compose state
 * holders, then launches either a CheckoutJob or DraftOrderJob tagged with a numeric kind, or a
 * private suspend method. Each of those methods collects a use-case flow into a
 * CheckoutResultCollector with its own kind, 0 to 4. Validation failures do not stop the screen:
 * they launch a ShowToast job of kind 16 and return. onStart sends Init and then SubmitOrder, and
 * the draft order that SubmitOrder stores supplies the order id that the locker methods need.
 */
package app.mapping

import androidx.compose.runtime.mutableStateOf
import app.checkout.DraftOrderJob
import app.checkout.toDraftModel
import app.checkout.sheet.CheckoutSheet
import app.prefs.PrefsStore as AppSettings
import app.favourite.AlmeLinModel as InsertFavParcelModel
import app.order.model.InsertDraftOrderForm
import toast.ToastType
import app.tasks.CheckoutJob
import app.ui.input.createToastMessage as createToast
import app.sheet.SuggestDialogState as ScreenModel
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
import app.validation.input.SelriMex as Amount
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import contact.InsertContactModel
import contract.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import parcel.ParcelState as CheckoutSession
import parcel.OnlinePayment as OnlinePaymentDecision
import parcel.ReceiverOrFromCreditPayment as WalletPaymentDecision
import ui.components.StateStore

class CheckoutViewModel(
    orderUseCase: OrderUseCase,
    val orderDetailsUseCase: OrderDetailsUseCase,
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
) : StateStore() {

    /**
     * Holds the object that session.factor returned at construction; later code uses both names
     * for it.
     */
    val factor = session.factor

    /**
     * Starts Hidden; ClickAction and the handlers below write it to choose which sheet is shown.
     */
    val navigationState = mutableStateOf<CheckoutSheet>(CheckoutSheet.Hidden)
    /**
     * Starts with a fixed text and is replaced by the chosen payment type in SelectTypePayment.
     */
    val titleState = mutableStateOf("\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0646\u0644\u0627\u06cc\u0646")
    /**
     * The code typed by the user; SubmitDiscount rejects it when empty, and only ApplyDiscount
     * copies it into the factor.
     */
    val discountCodeState = mutableStateOf("")
    /**
     * Copied into factor.orderComment only when Calculate passes validation.
     */
    val descriptionState = mutableStateOf("")
    /**
     * payOnline sends its amount both to the use case and inside the success callback URL.
     */
    val amountState = mutableStateOf(Amount(""))
    /**
     * Holds the description of the chosen pickup hours, or an empty string when none is chosen.
     */
    val hoursState = mutableStateOf("")

    /**
     * Both CheckoutJob and DraftOrderJob instances and plain lambdas are launched through this, so
     * each job is itself a suspend CoroutineScope block.
     */
    private fun handle(block: suspend CoroutineScope.() -> Unit) = launch(block)

    /**
     * The when has no else branch, so any event not listed here is ignored.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            Checkout2Events.Init -> handle(CheckoutJob(this, event, null, 13))
            is Checkout2Events.InsertContact -> {
                val nameContact = event.nameContact
                val model: InsertContactModel
                // Sender contacts take the origin fields wrapped in input types; every field read
                // with !! must be filled or this throws. A missing plaque or unit becomes an empty
                // string.
                if (event.isSender) {
                    val sender = session.sender
                    val firstName = sender.firstNameText!!
                    val lastName = sender.lastNameText!!
                    val address = sender.originAddress!!.text
                    val cityId = sender.originCitySelected!!.id
                    val postalCode = sender.originPostalCode!!
                    val latitude = sender.lat.toString()
                    val longitude = sender.lon.toString()
                    val nationalId = sender.nationalIdText!!
                    val nationalityCode = sender.nationalityCode!!
                    val detail = sender.originTextDetail!!
                    val mobile = sender.mobileText!!
                    val plaque = sender.originNo ?: ""
                    val unit = sender.originUnit ?: ""
                    model = InsertContactModel(
                        plaque, unit, PhoneNumber(mobile), cityId, LastName(lastName), FirstName(firstName),
                        PostalCode(postalCode), address, DetailsAddress(detail), NationalId(nationalId), nationalityCode,
                        false, latitude, longitude, nameContact, true
                    )
                } else {
                    // Receiver contacts use the destination fields, pass raw strings, empty
                    // plaque, unit and national ids, and false as the last flag where senders pass
                    // true.
                    val receiver = session.receiver
                    val firstName = receiver.firstNameText!!
                    val lastName = receiver.lastNameText!!
                    val address = receiver.destinationAddress!!.text
                    val cityId = receiver.destinationCitySelected!!.id
                    val postalCode = receiver.destinationPostalCode!!
                    val latitude = receiver.lat.toString()
                    val longitude = receiver.lon.toString()
                    val detail = receiver.destinationTextDetail!!
                    val mobile = receiver.mobileText!!
                    model = InsertContactModel(
                        "", "", mobile, cityId, lastName, firstName, postalCode, address, detail,
                        NationalId(""), NationalityCode(""), false, latitude, longitude, nameContact, false
                    )
                }
                // Both branches save through the same job, kind 18.
                handle(CheckoutJob(this, model, null, 18))
            }

            is Checkout2Events.SaveFavParcel -> {
                val nameParcel = event.nameParcel
                val selectedFavParcel = event.selectedFavParcel
                // An empty parcel name shows an error toast and returns, so the dialog stays open
                // and nothing is saved.
                if (nameParcel == "") {
                    val toast = createToast(
                        "\u0646\u0627\u0645 \u0628\u0633\u062a\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                        ToastType.ERROR
                    )
                    handle(CheckoutJob(this, ShowToast(toast), null, 16))
                    return
                }
                // Closes any open dialog before saving the named parcel as a new favourite with a
                // null id (kind 19).
                ScreenModel.current.value?.dismiss()
                handle(CheckoutJob(this, InsertFavParcelModel(null, nameParcel, selectedFavParcel), null, 19))
            }

            Checkout2Events.SubmitDiscount -> {
                // An empty code shows a toast instead of calling the server.
                if (discountCodeState.value.isEmpty()) {
                    val toast = createToast(
                        "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                        ToastType.ERROR
                    )
                    handle(CheckoutJob(this, ShowToast(toast), null, 16))
                    return
                }
                handle { checkDiscountCode() }
            }

            Checkout2Events.ApplyDiscount -> {
                // Commits the typed code and marks the discount active; ClearDiscount below undoes
                // both.
                session.factor.discountCode = discountCodeState.value
                // currentState is typed by the base store, so it is cast to this screen's State
                // before copying.
                setState { (this as State).copy(isActiveDiscountCode = true) }
                ScreenModel.current.value?.dismiss()
            }

            Checkout2Events.ClearDiscount -> {
                session.factor.discountCode = ""
                setState { (this as State).copy(isActiveDiscountCode = false) }
            }

            Checkout2Events.PayOnline -> handle { payOnline() }
            Checkout2Events.Calculate -> {
                // A non-empty message is shown as an error and stops the calculation
                val error = FactorValidation(19, session.factor)()
                if (!error.isNullOrEmpty()) {
                    handle(CheckoutJob(this, ShowToast(createToast(error, ToastType.ERROR)), null, 16))
                    return
                }
                // Written only after validation succeeds, so a failed check leaves the previous
                // comment in the factor.
                factor.orderComment = descriptionState.value
                // The factor decides the payment path from the parcels: online payment launches
                // kind 20, wallet or credit payment kind 21, and any other result launches
                // nothing.
                when (val result = session.factor.toPaymentModel(session.listParcel)) {
                    is OnlinePaymentDecision -> handle(CheckoutJob(this, result, null, 20))
                    is WalletPaymentDecision -> handle(CheckoutJob(this, result, null, 21))
                }
            }

            is Checkout2Events.SelectedHours -> {
                // A null selection stores an empty string, and that same value is passed on to
                // setPickup.
                hoursState.value = event.hours?.description ?: ""
                factor.setPickup(session.listParcel, hoursState.value)
            }

            Checkout2Events.GetLockers -> handle { loadLockers() }
            is Checkout2Events.SelectTypePayment -> {
                val type = event.type
                // The same type string updates the factor and becomes the screen title.
                factor.applyPayType(type)
                titleState.value = type
            }

            is Checkout2Events.SelectedLocker -> {
                ScreenModel.current.value?.dismiss()
                // Must be stored before AddLockerToOrder is sent, because addLocker reads
                // selectedLocker from the factor.
                factor.selectedLocker = event.locker
                sendEvent(Checkout2Events.AddLockerToOrder)
            }

            Checkout2Events.AddLockerToOrder -> handle { addLocker() }
            Checkout2Events.RemoveLockerFromOrder -> handle { removeLocker() }
            Checkout2Events.SubmitOrder -> {
                val form = InsertDraftOrderForm()
                // The order again (AddressScreen(order)) drafts the past order (DraftOrderJob kind 0).
                val again = (currentState.value as State).orderAgain
                // With an order to repeat, its draft model fills the form; otherwise an inquiry is
                // built from the current parcels and session.
                form.copyFrom(again?.toDraftModel() ?: session.listParcel.buildOrderInquiry(session))
                handle(DraftOrderJob(this, form, event, null, if (again != null) 0 else 28))
            }
        }
    }

    override fun createInitialState() = State(null, true, null, null, 0L, false, null)

    override fun onStart() {
        // Init is sent first, then SubmitOrder creates the draft order that the locker calls
        // depend on.
        sendEvent(Checkout2Events.Init)
        sendEvent(Checkout2Events.SubmitOrder)
    }

    private suspend fun payOnline() {
        val amount = amountState.value.amount
        // The amount is appended as is, so an amount of 50000 ends the URL with "&amount=50000".
        val callBackUrlSuccess = "mycourier://courier.example?status=success&type=2&amount=" + amount
        payOnlineUseCase(amount, callBackUrlSuccess)
            .collectLatest(CheckoutResultCollector(this, null, 0))
    }

    private suspend fun loadLockers() {
        lockerListUseCase()
            .collectLatest(CheckoutResultCollector(this, null, 1))
    }

    private suspend fun addLocker() {
        // Throws if the draft order or its id has not been received yet; the draft comes from
        // SubmitOrder sent in onStart.
        val orderId = session.listParcel.insertOrderResult!!.order!!.id!!
        // Set by SelectedLocker just before AddLockerToOrder is sent; null here throws.
        val lockerId = factor.selectedLocker!!.id
        addLockerUseCase(orderId, lockerId)
            .collectLatest(CheckoutResultCollector(this, null, 2))
    }

    private suspend fun removeLocker() {
        // Needs the same draft order id as addLocker and throws before the draft exists; results
        // use kind 3.
        val orderId = session.listParcel.insertOrderResult!!.order!!.id!!
        removeLockerUseCase(orderId)
            .collectLatest(CheckoutResultCollector(this, null, 3))
    }

    private suspend fun checkDiscountCode() {
        // The order's option id is forced non-null, so checking a code before an option is
        // chosen throws.
        val optionId = session.factor.optionId!!
        val pickupOptionId = session.factor.pickupOptionId
        checkDiscountUseCase(discountCodeState.value, optionId, pickupOptionId)
            .collectLatest(CheckoutResultCollector(this, null, 4))
    }
}

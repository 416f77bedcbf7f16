/*
 * Runs the bank-card page. Each action becomes one or two network calls made with the session's
 * access token, and each reply becomes an effect for StateReducer or an error toast. Load fetches
 * banks and cards in separate coroutines. A set-main success reloads the cards, a delete success
 * emits DeleteSucceeded, and an insert success emits the new card. Only bank selection changes
 * state directly here.
 */
package bankcard.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.bank.response.DeleteBankCardsResponse
import app.bank.response.GetBankCardsResponse
import app.bank.response.GetBanksResponse
import app.bank.response.InsertBankCardsResponse
import app.network.ApiClient
import app.pipeline.deleteBankCards
import app.pipeline.getBankCards
import app.pipeline.getBanks
import app.pipeline.insertBankCards
import app.pipeline.setMainBankCards
import app.session.SessionHolder
import bank.BankResult
import bank.GetBankCardsResult
import bank.InsertBankCardsResult
import bankDetails.request.Bank
import bankDetails.request.BankCardIdRequest
import bankDetails.request.GetBankCardsRequest
import bankDetails.request.GetBanksRequest
import bankDetails.request.InsertBankCardRequest
import bankDetails.request.InsertBankCardsRequest
import bankcard.input.InsertBankCardsInputData
import contract.ScreenState
import contract.UiEvent
import kotlinx.coroutines.flow.StateFlow
import toast.ToastFactory
import toast.ToastType
import ui.components.StateStore

/**
 * The bank information page's view model (OrderScreen kind 3, through ServiceFactory kind 0),
 * written from its callers: StateReducer reads state, inputText (the card number field) and
 * emitEffect; the page sends BankCardAction. Each reply with status 0 becomes the reducer's effect,
 * any other shows the server's message; a failed call shows its message.
 */
class BankCardViewModel(private val client: ApiClient) : StateStore() {

    /** The card number typed into the page's form. */
    val inputText = mutableStateOf("")

    /**
     * Exposes StateStore's state flow so the reducer and the page can observe it.
     */
    val state: StateFlow<ScreenState>
        get() = currentState

    override fun createInitialState(): ScreenState = State(
        errorScreen = null,
        isLoading = false,
        toastMessage = null,
        responseBankCards = null,
        responseBanks = null,
        selectedBank = null,
    )

    /** Sends the page an action of its own (the reducer's OrderEffect: reload the cards). */
    fun emitEffect(action: BankCardAction) = sendEvent(action)

    /** The list base calls this each time the page comes to the top: the banks and the cards load. */
    override fun onUpdatedData(updatedData: List<*>) {
        // Every return to the page reloads both lists.
        sendEvent(BankCardAction.Load)
    }

    override fun onEvent(event: UiEvent) {
        // Any event that is not a BankCardAction makes this cast throw.
        when (val action = event as BankCardAction) {
            BankCardAction.Load -> {
                // The two loads run as separate coroutines, so their replies may arrive in either
                // order; each one emits its own effect.
                loadBanks(action)
                loadCards(action)
            }
            // OrderEffect reloads only the cards; the banks stay as they were loaded.
            OrderEffect -> loadCards(action)
            is SelectBank -> setState { (this as State).copy(selectedBank = action.suggestObject) }
            is BankCardAction.InsertBankCards -> insert(action.input)
            is DeleteBankCards -> launch {
                // Only status 0 counts as success. The cards are not reloaded here; that is left
                // to whatever handles DeleteSucceeded.
                executeFlow(client.deleteBankCards(BankCardIdRequest(action.idCard, SessionHolder.accessToken))) { reply: DeleteBankCardsResponse ->
                    if (reply.status == 0) sendUiEffect(DeleteSucceeded) else toast(reply.persianMessage)
                }
            }
            is SetMainBankCards -> launch {
                // Set-main reuses the delete reply type. On status 0 it reloads the cards itself
                // by sending OrderEffect, so the new main card shows.
                executeFlow(client.setMainBankCards(BankCardIdRequest(action.idCard, SessionHolder.accessToken))) { reply: DeleteBankCardsResponse ->
                    if (reply.status == 0) sendEvent(OrderEffect) else toast(reply.persianMessage)
                }
            }
        }
    }

    private fun loadBanks(action: BankCardAction) = launch {
        // Banks load without a loading effect; only the cards call and the card actions emit
        // ShowLoading.
        client.getBanks(GetBanksRequest(token = SessionHolder.accessToken)).collectFlow<GetBanksResponse>(
            onSuccess = { reply ->
                if (reply.status == 0) {
                    // Each bank is copied into a BankResult, the type the form casts the items
                    // back to.
                    sendUiEffect(ViewEffect(reply.banks.map { BankResult(it.description, it.enable, it.id, it.isActive) }))
                } else {
                    // A failing status or call shows an error page carrying the action that caused
                    // it.
                    sendUiEffect(ErrorPage(reply.persianMessage, action))
                }
            },
            onError = { _, message -> sendUiEffect(ErrorPage(message.message, action)) },
        )
    }

    private fun loadCards(action: BankCardAction) = launch {
        client.getBankCards(GetBankCardsRequest(SessionHolder.accessToken)).collectFlow<GetBankCardsResponse>(
            onLoading = { sendUiEffect(ShowLoading) },
            onSuccess = { reply ->
                if (reply.status == 0) {
                    sendUiEffect(BankCardsLoaded(reply.accountBankCards.map {
                        // Each card's nested bank is rebuilt as a BankResult as well, so rows read
                        // card.bank the same way.
                        GetBankCardsResult(BankResult(it.bank.description, it.bank.enable, it.bank.id, it.bank.isActive), it.bankCardNumber, it.id, it.isMain)
                    }))
                } else {
                    sendUiEffect(ErrorPage(reply.persianMessage, action))
                }
            },
            onError = { _, message -> sendUiEffect(ErrorPage(message.message, action)) },
        )
    }

    /** The card's checks (as ValidationDispatch kind 6 makes them) come first; a failed one is shown, nothing is sent. */
    private fun insert(input: InsertBankCardsInputData) {
        // Checks run in order and stop at the first failure: no bank, then a number shorter than
        // 16 characters. E.g. a 15-digit number with a bank picked gives the card-number message.
        val error = when {
            input.bankId.isEmpty() -> "بانک خود را انتخاب کنید"
            input.bankCardNumber.length < 16 -> "شماره کارت بانکی را صحیح وارد کنید"
            else -> null
        }
        // On a failed check the toast is shown, and no request is built or sent.
        if (error != null) return toast(error)
        val request = InsertBankCardsRequest(InsertBankCardRequest(input.bankCardNumber, Bank(input.bankId)), SessionHolder.accessToken)
        launch {
            executeFlow(client.insertBankCards(request)) { reply: InsertBankCardsResponse ->
                val card = reply.accountBankCard
                // Status 0 with no card is treated as a failure and shows the server's message.
                if (reply.status == 0 && card != null) {
                    val bank = card.bank
                    sendUiEffect(SuccessInsertBankCard(InsertBankCardsResult(BankResult(bank.description, bank.enable, bank.id, bank.isActive), card.bankCardNumber, card.id, card.isMain)))
                } else {
                    toast(reply.persianMessage)
                }
            }
        }
    }

    /** Loading while the call runs; a reply to [onReply], a failed call's message as a toast. */
    private suspend fun <T> executeFlow(flow: kotlinx.coroutines.flow.Flow<app.http.request.Resource>, onReply: (T) -> Unit) {
        // Loading, reply and error map onto the three callbacks; each caller's lambda fixes the
        // reply type T.
        flow.collectFlow<T>(
            onLoading = { sendUiEffect(ShowLoading) },
            onSuccess = onReply,
            onError = { _, message -> sendUiEffect(ShowToast(message)) },
        )
    }

    private fun toast(message: String) = sendUiEffect(ShowToast(ToastFactory.create(message, ToastType.ERROR)))
}

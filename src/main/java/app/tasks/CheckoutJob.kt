/*
 * Runs one checkout call chosen by kind, feeding it from the view model's use cases and answering
 * through the view model's effects. Its type is the same as a coroutine builder's block, so an
 * instance can be launched as it is.
 */
package app.tasks

import app.mapping.CheckoutResultCollector
import app.mapping.CheckoutViewModel
import app.mapping.Checkout2Events
import app.mapping.EffectFactory
import contract.UiEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import parcel.OnlinePayment
import parcel.ReceiverOrFromCreditPayment

/**
 * One checkout job picked by kind: 13 the screen's start (the pickup days and times, which the
 * screen's effect handler keeps in its state), 16 sends the
 * payload as an effect, 18 saves the contact, 19 the favourite parcel, 20 pays the order online,
 * 21 confirms it paid by the receiver or from the wallet.
 */
class CheckoutJob(val viewModel: CheckoutViewModel, val payload: Any?, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    /**
     * payload is cast to the type its kind expects; a mismatch throws ClassCastException before
     * any call is made.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collectLatest cancels the handling of a reply that is still running when a newer one
            // arrives; each order-details reply becomes an Init effect through EffectFactory.
            13 -> viewModel.orderDetailsUseCase()
                .collectLatest { viewModel.sendUiEffect(EffectFactory(it, Checkout2Events.Init, 0)()) }
            16 -> viewModel.sendUiEffect(payload as UiEffect)
            // Each result stream goes to CheckoutResultCollector with its own kind: contact 7,
            // favourite 8, online payment 5, wallet 6.
            18 -> viewModel.contactUseCase(payload as contact.InsertContactModel)
                .collectLatest(CheckoutResultCollector(viewModel, null, 7))
            19 -> viewModel.favoriteParcelUseCase(payload as app.favourite.AlmeLinModel)
                .collectLatest(CheckoutResultCollector(viewModel, null, 8))
            // Payments send the wrapper's model, not the wrapper itself; every kind other than 13,
            // 16, 18, 19 and 20 takes the wallet path below.
            20 -> viewModel.paymentUseCase((payload as OnlinePayment).model)
                .collectLatest(CheckoutResultCollector(viewModel, null, 5))
            else -> viewModel.walletUseCase((payload as ReceiverOrFromCreditPayment).model)
                .collectLatest(CheckoutResultCollector(viewModel, null, 6))
        }
    }
}

/*
 * Applies bank card effects to a BankCardViewModel by writing a modified copy of its current State
 * into stateHolder. Both methods cast the StateStore to BankCardViewModel and the state to State,
 * and they throw ClassCastException for other types. The two loaded effects reset error, loading
 * and toast while setting one list. Delete and insert success update state first and then emit
 * OrderEffect.
 */
package bankcard.viewmodel

import app.ui.error.ErrorScreenMessageModel
import toast.ToastFactory
import contract.UiEffect
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

class StateReducer : EffectHandler {
    /**
     * Overwrites all three given fields and keeps the card, bank and selected-bank values from the
     * current state.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        val vm = this as BankCardViewModel
        vm.stateHolder.value = (vm.state.value as State).copy(
            isLoading = isLoading,
            toastMessage = toastMessage,
            errorScreen = errorScreen
        )
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore,
    ) {
        // The cast throws ClassCastException for any effect that is not a BankCardEffect.
        val effect = effect as BankCardEffect
        val vm = viewModel as BankCardViewModel
        val stateHolder = vm.stateHolder
        val stateFlow = vm.state

        when (effect) {
            is ErrorPage -> vm.updateState(
                errorScreen = ErrorScreenMessageModel(
                    message = effect.message,
                    event = effect.event
                )
            )
            // Idle leaves the state untouched.
            Idle -> {}
            // updateState always overwrites all three fields, so the toast and error screen get
            // the declared defaults rather than keeping their current values.
            ShowLoading -> vm.updateState(isLoading = true)
            is ShowToast -> vm.updateState(toastMessage = effect.message)
            is BankCardsLoaded -> stateHolder.value = (stateFlow.value as State).copy(
                errorScreen = null,
                isLoading = false,
                toastMessage = null,
                responseBankCards = effect.bankCards
            )
            // The success toast is stored before OrderEffect is emitted.
            DeleteSucceeded -> {
                vm.updateState(
                    toastMessage = ToastFactory.create(
                        message = "کارت بانکی با موفقیت حذف شد",
                        type = ToastType.SUCCESS)
                )
                vm.emitEffect(OrderEffect)
            }
            is ViewEffect -> stateHolder.value = (stateFlow.value as State).copy(
                errorScreen = null,
                isLoading = false,
                toastMessage = null,
                responseBanks = effect.banks
            )
            is SuccessInsertBankCard -> {
                // This uses the defaults for every field, then emits OrderEffect, then empties
                // inputText; the insert result itself is never read.
                vm.updateState()
                vm.emitEffect(OrderEffect)
                vm.inputText.value = ""
            }
        }
    }


}

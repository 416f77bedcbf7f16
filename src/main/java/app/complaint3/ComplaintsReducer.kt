/*
 * Applies complaint effects to the view model's state. handleEffect casts the effect to
 * ComplaintState and the store to ComplaintUiState. Errors, toasts and loading go through
 * updateState, which keeps the list already shown. List results instead write a new State straight
 * to stateHolder, which clears error, loader and toast in the same write.
 */
package app.complaint3

import app.complaint2.ComplaintResult
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect as ViewEffect
import app.ui.error.ErrorScreenMessageModel

class ComplaintsReducer: EffectHandler {
    override fun StateStore.updateState(
        isLoading: Boolean, toastMessage: ToastMessage?, e: ErrorScreenMessageModel?) {
        // Error, loading flag and toast are replaced together while listComplaintsResult is
        // carried over, so an error or a loader never empties the list on screen.
        val viewModel = this as ComplaintUiState
        val state = viewModel.currentState.value as State
        val shownComplaints = state.listComplaintsResult // حفظ لیست قبلی
        // ایجاد یک State جدید با مقادیر جاری
        val newState = State(
            errorScreen = e,
            isLoading = isLoading,
            toastMessage = toastMessage,
            listComplaintsResult = shownComplaints // نگه داشتن لیست قبلی
        )
        // به‌روزرسانی وضعیت
        viewModel.stateHolder.value = newState
    }

    override fun handleEffect(viewEffect: ViewEffect, state: StateStore) {
        val viewEffect = viewEffect as ComplaintState
        val viewModel  = state as ComplaintUiState
        val currentState = viewModel.currentState
        when (viewEffect) {
            is ErrorPage -> {
                val message = viewEffect.message
                val event = viewEffect.event
                viewModel.updateState(
                    e = ErrorScreenMessageModel(
                        message,
                        event
                    )
                )
            }

            is ShowToast -> viewModel.updateState(toastMessage = viewEffect.message)
            is SuccessGetListComplaints -> {
                // a non-empty list gets the new page appended
                val temp =
                    if ((currentState.value as State).listComplaintsResult != null && (currentState.value as State).listComplaintsResult!!.isNotEmpty()) {
                        val tempOldList =
                            (currentState.value as State).listComplaintsResult ?: emptyList()
                        // Example: 10 held complaints plus a page of 10 give a list of 20, old
                        // items first.
                        tempOldList + viewEffect.response.complaints
                    } else {
                        viewEffect.response.complaints
                    }
                // The result is copied into a fresh ArrayList, so the new State holds its own list
                // rather than the response's.
                val tempList = ArrayList<ComplaintResult>()
                temp.toCollection(tempList)
                viewModel.stateHolder.value = State(null, false, null, tempList)
            }

            // The found complaint, of ComplaintResult's shape, is shown as the list's only item.
            is SuccessSearchComplaints -> viewModel.stateHolder.value = State(null, false, null, viewEffect.response.run {
                arrayListOf(ComplaintResult(complaintReason, complaintReasonId, contractNumber, description, id, statuses, trackNumber))
            })

            // StopLoading changes nothing, so a loader raised here stays until a list result
            // writes a new State.
            StartLoading -> viewModel.updateState(isLoading = true)

            StopLoading -> {}
        }


    }
}

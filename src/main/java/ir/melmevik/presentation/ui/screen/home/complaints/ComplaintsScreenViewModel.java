/*
 * View model for the complaints form. ComplaintsInit is the event that launches
 * ComplaintsSubmitAction. The constructor fires it once, and it is dispatched again when the field
 * with ordinal 0 changes and after a send click passes the state checks. ComplaintsSubmitEvent
 * instead sends the SubmitComplaint message through SendMessageBlock in the view model scope.
 */
package ir.melmevik.presentation.ui.screen.home.complaints;

import coroutines.Coroutines;

import lifecycle.ViewModelScopes;

import viewmodel.BaseViewModel;
import viewmodel.SendMessageBlock;
import viewmodel.ViewModelEvent;
import viewmodel.ViewModelState;

import services.ComplaintsService;

import complaintsui.ComplaintsEvent;
import complaintsui.ComplaintsFieldChangedEvent;
import complaintsui.ComplaintsInit;
import complaintsui.ComplaintsSendClickEvent;
import complaintsui.ComplaintsSetStateAction;
import complaintsui.ComplaintsState;
import complaintsui.ComplaintsSubmitAction;
import complaintsui.ComplaintsSubmitEvent;
import complaintsui.SubmitComplaint;

import kotlinjvm.Intrinsics;

public final class ComplaintsScreenViewModel extends BaseViewModel {
    public final ComplaintsService service;

    public ComplaintsScreenViewModel(ComplaintsService complaintsService) {
        Intrinsics.checkNotNullParameter(complaintsService, "service");
        super();
        this.service = complaintsService;
        handleEvent(ComplaintsInit.INSTANCE);
    }

    @Override // viewmodel.BaseViewModel
    public final void onEvent(ViewModelEvent viewModelEvent) {
        handleEvent((ComplaintsEvent) viewModelEvent);
    }

    @Override // viewmodel.BaseViewModel
    public final ViewModelState initialState() {
        return new ComplaintsState(null, true, null, false, false, 1, null);
    }

    public final void handleEvent(ComplaintsEvent complaintsEvent) {
        Intrinsics.checkNotNullParameter(complaintsEvent, "event");
        if (complaintsEvent instanceof ComplaintsFieldChangedEvent) {
            // Only a change to the field with ordinal 0 relaunches the action; changes to any
            // other field are ignored.
            if (((ComplaintsFieldChangedEvent) complaintsEvent).field.ordinal() != 0) {
                return;
            }
            handleEvent(ComplaintsInit.INSTANCE);
            return;
        }
        if (Intrinsics.areEqual(complaintsEvent, ComplaintsInit.INSTANCE)) {
            launchInScope(new ComplaintsSubmitAction(this, null));
            return;
        }
        if (Intrinsics.areEqual(complaintsEvent, ComplaintsSubmitEvent.INSTANCE)) {
            SubmitComplaint submitComplaint = SubmitComplaint.INSTANCE;
            Coroutines.launch(ViewModelScopes.getViewModelScope(this), null, 0, new SendMessageBlock(this, submitComplaint, null), 3);
        } else {
            // A send click goes ahead only when the current state has isValid true and
            // isSubmitting false, so a click that arrives while isSubmitting is true is dropped.
            if (!Intrinsics.areEqual(complaintsEvent, ComplaintsSendClickEvent.INSTANCE) || !((ComplaintsState) this.uiState.getValue()).isValid || ((ComplaintsState) this.uiState.getValue()).isSubmitting) {
                return;
            }
            // The state update is applied before the dispatch, so ComplaintsSubmitAction is
            // launched after the state has changed.
            updateState(new ComplaintsSetStateAction(this, 1));
            handleEvent(ComplaintsInit.INSTANCE);
        }
    }
}

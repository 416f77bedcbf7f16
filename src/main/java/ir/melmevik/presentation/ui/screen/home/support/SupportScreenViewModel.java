/*
 * Drives the support screen. The constructor dispatches a load, and an action event may map to
 * another load. A submit event checks the form's subject, description and reason in that order,
 * then passes either the first error message or a send request to one callback. A send event
 * records itself in state and, unless it is marked as sent, launches the send effect on the view
 * model's scope.
 */
package ir.melmevik.presentation.ui.screen.home.support;

import runtime.FieldState;

import coroutines.CoroutineLauncher;

import supportevents.LoadSupport;
import supportevents.LoadSupportEffect;
import supportevents.NoOpEvent;
import supportevents.SendEvent;
import supportevents.SendSupportAction;
import supportevents.SubmitSupportEvent;
import supportevents.SupportActionEvent;
import supportevents.SupportEvent;
import supportevents.SupportMessageCallback;
import supportevents.SupportState;
import supportevents.SupportSwitchMaps;

import supportform.SupportForm;

import ticket.SupportRequest;
import ticket.SupportTicket;

import scope.ViewModelScope;

import session.MainActivityHolder;

import action.SendRequest;
import action.ShowMessage;

import base.BaseViewModel;
import base.SendSupportEffect;
import base.ViewModelEvent;
import base.ViewModelState;

import checks.Intrinsics;

import services.SupportService;

public final class SupportScreenViewModel extends BaseViewModel {

    public final SupportService service;

    public SupportScreenViewModel(SupportService service) {
        super();
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        // Loading starts as soon as the view model is created.
        handleEvent(LoadSupport.INSTANCE);
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        handleEvent((SupportEvent) viewModelEvent);
    }

    @Override
    public final ViewModelState createState() {
        return new SupportState(null, false, null, null, new SupportForm(), false);
    }

    public final void handleEvent(SupportEvent supportEvent) {
        Intrinsics.checkNotNullParameter(supportEvent, "event");
        if (Intrinsics.areEqual(supportEvent, NoOpEvent.INSTANCE)) {
            return;
        }
        if (supportEvent instanceof SupportActionEvent) {
            // Only actions whose switch-map entry is 1 trigger a reload; every other action is
            // dropped.
            if (SupportSwitchMaps.supportActionMap[((SupportActionEvent) supportEvent).action.ordinal()] == 1) {
                handleEvent(LoadSupport.INSTANCE);
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(supportEvent, LoadSupport.INSTANCE)) {
            launch(new LoadSupportEffect(this, null));
            return;
        }
        if (supportEvent instanceof SubmitSupportEvent) {
            // The error messages and the final request all go to this one callback, so the screen
            // handles each outcome through the same path.
            SupportMessageCallback supportMessageCallback = new SupportMessageCallback(this, 1);
            SupportForm supportForm = ((SubmitSupportEvent) supportEvent).form;
            FieldState fieldState = supportForm.subject;
            // Checks stop at the first empty field; for example, a form with both subject and
            // description empty reports only the subject.
            if (((String) fieldState.getValue()).length() == 0) {
                supportMessageCallback.invoke(new ShowMessage("موضوع را وارد کنید"));
                return;
            }
            FieldState fieldState2 = supportForm.description;
            if (((String) fieldState2.getValue()).length() == 0) {
                supportMessageCallback.invoke(new ShowMessage("شرح را وارد کنید"));
                return;
            }
            FieldState fieldState3 = supportForm.reason;
            if (((String) fieldState3.getValue()).length() == 0) {
                supportMessageCallback.invoke(new ShowMessage("علت را انتخاب کنید"));
                return;
            } else {
                // The ticket takes its arguments as description, subject, reason, which is not the
                // order in which they were checked.
                SupportTicket supportTicket = new SupportTicket((String) fieldState2.getValue(), (String) fieldState.getValue(), (String) fieldState3.getValue());
                // The getClass call only touches the holder singleton before its static token is
                // read.
                MainActivityHolder.INSTANCE.getClass();
                supportMessageCallback.invoke(new SendRequest(new SupportRequest(supportTicket, MainActivityHolder.token)));
                return;
            }
        }
        if (supportEvent instanceof SendEvent) {
            // The state records the send event before the sent flag is checked, so both cases
            // update it.
            updateState(new ir.dorravo.attribution.i_2(15, supportEvent));
            // An event already marked as sent stops after the state update; only an unsent one
            // starts the send.
            if (((SendEvent) supportEvent).sent) {
                return;
            }
            // Started through CoroutineLauncher on the view model's scope rather than through the
            // base launch used by the other branches.
            CoroutineLauncher.launch(ViewModelScope.get(this), null, 0, new SendSupportEffect(this, SendSupportAction.INSTANCE, null), 3);
        }
    }
}

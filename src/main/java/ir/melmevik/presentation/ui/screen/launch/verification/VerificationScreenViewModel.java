/*
 * Backs the verification-code screen through a dispatcher, onEvent. It launches the create-OTP
 * effect as a coroutine, turns a SUBMIT action into a SubmitCodeEvent that carries the current
 * form, and checks a submitted code. The check hands one ResultHandler either a ResultSuccess
 * wrapping a VerifyCodeAction for the recipient and code, or a ResultFailure carrying a looked-up
 * message. The constructor also wraps the current activity in an ActivityFlowSource and converts
 * its observed flow with FlowConversions.asLiveData on the background context.
 */
package ir.melmevik.presentation.ui.screen.launch.verification;

import androidx.lifecycle.k_2;

import app.MainActivityHolder;

import base.BaseViewModel;
import base.EffectTask;
import base.ViewModelEvent;
import base.ViewModelState;

import dispatch.BackgroundContext;

import launching.CoroutineLauncher;

import livedata.FlowConversions;

import mainflow.AppUtils;

import observers.ActivityFlowSource;

import requests.VerifyCodeAction;
import requests.VerifyCodeRequest;

import results.ResultFailure;
import results.ResultSuccess;

import scopes.ScopeProvider;

import services.VerificationService;

import uistate.ObservableValue;

import verifyflow.ActionEvent;
import verifyflow.CreateOtpEffect;
import verifyflow.CreateOtpRequestedEvent;
import verifyflow.ResultHandler;
import verifyflow.SubmitCodeEvent;
import verifyflow.VerificationEvent;
import verifyflow.VerificationState;

import verifyform.VerificationForm;

public final class VerificationScreenViewModel extends BaseViewModel {

    public final VerificationService service;
    public final ActivityFlowSource helper;
    public final k_2 state;

    public VerificationScreenViewModel(VerificationService service) {
        this.service = service;
        helper =
                new ActivityFlowSource(MainActivityHolder.getActivity());
        state = FlowConversions.asLiveData(helper.observe(), BackgroundContext.INSTANCE);
    }

    @Override
    public final void handleEvent(ViewModelEvent event) {
        VerificationEvent event1 = (VerificationEvent) event;
        onEvent(event1);
    }

    @Override
    public final ViewModelState createState() {
        VerificationForm verificationState = new VerificationForm(null, null, 7);
        // Only the form is supplied; the other state fields start null or false.
        return new VerificationState(verificationState, null, false, null);
    }

    public final void onEvent(VerificationEvent event) {
        if (AppUtils.areEqual(event, CreateOtpRequestedEvent.INSTANCE)) {
            CreateOtpEffect createOtpEvent = CreateOtpEffect.INSTANCE;
            // This branch does not go through launch(). It wraps the effect in an EffectTask and
            // starts it in the scope that ScopeProvider returns for this view model.
            CoroutineLauncher.launch(ScopeProvider.scopeOf(this), null, 0, new EffectTask(this, createOtpEvent, null), 3);
        } else if (event instanceof ActionEvent) {
            // The form comes from the current state snapshot, so a SUBMIT action submits what the
            // form holds at that moment; other actions are ignored.
            VerificationState value = (VerificationState) stateFlow.getValue();
            VerificationForm state = value.form;
            switch (((ActionEvent) event).action) {
                case SUBMIT:
                    onEvent(new SubmitCodeEvent(state));
                    break;
                default:
                    break;
            }
        } else if (event instanceof SubmitCodeEvent) {
            SubmitCodeEvent event1 = (SubmitCodeEvent) event;
            // The same handler receives both outcomes, so success and failure leave through one
            // path.
            ResultHandler handler = new ResultHandler(this, 1);
            VerificationForm state1 = event1.form;
            ObservableValue codeState = state1.codeState;
            // The observable value is expected to hold a non-null String.
            String code = (String) codeState.getValue();
            // The code is only sent once it has all five digits
            if (code.length() == 5) {
                // Example: "12345" passes the length check and is read again from codeState for
                // the request; "1234" or "123456" goes to the failure branch. Only the length is
                // checked here, not the characters.
                String code1 = (String) codeState.getValue();
                String recipient = state1.recipient;
                VerifyCodeRequest request = new VerifyCodeRequest(recipient, code1);
                VerifyCodeAction event2 = new VerifyCodeAction(request);
                ResultSuccess result = new ResultSuccess(event2);
                handler.invoke(result);
            } else {
                // The failure message is looked up through AppUtils.getString, and nothing is
                // sent.
                String message = AppUtils.getString(2131820880);
                ResultFailure result = new ResultFailure(message);
                handler.invoke(result);
            }
        }
    }
}

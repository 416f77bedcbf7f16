/*
 * Handles the OTP login screen. A submit button press becomes a VerifyCode event built from the
 * current OtpState form, which is checked and turned into an OtpRequest passed to a
 * ResultCallback. processEvent is the dispatcher and calls itself for that conversion. An
 * AuthClient created for the main activity has its state flow exposed as LiveData on the main
 * dispatcher in authResult.
 */
package ir.melmevik.presentation.ui.screen.launch.otpLogin;

import H3.Coroutines;

import U9.FlowAdapters;

import X9.ViewModels;

import Y6.OtpCodeParams;
import Y6.OtpRequest;

import Z6.MainActivityHolder;

import a7.ErrorResult;
import a7.SuccessResult;

import androidx.lifecycle.k_2;

import g7.BaseViewModel;
import g7.ViewModelEffect;
import g7.ViewModelEvent;
import g7.ViewModelState;

import i8.AuthClient;

import ir.melmevik.R;

import j8.BackAction;
import j8.OtpButtonEvent;
import j8.OtpEvent;
import j8.OtpState;
import j8.ResultCallback;
import j8.SendCode;
import j8.VerifyCode;

import m8.OtpForm;

import p9.AppDispatchers;

import x8.Helpers;

import y6.OtpService;

public final class OtpLoginScreenViewModel extends BaseViewModel {
    public final OtpService service;
    public final AuthClient authClient;
    /**
     * Built once in the constructor from authClient's state flow, so it follows that single client
     * for the view model's lifetime.
     */
    public final k_2 authResult;

    public OtpLoginScreenViewModel(OtpService service) {

        this.service = service;
        this.authClient = new AuthClient(MainActivityHolder.getActivity());
        this.authResult = FlowAdapters.asLiveData(authClient.getStateFlow(), AppDispatchers.main);
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        OtpEvent event = (OtpEvent) viewModelEvent;

        processEvent(event);
    }

    @Override
    public final ViewModelState createInitialState() {
        return new OtpState(new OtpForm(null, 7), null, false, null);
    }

    public final void processEvent(OtpEvent event) {
        Helpers.checkNotNullParameter(event, "event");

        if (Helpers.areEqual(event, SendCode.INSTANCE)) {
            Coroutines.launch(ViewModels.scope(this), null, 0, new ViewModelEffect(this, BackAction.INSTANCE, null), 3);
        } else if (event instanceof OtpButtonEvent) {
            OtpButtonEvent events = (OtpButtonEvent) event;

            // Only SUBMIT is handled; other button values pass through the switch without effect.
            switch (events.button) {
                case SUBMIT:
                    OtpForm form = ((OtpState) state.getValue()).form;
                    processEvent(new VerifyCode(form));
                    break;
            }
        } else if (event instanceof VerifyCode) {
            VerifyCode events = (VerifyCode) event;

            ResultCallback cb = new ResultCallback(this, 1);

            OtpForm form = events.form;

            // Exactly five characters are required. "1234" returns invalid_code and stops, while
            // "12345" goes on to build the request.
            if (((String) form.code.getValue()).length() != 5) {
                String errorMessage = Helpers.getString(R.string.invalid_code);
                cb.invoke(new ErrorResult(errorMessage));
                return;
            }

            // The phone is passed as it is stored on the form, while the code is read out as its
            // String value.
            OtpCodeParams params = new OtpCodeParams(form.phone, (String) form.code.getValue());
            OtpRequest request = new OtpRequest(params);

            cb.invoke(new SuccessResult(request));
        }
    }
}

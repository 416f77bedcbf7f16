/*
 * Drives the login screen: it turns button clicks into phone or credential submissions, validates
 * them, and emits navigation effects for the register and OTP screens. processEvent is the single
 * dispatcher and re-enters itself, so a ButtonClick becomes a PhoneInput or a LoginSubmit built
 * from the current LoginState form. An AuthClient created for the main activity exposes a state
 * flow. The constructor adapts that flow to LiveData on the main dispatcher and hands it the
 * activity and an ObserverAdapter wrapping a StateCallback for this view model.
 */
package ir.melmevik.presentation.ui.screen.launch.login;

import H3.Coroutines;

import P4.ResultCallback;

import U9.FlowAdapters;

import X9.ViewModels;

import Z6.MainActivityHolder;

import a7.ErrorResult;
import a7.SuccessResult;

import g7.BaseViewModel;
import g7.ViewModelEffect;
import g7.ViewModelEvent;
import g7.ViewModelState;

import g8.ButtonClick;
import g8.LoginErrors;
import g8.LoginEvent;
import g8.LoginState;
import g8.LoginSubmit;
import g8.OtpClick;
import g8.OtpNavigation;
import g8.PhoneInput;
import g8.RegisterClick;
import g8.RegisterNavigation;
import g8.StateCallback;
import g8.SubmitLogin;

import i8.AuthClient;
import i8.LoginForm;

import ir.melmevik.R;

import k7.ObserverAdapter;

import p9.AppDispatchers;

import x8.Helpers;

import y6.AuthService;
import y6.OtpService;

public final class LoginScreenViewModel extends BaseViewModel {
    public final AuthService service;
    public final OtpService otpService;
    public final AuthClient authClient;

    public LoginScreenViewModel(AuthService service, OtpService serviceOtp) {

        this.service = service;
        this.otpService = serviceOtp;
        // The client and the LiveData call below both take the activity from MainActivityHolder,
        // so an activity must be available when this view model is constructed.
        this.authClient = new AuthClient(MainActivityHolder.getActivity());

        FlowAdapters.asLiveData(authClient.getStateFlow(), AppDispatchers.main).d(MainActivityHolder.getActivity(), new ObserverAdapter(3, new StateCallback(this, 1)));
    }


    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        LoginEvent event = (LoginEvent) viewModelEvent;
        processEvent(event);
    }

    @Override
    public final ViewModelState createInitialState() {
        return new LoginState(new LoginForm(), null, true, null);
    }

    public final void processEvent(LoginEvent event) {
        Helpers.checkNotNullParameter(event, "event");

        if (event instanceof PhoneInput) {
            PhoneInput events = (PhoneInput) event;

            boolean isValid = Helpers.isValidPhone(events.phone);

            // A valid number starts SubmitLogin through the base class launch. An invalid one
            // shows INVALID_PHONE without starting any work.
            if (isValid)
                launch(new SubmitLogin(this, event, null));
            else
                showError(LoginErrors.INVALID_PHONE);

            return;
        }

        if (event instanceof ButtonClick) {
            ButtonClick events = (ButtonClick) event;

            int ordinal = events.button.ordinal();

            // Ordinal 0 submits the whole current form as a LoginSubmit, ordinal 1 submits only
            // its phone as a PhoneInput, and any other ordinal does nothing. Reordering the button
            // enum changes this mapping.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    String phone = (String) ((LoginState) state.getValue()).form.phone.getValue();
                    processEvent(new PhoneInput(phone));
                }
            } else {
                LoginForm form = ((LoginState) state.getValue()).form;
                processEvent(new LoginSubmit(form));
            }

            return;
        }

        if (event instanceof LoginSubmit) {
            LoginSubmit events = (LoginSubmit) event;

            ResultCallback cb = new ResultCallback(this, 25, event);

            LoginForm form = events.form;

            // Phone is checked before password length, so a bad number with a short password
            // reports only phone_invalid. A four-character password fails; five characters pass.
            if (!Helpers.isValidPhone((String) form.phone.getValue()))
                cb.invoke(new ErrorResult(Helpers.getString(R.string.phone_invalid)));
            else if (((String) form.password.getValue()).length() < 5)
                cb.invoke(new ErrorResult(Helpers.getString(R.string.password_short)));
            else
                cb.invoke(new SuccessResult(form.toParams()));

            return;
        }

        if (Helpers.areEqual(event, RegisterClick.INSTANCE)) {
            Coroutines.launch(ViewModels.scope(this), null, 0, new ViewModelEffect(this, RegisterNavigation.INSTANCE, null), 3);
            return;
        }

        if (Helpers.areEqual(event, OtpClick.INSTANCE)) {
            Coroutines.launch(ViewModels.scope(this), null, 0, new ViewModelEffect(this, OtpNavigation.INSTANCE, null), 3);
        }
    }

}

/*
 * Checks the verification code on the second recovery screen and, on success, packs the phone and
 * code into a request. It also handles back and resend events. Submission results go through a
 * ResultCallback, while back and resend run as coroutine effects launched from the view model.
 */
package ir.melmevik.presentation.ui.screen.launch.forget.forgetPassword2;

import H3.Coroutines;

import J6.VerifyCodeParams;
import J6.VerifyCodeRequest;

import X9.ViewModels;

import a7.ErrorResult;
import a7.SuccessResult;

import b8.BackAction;
import b8.BackClick;
import b8.Forget2Event;
import b8.Forget2State;
import b8.ResendCode;
import b8.ResendEffect;
import b8.ResultCallback;
import b8.SubmitCode;

import g7.BaseViewModel;
import g7.ViewModelEffect;
import g7.ViewModelEvent;
import g7.ViewModelState;

import ir.melmevik.R;

import w7.VerifyForm;

import x8.Helpers;

import y6.CodeService;

public final class ForgetPassword2ScreenViewModel extends BaseViewModel {
    public final CodeService service;

    public ForgetPassword2ScreenViewModel(CodeService service) {
        this.service = service;
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        Forget2Event event = (Forget2Event) viewModelEvent;
        Helpers.checkNotNullParameter(event, "event");

        if (Helpers.areEqual(event, BackClick.INSTANCE)) {
            Coroutines.launch(ViewModels.scope(this), null, 0, new ViewModelEffect(this, BackAction.INSTANCE, null), 3);
        } else if (event instanceof SubmitCode) {
            SubmitCode events = (SubmitCode) event;

            ResultCallback cb = new ResultCallback(this, 1);

            VerifyForm form = events.form;

            // Only a code of exactly five characters passes. "1234" or "123456" yield the
            // invalid_code error, and "12345" continues. A null code value would throw here.
            if (((String) form.code.getValue()).length() != 5) {
                cb.invoke(new ErrorResult(Helpers.getString(R.string.invalid_code)));
            } else {
                // The phone is read from the same form as the code, so both must already be set on
                // the form when SubmitCode arrives.
                VerifyCodeParams params = new VerifyCodeParams((String) form.phone.getValue(), (String) form.code.getValue());
                VerifyCodeRequest request = new VerifyCodeRequest(params);

                cb.invoke(new SuccessResult(request));
            }
        } else if(Helpers.areEqual(event, ResendCode.INSTANCE)){
            // Resend is not handled inline; it is handed to the base class's launch as a
            // ResendEffect bound to this view model.
            launch(new ResendEffect(this, null));
        }
    }

    @Override
    public final ViewModelState createInitialState() {return new Forget2State(new VerifyForm(null, 3), null,false,null,null);}
}

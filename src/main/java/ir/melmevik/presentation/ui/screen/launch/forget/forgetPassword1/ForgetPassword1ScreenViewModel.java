/*
 * Validates the phone number entered on the first password-recovery screen and reports the outcome
 * through a ResultCallback, or emits a back-navigation effect. Each event is handled synchronously
 * in onEvent; only the back action goes through a coroutine launched in the view model's scope,
 * carrying a ViewModelEffect with BackAction.
 */
package ir.melmevik.presentation.ui.screen.launch.forget.forgetPassword1;

import H3.Coroutines;

import I6.PhoneNumber;
import I6.PhoneParams;

import X9.ViewModels;

import Y7.BackAction;
import Y7.BackClick;
import Y7.Forget1Event;
import Y7.Forget1State;
import Y7.ResultCallback;
import Y7.SubmitPhone;

import a7.ErrorResult;
import a7.SuccessResult;

import a8.PhoneForm;

import g7.BaseViewModel;
import g7.ViewModelEffect;
import g7.ViewModelEvent;
import g7.ViewModelState;

import ir.melmevik.R;

import x8.Helpers;

import y6.PhoneService;

public final class ForgetPassword1ScreenViewModel extends BaseViewModel {
    public final PhoneService service;

    public ForgetPassword1ScreenViewModel(PhoneService service) {
        this.service = service;
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        // The cast requires every event sent here to be a Forget1Event; any other event type
        // throws ClassCastException before the null check runs.
        Forget1Event event = (Forget1Event) viewModelEvent;
        Helpers.checkNotNullParameter(event, "event");

        if (Helpers.areEqual(event, BackClick.INSTANCE)) {
            Coroutines.launch(ViewModels.scope(this), null, 0, new ViewModelEffect(this, BackAction.INSTANCE, null), 3);
        } else if (event instanceof SubmitPhone) {
            SubmitPhone events = (SubmitPhone) event;

            ResultCallback cb = new ResultCallback(this, 1);

            PhoneForm form = events.form;

            // The phone value must be a non-null String. An invalid number ends handling with the
            // phone_invalid message from resources, and no params are built.
            if (!Helpers.isValidPhone((String) form.phone.getValue()))
                cb.invoke(new ErrorResult(Helpers.getString(R.string.phone_invalid)));
            else {

                PhoneParams params = new PhoneParams(
                        new PhoneNumber((String) form.phone.getValue()));

                cb.invoke(new SuccessResult(params));
            }
        }
    }

    @Override
    public final ViewModelState createInitialState() {
        PhoneForm form = new PhoneForm();
        return new Forget1State(
                form, null, false, null
        );
    }

}

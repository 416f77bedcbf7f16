/*
 * Backs the main screen by turning each MainEvent into a background task launched with this view
 * model: LoadEvent, ReloadEvent and any ItemEvent each start their own task, and every other event
 * is ignored. The view model keeps the general and login services, and it starts in a state whose
 * fields are all null or false.
 */
package ir.melmevik.presentation.ui.screen.main;

import app.MainActivityHolder;

import base.BaseViewModel;
import base.ViewModelEvent;
import base.ViewModelState;

import dispatch.BackgroundContext;

import livedata.FlowConversions;

import mainflow.AppUtils;
import mainflow.ItemEvent;
import mainflow.ItemTask;
import mainflow.LoadEvent;
import mainflow.LoadTask;
import mainflow.MainEvent;
import mainflow.MainState;
import mainflow.ReloadEvent;
import mainflow.ReloadTask;

import observers.ActivityFlowSource;

import services.GeneralService;
import services.LoginService;

import tasks.Task;

public final class MainScreenViewModel extends BaseViewModel {
    public final GeneralService service;
    public final LoginService loginService;

    public MainScreenViewModel(GeneralService service, LoginService serviceLogin) {
        this.service = service;
        this.loginService = serviceLogin;
        FlowConversions.asLiveData(
                new ActivityFlowSource(
                        MainActivityHolder.getActivity()).observe(),
                BackgroundContext.INSTANCE
        );
    }

    @Override
    public final void handleEvent(ViewModelEvent event) {
        // Only MainEvent subtypes are expected; any other event type fails this cast.
        MainEvent event1 = (MainEvent) event;
        onEvent(event1);
    }

    @Override
    public final ViewModelState createState() {
        return new MainState(null, false, null, null, false, null, false);
    }

    public final void onEvent(MainEvent event) {
        Task effect;
        if (AppUtils.areEqual(event, LoadEvent.INSTANCE)) {
            effect = new LoadTask(this, null);
            this.launch(effect);
        } else if (AppUtils.areEqual(event, ReloadEvent.INSTANCE)) {
            effect = new ReloadTask(this, null);
            this.launch(effect);
        } else if (event instanceof ItemEvent) {
            effect = new ItemTask(this, null);
            this.launch(effect);
        }
    }
}

/*
 * Backs a services screen that only supplies a fixed initial ServicesState; its onEvent logs each
 * event and changes no state.
 */
package ir.melmevik.presentation.ui.screen.home.services;

import util.EventLogger;

import serviceslist.ServicesState;

import base.BaseViewModel;
import base.ViewModelEvent;
import base.ViewModelState;

import checks.Intrinsics;

public final class ServicesScreenViewModel extends BaseViewModel {
    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        EventLogger.log(viewModelEvent);
        Intrinsics.checkNotNullParameter(viewModelEvent, "event");
    }

    @Override
    public final ViewModelState createState() {
        // All fields start empty except a false flag, and nothing in this class updates them.
        return new ServicesState(null, false, null, null, null);
    }
}

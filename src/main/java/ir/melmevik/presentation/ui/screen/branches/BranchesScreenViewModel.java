/*
 * View model for the branches screen that turns BranchesEvent values into state updates, effects
 * and actions launched in its scope. The constructor applies BranchesStartUpdate.INITIAL, logs a
 * fixed string, runs AppInitializer.init, dispatches LastTab so a RefreshBranchesAction starts at
 * once, and reports a screen-view event. handleEvent is the single dispatcher. Tab selections are
 * turned into FirstTab, MiddleTab or LastTab and dispatched again, and each of those launches a
 * different action.
 */
package ir.melmevik.presentation.ui.screen.branches;

import lifecycle.AppInitializer;

import com.yandex.metrica.YandexMetrica;

import viewmodel.BaseViewModel;
import viewmodel.ViewModelEvent;
import viewmodel.ViewModelState;

import logging.Logger;

import branchesui.BackEvent;
import branchesui.BranchesEffect;
import branchesui.BranchesEvent;
import branchesui.BranchesScreenState;
import branchesui.BranchesStartUpdate;
import branchesui.BranchesStateUpdate;
import branchesui.DetailsEvent;
import branchesui.FirstTab;
import branchesui.LastTab;
import branchesui.ListEvent;
import branchesui.LoadBranchesAction;
import branchesui.LoadTabAction;
import branchesui.MapEvent;
import branchesui.MapViewEvent;
import branchesui.MiddleTab;
import branchesui.RefreshBranchesAction;
import branchesui.RefreshEvent;
import branchesui.ReloadMapAction;
import branchesui.TabEvent;

import branchesdata.RequestTracker;

import kotlinjvm.Intrinsics;

import services.BranchesService;

public final class BranchesScreenViewModel extends BaseViewModel {
    public final BranchesService service;

    public BranchesScreenViewModel(BranchesService branchesService) {
        Intrinsics.checkNotNullParameter(branchesService, "service");
        super();
        this.service = branchesService;
        updateState(BranchesStartUpdate.INITIAL);
        Logger.log("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc \u0647\u0627");
        AppInitializer.init();
        handleEvent(LastTab.INSTANCE);
        YandexMetrica.reportEvent("Show Branches Tab");
    }

    @Override // viewmodel.BaseViewModel
    public final void onEvent(ViewModelEvent viewModelEvent) {
        handleEvent((BranchesEvent) viewModelEvent);
    }

    @Override // viewmodel.BaseViewModel
    public final ViewModelState initialState() {
        // The arguments are positional: all are null or false except the true values in the eighth
        // and eleventh places.
        return new BranchesScreenState(null, false, null, null, null, false, null, true, null, null, true, null, null, false, false);
    }

    public final void handleEvent(BranchesEvent branchesEvent) {
        Intrinsics.checkNotNullParameter(branchesEvent, "event");
        if (Intrinsics.areEqual(branchesEvent, BackEvent.INSTANCE)) {
            sendEffect(BranchesEffect.NAVIGATE_BACK);
            return;
        }
        if (branchesEvent instanceof TabEvent) {
            // Ordinal 0 maps to FirstTab, 1 to MiddleTab and 2 to LastTab, and any other ordinal
            // is ignored. Dispatching again through handleEvent keeps each tab's work in a single
            // branch.
            int iOrdinal = ((TabEvent) branchesEvent).tab.ordinal();
            if (iOrdinal == 0) {
                handleEvent(FirstTab.INSTANCE);
                return;
            } else {
                if (iOrdinal == 1) {
                    handleEvent(MiddleTab.INSTANCE);
                    return;
                }
                if (iOrdinal != 2) {
                    return;
                }
                handleEvent(LastTab.INSTANCE);
                return;
            }
        }
        if (Intrinsics.areEqual(branchesEvent, MiddleTab.INSTANCE)) {
            // MiddleTab clears the static RequestTracker.current before launching
            // LoadBranchesAction, so the action starts with no tracked value.
            RequestTracker.current = null;
            launchInScope(new LoadBranchesAction(this, null));
            return;
        }
        if (branchesEvent instanceof DetailsEvent) {
            // The state update always happens. Only a non-null details value is reported to
            // analytics, so an event with null details updates state silently.
            updateState(new BranchesStateUpdate(branchesEvent, 0));
            if (((DetailsEvent) branchesEvent).details != null) {
                YandexMetrica.reportEvent("Show Branches Dialog Details");
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(branchesEvent, FirstTab.INSTANCE)) {
            launchInScope(new LoadTabAction(this, null));
            return;
        }
        // LastTab is matched by type rather than by equality. The constructor's startup dispatch
        // also lands here.
        if (branchesEvent instanceof LastTab) {
            launchInScope(new RefreshBranchesAction(this, null));
            return;
        }
        if (branchesEvent instanceof MapEvent) {
            launchInScope(new ReloadMapAction(this, branchesEvent, null));
            return;
        }
        // These three events only update state, and the second argument (1, 2 or 3) selects which
        // update BranchesStateUpdate applies. Any event not matched above falls through and does
        // nothing.
        if (branchesEvent instanceof ListEvent) {
            updateState(new BranchesStateUpdate(branchesEvent, 1));
        } else if (branchesEvent instanceof MapViewEvent) {
            updateState(new BranchesStateUpdate(branchesEvent, 2));
        } else if (branchesEvent instanceof RefreshEvent) {
            updateState(new BranchesStateUpdate(branchesEvent, 3));
        }
    }
}

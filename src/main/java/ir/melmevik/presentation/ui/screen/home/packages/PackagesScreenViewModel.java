/*
 * Drives the packages screen. The constructor dispatches a load; handleEvent ignores the no-op
 * event, turns a screen action into a reload, or launches the load effect. The initial
 * PackagesState passes true as its second argument.
 */
package ir.melmevik.presentation.ui.screen.home.packages;

import packagelist.LoadPackages;
import packagelist.LoadPackagesEffect;
import packagelist.NoOpEvent;
import packagelist.PackagesEvent;
import packagelist.PackagesState;
import packagelist.PackagesSwitchMaps;
import packagelist.ScreenActionEvent;

import base.BaseViewModel;
import base.ViewModelEvent;
import base.ViewModelState;

import checks.Intrinsics;

import services.PackagesService;

public final class PackagesScreenViewModel extends BaseViewModel {

    public final PackagesService service;

    public PackagesScreenViewModel(PackagesService service) {
        super();
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        // Loading starts as soon as the view model is created.
        handleEvent(LoadPackages.INSTANCE);
    }

    @Override
    public final void onEvent(ViewModelEvent viewModelEvent) {
        // Events that are not PackagesEvent subtypes fail this cast with ClassCastException.
        handleEvent((PackagesEvent) viewModelEvent);
    }

    @Override
    public final ViewModelState createState() {
        return new PackagesState(null, true, null, null);
    }

    public final void handleEvent(PackagesEvent packagesEvent) {
        Intrinsics.checkNotNullParameter(packagesEvent, "event");
        if (Intrinsics.areEqual(packagesEvent, NoOpEvent.INSTANCE)) {
            return;
        }
        if (packagesEvent instanceof ScreenActionEvent) {
            // Only actions whose switch-map entry is 1 trigger a reload; every other action is
            // dropped.
            if (PackagesSwitchMaps.screenActionMap[((ScreenActionEvent) packagesEvent).action.ordinal()] == 1) {
                handleEvent(LoadPackages.INSTANCE);
                return;
            }
            return;
        }
        // Any event other than the cases above falls through and has no effect.
        if (Intrinsics.areEqual(packagesEvent, LoadPackages.INSTANCE)) {
            launch(new LoadPackagesEffect(this, null));
        }
    }
}

/*
 * View model for the about-us screen whose only asynchronous work is AboutUsOpenLinkAction, which
 * is launched whenever AboutUsInit is handled. The constructor dispatches AboutUsInit, so the
 * action runs once on creation, and a click whose action has ordinal 0 dispatches it again.
 */
package ir.melmevik.presentation.ui.screen.home.aboutUs;

import viewmodel.BaseViewModel;
import viewmodel.ViewModelEvent;
import viewmodel.ViewModelState;

import aboutusui.AboutUsBackEvent;
import aboutusui.AboutUsClickEvent;
import aboutusui.AboutUsEvent;
import aboutusui.AboutUsInit;
import aboutusui.AboutUsOpenLinkAction;
import aboutusui.AboutUsState;

import kotlinjvm.Intrinsics;

import services.AboutUsService;

public final class AboutUsScreenViewModel extends BaseViewModel {
    public final AboutUsService service;

    public AboutUsScreenViewModel(AboutUsService aboutUsService) {
        Intrinsics.checkNotNullParameter(aboutUsService, "service");
        super();
        this.service = aboutUsService;
        handleEvent(AboutUsInit.INSTANCE);
    }

    @Override // viewmodel.BaseViewModel
    public final void onEvent(ViewModelEvent viewModelEvent) {
        handleEvent((AboutUsEvent) viewModelEvent);
    }

    @Override // viewmodel.BaseViewModel
    public final ViewModelState initialState() {
        return new AboutUsState(null, true, null, null);
    }

    public final void handleEvent(AboutUsEvent aboutUsEvent) {
        Intrinsics.checkNotNullParameter(aboutUsEvent, "event");
        if (aboutUsEvent instanceof AboutUsClickEvent) {
            // Only the action with ordinal 0 reruns the init path; clicks on any other action are
            // ignored.
            if (((AboutUsClickEvent) aboutUsEvent).action.ordinal() != 0) {
                return;
            }
            handleEvent(AboutUsInit.INSTANCE);
        } else if (!Intrinsics.areEqual(aboutUsEvent, AboutUsBackEvent.INSTANCE) && Intrinsics.areEqual(aboutUsEvent, AboutUsInit.INSTANCE)) {
            launchInScope(new AboutUsOpenLinkAction(this, null));
        }
    }
}

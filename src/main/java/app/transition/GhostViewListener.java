/*
 * Transition listener that manages an overlay view in the scene root's overlay across a
 * transition's lifecycle. Start takes the overlay view out of the overlay. Pause either puts it
 * back, if it has no parent, or otherwise cancels the transition's animators and runs its pending
 * actions. End clears the saved-alpha tag on the tagged view, removes the overlay view and
 * unregisters this listener, so it fires at most one end.
 */
package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class GhostViewListener
extends TransitionAdapter {
    public final ViewEffect transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View taggedView;

    public GhostViewListener(ViewEffect viewTransition, ViewGroup viewGroup, View overlay, View view) {
        this.transition = viewTransition;
        this.sceneRoot = viewGroup;
        this.overlayView = overlay;
        this.taggedView = view;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.taggedView.setTag(R.id.savedAlpha, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        // The parameter shadows the field of the same name; the listener is removed from whichever
        // transition delivered the callback.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
        // A detached overlay view is re-added and the method stops there, so no animators are
        // cancelled on this path.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
            return;
        }
        ViewEffect viewTransition = this.transition;
        ArrayList arrayList = viewTransition.mAnimators;
        // Cancelling from the last index down to zero, for example indices 2, 1, 0 for three
        // animators, keeps the loop correct even if a cancel callback removes its animator from
        // mAnimators.
        int n = arrayList.size() - 1;
        while (n >= 0) {
            ((Animator)arrayList.get((int)n)).cancel();
            --n;
        }
        if (viewTransition.pendingActions != null && viewTransition.pendingActions.size() > 0) {
            // A copy is iterated so that actions which add to or remove from pendingActions while
            // running do not upset the loop; the size is fixed before the first run.
            ArrayList pending = (ArrayList)viewTransition.pendingActions.clone();
            n = pending.size();
            for (int i = 0; i < n; ++i) {
                ((PendingAction)pending.get(i)).run();
            }
            return;
        }
    }

    @Override
    public final void onTransitionStart() {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }
}

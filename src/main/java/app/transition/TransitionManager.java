/*
 * Starts delayed transitions on FrameLayout scene roots. A shared default set is built once:
 * ViewEffect(2), then BaseTransition, then ViewEffect(1), run unordered. Running transitions are
 * tracked per thread in a weakly held map keyed by scene root. A root in pendingTransitionViews is
 * skipped, so only one delayed transition can be set up per root until that root leaves the list.
 * When it starts, a clone of the transition is launched and an AttachListener is registered both
 * for attach-state changes and for pre-draw.
 */
package app.transition;

import android.widget.FrameLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

import collection.TransitionMap;
import view.ViewReflection;

public abstract class TransitionManager {
	
	public static final TransitionGroup defaultTransition;
	public static final ThreadLocal<WeakReference<TransitionMap>> runningTransitions;
	public static final ArrayList<FrameLayout> pendingTransitionViews;
	
	
	
	
	static {
		// Every group field is set explicitly before any transitions are added, so the group
		// begins unordered and unstarted at index zero.
		TransitionGroup group = new TransitionGroup();
		group.transitions = new ArrayList();
		group.ordered = false;
		group.currentIndex = 0;
		group.started = false;
		group.addTransition(new ViewEffect(2));
		group.addTransition(new BaseTransition());
		group.addTransition(new ViewEffect(1));
		defaultTransition = group;
		
		runningTransitions = new ThreadLocal<>();
		pendingTransitionViews = new ArrayList<>();
	}
	
	
	public static void beginDelayedTransition(FrameLayout sceneRoot, Transition transition) {
		// A duplicate call for a root already in the list does nothing at all, and the transition
		// passed in is ignored.
		if (!pendingTransitionViews.contains(sceneRoot)) {
			// reading the field makes sure the reflection helper is initialized
			Field layoutField = ViewReflection.layoutField;
			// A root that has not been laid out yet is skipped without being added to the pending
			// list, so a later call can still succeed.
			if (sceneRoot.isLaidOut()) {
				pendingTransitionViews.add(sceneRoot);
				// Passing null selects defaultTransition. The clone, not the argument, is what
				// starts and goes to the listener.
				Transition transitionClone = (transition == null ? defaultTransition : transition).clone();
				// Each transition already running on this root is cancelled before the new one
				// starts, so the two never run on the root at once.
				ArrayList runningTransitions = (ArrayList) getRunningTransitions().get(sceneRoot);
				if (runningTransitions != null && runningTransitions.size() > 0) {
					int size = runningTransitions.size();
					for (int i = 0; i < size; i++) {
						((Transition) runningTransitions.get(i)).cancel(sceneRoot);
					}
				}
				if (transitionClone != null) {
					transitionClone.start(sceneRoot, true);
				}
				
				// the pending tag is expected to be empty at this point
				if (sceneRoot.getTag(R.id.pending_key) != null) {
					throw new ClassCastException();
				}
				sceneRoot.setTag(R.id.pending_key, null);
				// One AttachListener object serves as both the attach-state listener and the
				// pre-draw listener, so both callbacks see the same transition and view.
				if (transitionClone != null) {
					AttachListener listener = new AttachListener();
					listener.transition = transitionClone;
					listener.view = sceneRoot;
					sceneRoot.addOnAttachStateChangeListener(listener);
					sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
				}
				
			}
		}
	}
	
	
	/**
	 * Returns this thread's map of running transitions, creating it when needed. If no reference
	 * has been stored yet, or the garbage collector has cleared the map, a new empty map is
	 * created, stored behind a fresh WeakReference and returned. Callers must keep their own
	 * strong reference while they use the map, or it can be collected and silently replaced.
	 */
	public static TransitionMap getRunningTransitions() {
		ThreadLocal<WeakReference<TransitionMap>> threadLocal = runningTransitions;
		Reference<TransitionMap> reference = threadLocal.get();
		if (reference != null) {
			TransitionMap transitions = reference.get();
			if (transitions != null) {
				return transitions;
			}
		}
		TransitionMap transitions = new TransitionMap(0);
		threadLocal.set(new WeakReference<>(transitions));
		return transitions;
	}
}

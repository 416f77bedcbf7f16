/*
 * Holds the captured property values of a single view for a transition, plus a list of the
 * transitions that target it. Two instances are equal when they refer to the same view object and
 * have equal value maps. The targetedTransitions list plays no part in equals or hashCode.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import text.StringUtils;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) o;
        // The view is compared by identity, not with equals: two distinct views with identical
        // values are never equal.
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override
    public final int hashCode() {
        // The value is the values hash plus 31 times the view hash, for example 7 + 31 × 2 = 69.
        // It matches equals, but it throws NullPointerException if the view is null.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The header includes the hex hash code, so toString also needs a non-null view; each map
        // entry is then appended as a line indented by four spaces.
        String str = StringUtils.concat(StringUtils.newBuilder("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n", "    view = ")
                .append(this.view).append("\n").toString(), "    values:");
        HashMap map = this.values;
        for (String key : (Set<String>) map.keySet()) {
            str = str + "    " + key + ": " + map.get(key) + "\n";
        }
        return str;
    }
}

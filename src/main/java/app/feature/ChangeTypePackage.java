/*
 * Event value carrying a ParcelStateManager, compared and hashed by that state alone, with a reset
 * flag that is always true.
 */
package app.feature;

import notifications.ParcelStateManager;

public final class ChangeTypePackage extends FeatureEvent {
    public final ParcelStateManager state;

    public ChangeTypePackage(ParcelStateManager z) {
        this.state = z;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object instanceof ChangeTypePackage singleEffect) {
            // Equality depends only on state, since the reset flag never varies between instances.
            if (this.state.equals(singleEffect.state)) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        // Combines state's hash with the constant true flag: a state hash of 2 gives 2 * 31 +
        // Boolean.hashCode(true) = 62 + 1231 = 1293.
        int i = this.state.hashCode() * 31;

        return i + Boolean.hashCode(true);
    }

    public final String toString() {
        return "ChangeTypePackage(type=" + this.state + ", resetValue=true)";
    }
}

/*
 * ChangeType event holding a ParcelStateManager type with a reset flag fixed at true, so equality
 * and hashing depend on type only.
 */
package app.ui.components;

import app.parcel2.state.ParcelStateManager;

public final class ChangeTypePackage extends ChangeType {
    public final ParcelStateManager type;

    public ChangeTypePackage(ParcelStateManager type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ChangeTypePackage) {
            ChangeTypePackage other = (ChangeTypePackage) o;
            // A null type makes this and hashCode throw NullPointerException.
            if (this.type.equals(other.type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.type.hashCode() * 31;
        // Hash is type.hashCode() * 31 + 1231, the constant being Boolean.hashCode(true).
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return "ChangeTypePackage(type=" + type + ", resetValue=true)";
    }
}

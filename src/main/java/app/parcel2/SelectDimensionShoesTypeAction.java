/*
 * A UI event that carries one boolean flag. Two events are equal exactly when their flags match,
 * and hashCode is derived from the flag. ActionRunnable posts it through the view model with true
 * for kind 3 and false for kind 4.
 */
package app.parcel2;

public final class SelectDimensionShoesTypeAction extends UiEvent {
    public final boolean type;

    public SelectDimensionShoesTypeAction(boolean type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectDimensionShoesTypeAction) || this.type != ((SelectDimensionShoesTypeAction) obj).type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.type);
    }

    @Override
    public final String toString() {
        // The text spells the name as "SelectDimentionShoesType", so anything matching on this
        // string must use that spelling.
        return "SelectDimentionShoesType(type=" + this.type + ")";
    }
}

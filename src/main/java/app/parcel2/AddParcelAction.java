/*
 * A field-free UI event used as a singleton. equals matches any instance of this type, and
 * hashCode is constant, so equal events always hash alike.
 */
package app.parcel2;

public final class AddParcelAction extends UiEvent {
    public static final AddParcelAction INSTANCE = new AddParcelAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddParcelAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value stays consistent with equals, which treats every instance as equal.
        return -1824984356;
    }

    @Override
    public final String toString() {
        return "AddParcel";
    }
}

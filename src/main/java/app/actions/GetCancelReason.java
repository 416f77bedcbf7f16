/*
 * An event with no state. Any two GetCancelReason objects are equal and share one hash, not just
 * INSTANCE, and toString gives the class name.
 */
package app.actions;

public final class GetCancelReason extends OrderCancelAction {
    public static final GetCancelReason INSTANCE = new GetCancelReason();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof GetCancelReason;
        }
        return true;
    }

    public final int hashCode() {
        return 1795956261;
    }

    public final String toString() {
        return "GetCancelReason";
    }
}

/*
 * An effect that carries an ArrayList response and compares by value. Two instances are equal when
 * their lists are equal, and hashCode follows the list, so equal instances hash alike.
 */
package app.actions;

import java.util.ArrayList;

import app.text.ToStringHelper;

public final class SuccessGetCancelReasonOrder extends OrderResult {
    public final ArrayList response;

    public SuccessGetCancelReasonOrder(ArrayList arrayList) {
        // The list is kept as given, not copied, so later changes to it shift equality and hash. A
        // null list makes equals and hashCode throw NullPointerException.
        this.response = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SuccessGetCancelReasonOrder && this.response.equals(((SuccessGetCancelReasonOrder) obj).response);
        }
        return true;
    }

    public final int hashCode() {
        return this.response.hashCode();
    }

    public final String toString() {
        return ToStringHelper.wrap("SuccessGetCancelReasonOrder(response=", ")", this.response);
    }
}

/*
 * An effect that carries an ArrayList response and compares by value through the list's equals and
 * hashCode.
 */
package app.actions;

import java.util.ArrayList;

import app.text.ToStringHelper;

public final class SuccessGetListOrderBazar extends OrderResult {
    /**
     * There is no constructor, so this starts null and must be set before equals or hashCode is
     * called.
     */
    public ArrayList response;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SuccessGetListOrderBazar && this.response.equals(((SuccessGetListOrderBazar) obj).response);
        }
        return true;
    }

    public final int hashCode() {
        return this.response.hashCode();
    }

    public final String toString() {
        return ToStringHelper.wrap("SuccessGetListOrderBazar(response=", ")", this.response);
    }
}

/*
 * A UI effect that wraps a list response. Equality and hash come from the list alone, so two
 * instances holding equal lists are equal.
 */
package app.envelope;

import app.text.ToStringHelper;

import java.util.ArrayList;

public final class SuccessGetEnvelope extends ApiResult {
    public final ArrayList response;

    public SuccessGetEnvelope(ArrayList arrayList) {
        // The reference is stored as given. response must be non-null, because equals and hashCode
        // call into it, and later changes to the list show through both.
        this.response = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuccessGetEnvelope) && this.response.equals(((SuccessGetEnvelope)obj).response);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.format("SuccessGetEnvelopeType(response=", ")", this.response);
    }
}

/*
 * A UI effect that wraps a list response. Equality and hash come from the list alone, so two
 * instances holding equal lists are equal.
 */
package app.envelope;

import app.text.ToStringHelper;

import java.util.ArrayList;

public final class SuccessGetPackageType extends ApiResult {
    public final ArrayList response;

    public SuccessGetPackageType(ArrayList arrayList) {
        // The reference is stored as given. response must be non-null, because equals and hashCode
        // call into it, and later changes to the list show through both.
        this.response = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuccessGetPackageType) && this.response.equals(((SuccessGetPackageType)obj).response);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.format("SuccessGetPackageType(response=", ")", this.response);
    }
}

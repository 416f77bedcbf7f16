/*
 * Singleton OptionSet with value-style equality. equals is true for itself, false for any other
 * type, and for another DefaultOptions depends on five ObjectChecks.areEqual(null, null) checks.
 */
package equality;

import checks.ObjectChecks;

import options.OptionSet;

import java.util.Arrays;

public final class DefaultOptions implements OptionSet {

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultOptions)) {
            return false;
        }
        return ObjectChecks.areEqual(null, null) && ObjectChecks.areEqual(null, null) && ObjectChecks.areEqual(null, null) && ObjectChecks.areEqual(null, null) && ObjectChecks.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed nine-element array, so every instance gets the same hash code.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}

/*
 * Immutable value pairing a display name with a list of parcels, with equality, hash code and text
 * form all derived from both fields.
 */
package app.parcel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UpdateFavParcelResult {

    @NotNull
    public final String displayName;

    /**
     * Declared as Object, although the constructor accepts only a List; equals and hashCode use
     * the stored object's own implementations.
     */
    @NotNull
    public final Object parcels;

    public UpdateFavParcelResult(@NotNull String displayName, @NotNull List parcels) {
        this.displayName = displayName;
        this.parcels = parcels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateFavParcelResult)) {
            return false;
        } else {
            UpdateFavParcelResult that = (UpdateFavParcelResult)other;
            // The name is compared first, and the parcels only when the names match.
            if (!this.displayName.equals(that.displayName)) {
                return false;
            } else {
                return this.parcels.equals(that.parcels);
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: for example, a name hash of 5 and a list hash of 2
        // give 5 * 31 + 2 = 157.
        int result = this.displayName.hashCode();
        result = result * 31 + this.parcels.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "UpdateFavParcelResult(displayName=" + displayName + ", parcels=" + parcels + ")";
    }
}

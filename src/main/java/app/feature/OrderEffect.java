/*
 * Event value holding one boolean, compared and hashed by that boolean, so two instances with the
 * same value are equal. ActionCallback sends it with true or false.
 */
package app.feature;

public final class OrderEffect extends FeatureEvent {
    public final boolean type;

    public OrderEffect(boolean z) {
        this.type = z;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object instanceof OrderEffect singleEffect) {
            if (this.type == singleEffect.type) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        // Hash is Boolean.hashCode, so true gives 1231 and false 1237, consistent with equality on
        // the same field.
        return Boolean.hashCode(this.type);
    }

    public final String toString() {
        return "ChangeTypeNeedPack(type=" + this.type + ")";
    }
}

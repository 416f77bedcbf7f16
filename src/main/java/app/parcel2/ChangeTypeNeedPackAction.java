/*
 * A UI event that carries one boolean flag. Two events are equal exactly when their flags match,
 * and hashCode is derived from the flag, so equal events hash alike.
 */
package app.parcel2;

public final class ChangeTypeNeedPackAction extends UiEvent {
    /**
     * ActionRunnable sends true for kind 5 and false for kind 6 through the screen's event
     * handler.
     */
    public final boolean type;

    public ChangeTypeNeedPackAction(boolean type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeTypeNeedPackAction) || this.type != ((ChangeTypeNeedPackAction) obj).type) {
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
        return "ChangeTypeNeedPack(type=" + this.type + ")";
    }
}

/*
 * ChangeType event carrying one needPack flag, compared and hashed by that flag alone.
 */
package app.ui.components;

public final class ChangeTypeNeedPack extends ChangeType {
    public final boolean needPack;

    public ChangeTypeNeedPack(boolean needPack) {
        this.needPack = needPack;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this != o1) {
            if (o1 instanceof ChangeTypeNeedPack) {
                ChangeTypeNeedPack other = (ChangeTypeNeedPack) o1;
                if (needPack == other.needPack) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(needPack);
    }

    @Override
    public final String toString() {
        // The flag prints under the label type, e.g. ChangeTypeNeedPack(type=true).
        return "ChangeTypeNeedPack(type=" + needPack + ")";
    }
}

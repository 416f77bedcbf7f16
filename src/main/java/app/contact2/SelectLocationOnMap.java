/*
 * Stateless singleton action. Every instance compares equal to every other, all share one fixed
 * hash and each prints as its class name, so it can be matched by value.
 */
package app.contact2;

public final class SelectLocationOnMap extends MapAction {
    public static final SelectLocationOnMap INSTANCE = new SelectLocationOnMap();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectLocationOnMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -661623209;
    }

    @Override
    public final String toString() {
        return "SelectLocationOnMap";
    }
}

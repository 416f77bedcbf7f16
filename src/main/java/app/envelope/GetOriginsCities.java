/*
 * A stateless package action used through INSTANCE. Equality is by class alone, so any instance
 * equals INSTANCE, and the hash and text are fixed constants.
 */
package app.envelope;

public final class GetOriginsCities extends PackageAction {
    public static final GetOriginsCities INSTANCE = new GetOriginsCities();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GetOriginsCities;
    }

    @Override
    public final int hashCode() {
        return -1523414771;
    }

    @Override
    public final String toString() {
        return "GetOriginsCities";
    }
}

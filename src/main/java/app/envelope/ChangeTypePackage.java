/*
 * A package action carrying an integer type. Two instances are equal when their types match, and
 * hashCode uses only that type, so it agrees with equals; for example, type 1 prints as
 * ChangeTypePackage(type=1).
 */
package app.envelope;

public final class ChangeTypePackage extends PackageAction {
    public final int type;

    public ChangeTypePackage(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ChangeTypePackage) && this.type == ((ChangeTypePackage)obj).type;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return app.text.ToStringHelper.format("ChangeTypePackage(type=", ")", this.type);
    }
}

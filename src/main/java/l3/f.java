// Compose UI's ConstraintsKt under its shortened name.
package l3;

import androidx.compose.ui.unit.ConstraintsKt;

public final class f {
    private f() {
    }

    /** createConstraints: the packed value of Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** maxAllowedForSize: the largest other dimension that packs beside a dimension of this size. */
    public static int l(int size) {
        try {
            // maxAllowedForSize is not public, so each call looks it up by reflection and opens it
            // with setAccessible.
            java.lang.reflect.Method method = ConstraintsKt.class.getDeclaredMethod("maxAllowedForSize", int.class);
            method.setAccessible(true);
            // It is a static top-level function, so the receiver is null; the boxed Integer result
            // is unboxed on return.
            return (Integer) method.invoke(null, size);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // An exception thrown inside maxAllowedForSize is rethrown without its reflection
            // wrapper.
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method surfaces as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}

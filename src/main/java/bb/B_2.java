// Kotlin's Unit under its shortened name.
package bb;

import kotlin.Unit;

/**
 * Lets Java code and hand-written lambdas return Unit through a static field, as ContentBlock
 * does.
 */
public final class B_2 {
    /** Unit.INSTANCE. */
    public static final Unit a = Unit.INSTANCE;

    private B_2() {
    }
}

/*
 * Kotlin Function type whose single invoke takes three untyped arguments and returns an untyped
 * result.
 */
package functions;

import kotlin.Function;

public interface ComposableLambda extends Function {
    Object invoke(Object obj, Object obj2, Object obj3);
}

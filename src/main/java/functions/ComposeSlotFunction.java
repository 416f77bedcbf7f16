/*
 * Kotlin Function type whose single invoke takes four untyped arguments and returns an untyped
 * result.
 */
package functions;

import kotlin.Function;

public interface ComposeSlotFunction extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}

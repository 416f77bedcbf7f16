/*
 * Kotlin Function type with a five-argument invoke whose last parameter is typed Serializable.
 */
package functions;

import kotlin.Function;

import java.io.Serializable;

public interface FiveArgCallback extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable);
}

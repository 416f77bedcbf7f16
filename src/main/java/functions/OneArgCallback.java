/*
 * Function1 from Object to Object that redeclares invoke, so implementers supply one method taking
 * an untyped argument.
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface OneArgCallback extends Function1<Object, Object> {

    Object invoke(Object o);
}

/*
 * Function0 returning Object; ActionCallback implements it to send an event when invoked.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0<Object> {

    Object invoke();

}

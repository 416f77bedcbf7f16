package functions;

import kotlin.Function;

/**
 * Function type with two arguments. The callbacks above pass a Composer and an Integer.
 */
public interface TwoArgCallback extends Function {

    Object invoke(Object o, Object o1);
}

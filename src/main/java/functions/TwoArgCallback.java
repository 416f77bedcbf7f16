package functions;

import base.FunctionType;

/**
 * Function type with two arguments. The callbacks above pass a Composer and an Integer.
 */
public interface TwoArgCallback extends FunctionType {

    Object invoke(Object o, Object o1);
}

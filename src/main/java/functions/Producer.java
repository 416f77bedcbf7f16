package functions;

import base.FunctionType;

/**
 * Function type that takes no arguments and returns an Object.
 */
public interface Producer extends FunctionType {

    Object invoke();

}

package functions;

import base.FunctionType;

/**
 * Function type that takes three Object arguments and returns an Object.
 */
public interface ComposableLambda extends FunctionType {
    Object invoke(Object obj, Object obj2, Object obj3);
}

package functions;

import base.FunctionType;

/**
 * Function type that takes one Object argument and returns an Object.
 */
public interface OneArgCallback extends FunctionType {

    Object invoke(Object o);
}
